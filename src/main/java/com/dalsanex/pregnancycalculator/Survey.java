/*
 * Runs a survey for the current trimester. The trimester comes from the "currentDay" extra, the
 * question ids for it come from SqliteHandler, and Next and Previous buttons step through them
 * while a dialog lists the answer options of the question on screen. Send needs an answer and the
 * voluntary checkbox. Offline, the answer is stored locally as pending; online, it is posted to a
 * SOAP service with ksoap2, and the per-answer percentages in the reply become a pie chart built
 * with AChartEngine. The steps share their state through fields such as currentQuesID,
 * currentAnsID, queNumber, quesCount and tempSuveyRep.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

	public class Survey extends Activity
	{
		Context context = this;
		private TextView sub_title;
		private TableLayout quesAnsCheckboxLayout;
		TextView ques_cnt,question_title;
		Cursor ansOptionsCursor;
		private SqliteHandler sqliteHdl;
		/**
		 * trimester is 1, 2 or 3. queNumber is the 1-based number of the question on screen, which
		 * is also the list index of the next question.
		 */
		int trimester,week,currentDayCnt,queNumber;
		/**
		 * Question ids kept as strings in query order; index i is shown as question i+1.
		 */
		List<String> QuelistItems;
		/**
		 * Cleared to "" whenever the question changes, so Send cannot reuse an answer picked for
		 * another question.
		 */
		String selectedAnswer;
		int currentQuesID;
		/**
		 * ans_id of the option last tapped in the answer dialog; it is sent with currentQuesID.
		 */
		int currentAnsID;

		CheckBox voluntaryCheckbox;
		Button SendBtn,customListRadio;
		TextHolder th;
		
		private static final String NAMESPACE = "http://tempuri.org/";
		private static final String URL = "http://203.0.113.10:8080";
		
		/**
		 * SOAP_ACTION and METHOD_NAME are set again just before each send.
		 */
		private String SOAP_ACTION = "http://tempuri.org/";
		private String METHOD_NAME = "InsertFeedBack";
		/**
		 * Rebuilt from each service reply, with one entry per returned property, and read by
		 * AChartExample2 to draw the chart.
		 */
		SurveyResponse2[] tempSuveyRep;	
									

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			th = new TextHolder();
			
			setContentView(R.layout.survey);

			ques_cnt=(TextView)findViewById(R.id.ques_cnt_id);
			question_title = (TextView)findViewById(R.id.question_title);
			
			// The order matters: getTrimester sets trimester, setQuestion uses it to load the ids
			// and quesCount, and setButtons reads both to show the first question.
			getTrimester();

			setQuestion();
			setButtons();

			customListRadio = (Button) findViewById(R.id.dropdownButton) ;
			customListRadio.setOnClickListener(new View.OnClickListener(){
				public void onClick(android.view.View v) {
					// The option list is queried again on every open, so it always matches
					// currentQuesID.
					sqliteHdl = new SqliteHandler(Survey.this);
					final List<String> listItems = new ArrayList<String>() ;
					ansOptionsCursor = sqliteHdl.getAnsOptions(currentQuesID);			
					while(ansOptionsCursor.moveToNext())
					{
						listItems.add(ansOptionsCursor.getString(ansOptionsCursor.getColumnIndex("str_answer")));
					}	
					ansOptionsCursor.close();

					final CharSequence[] charSequenceItems = listItems.toArray(new CharSequence[listItems.size()]);
					AlertDialog.Builder builder = new AlertDialog.Builder(Survey.this);
					builder.setTitle("Select your answer");
					// -1 opens the dialog with no option checked.
					builder.setSingleChoiceItems(charSequenceItems, -1, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) 
						{
							customListRadio.setText(charSequenceItems[item]);
							selectedAnswer = (String)charSequenceItems[item];

							sqliteHdl = new SqliteHandler(Survey.this);
							// The chosen option's ans_id is found by querying again and walking to
							// the row at the tapped position, so item 2 takes the third row. This
							// relies on getAnsOptions returning rows in the same order both times.
							ansOptionsCursor = sqliteHdl.getAnsOptions(currentQuesID);			
							int tempCnt = 0;
							while(ansOptionsCursor.moveToNext())
							{
								if(tempCnt == item)
									currentAnsID = Integer.parseInt(ansOptionsCursor.getString(ansOptionsCursor.getColumnIndex("ans_id")));	
								tempCnt++;
							}	
							ansOptionsCursor.close();
						}
					});
					// Ok only closes the dialog; the choice is already stored when an item is
					// tapped.
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) 
						{
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		}
	

		/** 
		* Loads the survey questions of the current trimester and shows either the
		* question layout or a thank-you message when none are left.
		*/	

		private void setQuestion()
		{
			sqliteHdl = new SqliteHandler(Survey.this);
			QuelistItems = new ArrayList<String>();
			Cursor ressultCursor = sqliteHdl.getSurveyQuestions(trimester);			
			while(ressultCursor.moveToNext())
			{
				QuelistItems.add(""+ressultCursor.getInt(ressultCursor.getColumnIndex("qid")));
				System.out.println("QID IS =" + ressultCursor.getInt(ressultCursor.getColumnIndex("qid")));
			}	
			ressultCursor.close();
			// quesCount is the upper bound used by setButtons and both navigation listeners.
			quesCount = QuelistItems.size();
			System.out.println("size is "+quesCount +" \n Anather size"+QuelistItems.size());
			quesAnsCheckboxLayout = (TableLayout) findViewById(R.id.id_quesAnsCheckboxLayout);

			sub_title  = (TextView)findViewById(R.id.sub_title);

			if(quesCount==0)
			{
				quesAnsCheckboxLayout.setVisibility(View.GONE);
				sub_title.setText("Thank you. You already submitted all the survey questions provided by NeevoDHA during this Trimester.");
			}
			else
			{
				sub_title.setText("");
				quesAnsCheckboxLayout.setVisibility(View.VISIBLE);				
			}			
		}	
		
		private void setButtons()
		{
			selectedAnswer = "";
			voluntaryCheckbox = (CheckBox) findViewById(R.id.checkBox);
			Button  SendBtn = (Button) findViewById(R.id.send_button);
			final Button lastWeek =(Button)findViewById(R.id.lastweekbutton);
			final Button nextWeek=(Button)findViewById(R.id.nextweekbutton);
			// The first question has no predecessor, so Previous starts hidden.
			lastWeek.setVisibility(View.GONE);

			// Next shows only when a second question exists; for example, quesCount 1 hides it.
			if(quesCount >1)
				nextWeek.setVisibility(View.VISIBLE);
			else
				nextWeek.setVisibility(View.GONE);

			currentQuesID = 0;
			if(quesCount > 0)
			{				
				// Shows question 1: index 0 is read, then queNumber becomes 1, the index of the
				// next question.
				queNumber = 0;	
				String queIDstr = QuelistItems.get(queNumber);
				int qid = Integer.parseInt(queIDstr);
				queNumber++;
				currentQuesID = qid;
				
				System.out.println("Quesiotn ID:"+qid);
				Cursor singleQuesCursor = sqliteHdl.fetchQueTitle(qid);
				String QueTitle ="";
				// If several rows come back, the last row's text is used; an empty cursor leaves
				// the title "".
				while(singleQuesCursor.moveToNext())
				{
					QueTitle = singleQuesCursor.getString(singleQuesCursor.getColumnIndex("str_question"));
				}
				singleQuesCursor.close();
				ques_cnt.setText(queNumber+".");
				question_title.setText(QueTitle);
			}
	
			lastWeek.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					selectedAnswer = "";
					customListRadio.setText("Select your answer");

					if(queNumber>=1)
					{
						// Example: on question 3 (queNumber 3), the decrement gives 2, index 1 is
						// shown, and the label reads "2.".
						queNumber--;

						String strQID = QuelistItems.get(queNumber-1);
						currentQuesID = Integer.parseInt(strQID);	
						Cursor singleQuesCursor  = sqliteHdl.fetchQueTitle(currentQuesID);
						String QueTitle ="";
						while(singleQuesCursor.moveToNext())
						{
							QueTitle = singleQuesCursor.getString(singleQuesCursor.getColumnIndex("str_question"));
						}
						singleQuesCursor.close();
						ques_cnt.setText(queNumber+".");
						question_title.setText(QueTitle);

						// Previous stays visible only above question 1.
						if(queNumber>1)
							lastWeek.setVisibility(View.VISIBLE);
						else
							lastWeek.setVisibility(View.GONE);

						if(queNumber <quesCount)
							nextWeek.setVisibility(View.VISIBLE);
					}
				}
			});
					
			nextWeek.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					selectedAnswer = "";
					customListRadio.setText("Select your answer");

					if(queNumber <=quesCount)
					{
							// Example: on question 1 of 3 (queNumber 1), index 1 is read and
							// queNumber becomes 2, so question 2 is shown as "2.".
							String strQID = QuelistItems.get(queNumber);
							currentQuesID = Integer.parseInt(strQID);

							queNumber =queNumber+1;
							Cursor singleQuesCursor  = sqliteHdl.fetchQueTitle(currentQuesID);
							String QueTitle ="";
							while(singleQuesCursor.moveToNext())
							{
								QueTitle = singleQuesCursor.getString(singleQuesCursor.getColumnIndex("str_question"));
							}
							singleQuesCursor.close();
							ques_cnt.setText(queNumber+".");
							question_title.setText(QueTitle);


							// Next hides on the last question; for example, queNumber 3 with
							// quesCount 3.
							if(queNumber >=quesCount)
								nextWeek.setVisibility(View.GONE);
							else
								nextWeek.setVisibility(View.VISIBLE);

							if(queNumber >1)
								lastWeek.setVisibility(View.VISIBLE);


					}	
				}

			});

			SendBtn.setOnClickListener(new View.OnClickListener() {

				// true means validation passed and the answer goes out; each failed check sets it
				// false.
				boolean isError=true;
				public void onClick(View v) {


					if(selectedAnswer.trim() =="")
					{
						Toast.makeText(getApplicationContext(), "Please select your answer.", Toast.LENGTH_SHORT).show();
						isError= false;
					}						
					else if(!voluntaryCheckbox.isChecked())
					{
						Toast.makeText(getApplicationContext(), "Please select the checkbox for voluntary disclosure.", Toast.LENGTH_SHORT).show();
						isError =false;
					}	
					else
						isError =true;

					if(isError)
					{
						int is_pending = 0;
						int given_ansid = 0;

						if(netCheckin()==false)
						{
							//no connection: keep the answer as pending
							is_pending = 1;
							// With no network, the question is stored with pending flag 1 and the
							// chosen answer id.
							given_ansid = currentAnsID;
							sqliteHdl = new SqliteHandler(Survey.this);
							sqliteHdl.setQueFeedbackStatusId(currentQuesID,is_pending,given_ansid);					
						}
						else
						{
							//Implementing Web-Service
							METHOD_NAME = "InsertFeedBack";
							SOAP_ACTION = "http://tempuri.org/InsertFeedBack";
							propertiesMap=new HashMap<String, String>();
							// trim applies only to the empty literal, so each value is just the
							// decimal form of the id.
							propertiesMap.put("QuestionID",currentQuesID+"".trim());
							propertiesMap.put("AnswerID",currentAnsID+"".trim());

							try{
						         SoapObject request=new SoapObject(NAMESPACE, METHOD_NAME);      	
						         String key="",value="";
						         // to set the user data to soapRequest object
							        Iterator<String> ite = propertiesMap.keySet().iterator();
									 while(ite.hasNext())
							         {
										 key = ite.next();
										 value = propertiesMap.get(key);										
										 request.addProperty(key,value);	
										 System.out.println("Kye|Value:"+key+"|"+value);
							         }
									  
							            SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
							            // Turns on ksoap2's .NET compatibility mode for
							            // serializing the envelope.
							            envelope.dotNet=true;					
										envelope.setOutputSoapObject(request);
				                        System.out.println("Webservice URL:"+SOAP_ACTION);
										
			                            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);  
										androidHttpTransport.debug = true;		
			                            androidHttpTransport.call(SOAP_ACTION,envelope);			                    
				                         // The cast needs the reply body to be a complex object.
				                         // Any exception from the call onward is caught below,
				                         // which skips the local update and the chart.
				                         SoapObject response=(SoapObject)envelope.getResponse();				                        
				                         System.out.println("Webservice Result:"+response.toString());
				                         // marked answered only once the service has taken it
				                         sqliteHdl = new SqliteHandler(Survey.this);
				                         // After a successful call, the question is stored with
				                         // pending 0 and answer id 0, since both locals still hold
				                         // their initial values.
				                         sqliteHdl.setQueFeedbackStatusId(currentQuesID, is_pending, given_ansid);
			                           
									    /******** code to read Web-Service ********/
				    					tempSuveyRep = new SurveyResponse2 [response.getPropertyCount()];
				    					
				    					for(int i=0;i<response.getPropertyCount();i++)
				    					{
				    						String responseObject = response.getProperty(i).toString();
				    						System.out.println("response :"+responseObject);
				    						// Keeps the text between the first '{' and the final
				    						// character; for example, "X{QuestionID=4;
				    						// Percentage=25.5; }" gives "QuestionID=4;
				    						// Percentage=25.5; ".
				    						String responseFields = responseObject.substring(responseObject.indexOf('{')+1, responseObject.length()-1);
				    						System.out.println("SurveyResponseObject["+i+"]:"+responseObject);
				    						
				    						// Splits on ';' into name=value tokens; tokens that
				    						// are blank after trimming are skipped.
				    						StringTokenizer tokenizer = new StringTokenizer(responseFields,";");
				    						
				    						String QueId="";
				    						String AnsId="";
				    						String RespCnt="";
				    						String Perc="";
				    						while(tokenizer.hasMoreTokens())
				    						{
				    							String token = tokenizer.nextToken().trim();
				    							System.out.println("Token:"+token);
				    							if(token.compareToIgnoreCase("")!=0)
				    							{
				    								// The field name is the text before the first '=',
				    								// and the value is everything after it.
				    								String fieldName = token.substring(0,token.indexOf('='));
				    								System.out.println("ObjectTokens:"+fieldName);

				    								if(fieldName.compareToIgnoreCase("QuestionID") ==0)
				    								{
				    									System.out.println("**QuestionID :"+token.substring(token.indexOf('=')+1, token.length()));
				    									QueId=token.substring(token.indexOf('=')+1, token.length());
				    								}
				    								else if(fieldName.compareToIgnoreCase("AnswerID") ==0)
				    								{
				    									System.out.println("**AnswerID :"+token.substring(token.indexOf('=')+1, token.length()));
				    									AnsId=token.substring(token.indexOf('=')+1, token.length());
				    								}

				    								else if(fieldName.compareToIgnoreCase("ResponseCount") ==0)
				    								{
				    									System.out.println("**ResponseCount :"+token.substring(token.indexOf('=')+1, token.length()));
				    									RespCnt=token.substring(token.indexOf('=')+1, token.length());
				    								}
				    								
				    								else if(fieldName.compareToIgnoreCase("Percentage") ==0)
				    								{
				    									System.out.println("**Percentage :"+token.substring(token.indexOf('=')+1, token.length()));
				    									Perc=token.substring(token.indexOf('=')+1, token.length());
				    								}
				    								
				    								// The entry is rebuilt after every token from the
				    								// values seen so far, so slot i ends with every
				    								// field its property supplied; fields absent from
				    								// the reply stay "".
				    								tempSuveyRep[i]=(new SurveyResponse2(QueId, AnsId, RespCnt, Perc));
				    							}
				    						}
				    					}			    					
				    					// The chart intent is built from tempSuveyRep and started
				    					// as a new activity.
				    					Intent achartIntent = new AChartExample2().execute(Survey.this);
				    					startActivity(achartIntent);

				    				}catch(Exception e)
				    				{
				    					// Keeps the text of the last send failure in the static
				    					// resultString.
				    					resultString = ""+e;
				    					System.out.println("Error:"+e);	
				    					     e.printStackTrace();
				    				}
						}
					}						
				}
			});
		}

	    /**
	     * Returns true when the Wi-Fi or mobile network reports connected; other network types are
	     * not checked.
	     */
	    public boolean netCheckin()
	    {
	      ConnectivityManager connec = (ConnectivityManager) 
	    		  context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        android.net.NetworkInfo wifi = 
	        		connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        android.net.NetworkInfo mobile = 
	        		connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

	        // a device may lack either network type and report null for it
	        if ( (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected()) )
	        {
	          return true;
	        }
	        return false;
	    }

		//works out the trimester from the current pregnancy day
		private void getTrimester()
		{
			Bundle extras = getIntent().getExtras();
			currentDayCnt = extras.getInt("currentDay");
			// Day thresholds 98 and 189: day 97 gives trimester 1, day 98 and day 188 give 2, and
			// day 189 gives 3.
			if(extras.getInt("currentDay") < 98)
				trimester = 1;
			else if(extras.getInt("currentDay") < 189)
				trimester = 2;
			else
				trimester = 3;
		}

		private static String resultString="";	
		HashMap<String,String> propertiesMap;
		/**
		 * One parsed entry of the service reply. All values stay text, and Percentage is parsed to
		 * a double only when charting. As an inner class, it is created with its enclosing Survey.
		 */
		public class SurveyResponse2 
		{						
			//Instant variables
			private String QuestionID;
			private String AnswerID;
			private String ResponseCount;
			private String Percentage;			
		    
		    public SurveyResponse2(String QuesID,String AnsId,String ResCount,String Percent)
			{
		        QuestionID = QuesID;
				AnswerID = AnsId;				
				ResponseCount = ResCount;
				Percentage = Percent;
		    }
			
			 // Getters
		    public String getAnswerID()
			{
		        return AnswerID;
		    }
		        
		    public String getResponseCount()
			{
		        return ResponseCount;
		    }
		    
		    public String getPercentage()
			{
		        return Percentage;
		    }
		    
		    public void print()
		    {
		    	System.out.println(QuestionID+" "+AnswerID+" " +ResponseCount +" " +Percentage);
		    }
		}
		/**
		 * Coming back to this activity after it was stopped, for example from the chart, closes it
		 * instead of showing it again.
		 */
		@Override
		public void onRestart() {
			super.onRestart();
			finish();
		
		}
			  
			/**
			 * Builds the pie chart intent from tempSuveyRep. As an inner class, it reads the
			 * survey's fields directly.
			 */
			public class AChartExample2  
			{
				  
				  /**
				   * Executes the chart demo.
				   * 
				   * @param context the context
				   * @return the built intent
				   */
				  public Intent execute(Context context) {
					  CategorySeries categorySeries = new CategorySeries("Vehicles Chart");
					  
				    // One color slot per reply entry, in the same order as the slices.
				    int colors[] = new int[tempSuveyRep.length];
				    
				    for(int i=0;i<tempSuveyRep.length;i++) {
				    	
				    	sqliteHdl = new SqliteHandler(Survey.this);
				    	ansOptionsCursor = sqliteHdl.getAnsOptions(currentQuesID);	
				    	int tempCnt = 0;				    	
						while(ansOptionsCursor.moveToNext())
						{
							// Reply entry i is paired by position, not by AnswerID, with the i-th
							// option row of the current question. For example, option "Yes" with
							// percentage 33.3333 gives the slice "Yes (33.33%)" of value 33.3333.
							// If the question has fewer options than entries, no slice is added
							// for that i.
							if(tempCnt == i)
							{
								// "#.##" keeps at most two decimals and drops trailing zeros, so
								// 25.50 prints as "25.5".
								DecimalFormat df = new DecimalFormat("#.##");
								categorySeries.
								add(ansOptionsCursor.getString(ansOptionsCursor.getColumnIndex("str_answer"))+ " ("+df.format((Double.valueOf(tempSuveyRep[i].getPercentage())))+"%)",
										Double.valueOf(tempSuveyRep[i].getPercentage()));
							}	
							tempCnt++;
						} 
						ansOptionsCursor.close();
				      // Color of each Pie Chart Section
				      switch(i){
				          case 0:
				        	  colors[0] = Color.RED;
				           break;
				          case 1:
				        	  colors[1] = Color.YELLOW;
				           break;
				          case 2:
				        	  colors[2] = Color.BLUE;
				           break;
				          case 3:
				        	  colors[3] = Color.GRAY;
				           break;
				          case 4:
				        	  colors[4] = Color.GREEN;
				           break;
				          case 5:
				        	  colors[5] = Color.MAGENTA;
				           break;
				          case 6:
				        	  colors[6] = Color.LTGRAY;
				        	  
				      }  
				 }
				    // One series renderer is added per color, in order, so slice i is drawn with
				    // colors[i].
				    DefaultRenderer renderer = buildCategoryRenderer(colors);
				    return ChartFactory.getPieChartIntent(context, categorySeries, renderer);
				  }
				  
				  protected DefaultRenderer buildCategoryRenderer(int[] colors) {
					    DefaultRenderer renderer = new DefaultRenderer();
					    for (int color : colors) {
					      SimpleSeriesRenderer r = new SimpleSeriesRenderer();
					      r.setColor(color);
					      renderer.addSeriesRenderer(r);
					    }
					    return renderer;
					  }
			}
		
		
	    	/**
	    	 * Number of question ids loaded for the trimester; set by setQuestion.
	    	 */
	    	int quesCount;
		

		/**
		 * Pairs a name with a salary and prints both on one line.
		 */
		class Employee 
		{
	       private String name;
			  private double salary;
			  
			  public Employee(String n, double s)
			  {
			        this.name = n;
			        this.salary = s;
			  }
			  
			  public void print() {
				  System.out.println(name +" " +salary);
				  }
		}
		
}
