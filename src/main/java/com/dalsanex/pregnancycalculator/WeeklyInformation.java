/*
 * Shows one week's page from an int "week" intent extra: a header, an info text, an image and a
 * reminder. Then, in the same onCreate call and on the calling thread, it tries to send the last
 * pending survey answer to a SOAP feedback service. getWeek must run first because every set*
 * method reads week. The previous and next buttons restart this activity with week minus or plus
 * one, kept within 1 to 40, and finish the current page. An upload is tried only when wifi or
 * mobile is connected, and only after a reply is the local row marked done.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WeeklyInformation  extends Activity
{
	Context context = this;

	/**
	 * Set once from the intent extra; the buttons only launch weeks 1 to 40, but the extra itself
	 * is not range-checked here.
	 */
	int week;
	/**
	 * Number of pending survey rows found by the last getPendingSurvye run.
	 */
	int quesCount;
	//calling SOAP initialization
	private static final String URL = "http://203.0.113.10/SurveyWebservices/Feedback.asmx";
	private static final String NAMESPACE = "http://tempuri.org/";
	private static String resultString = "";

	/**
	 * Starts as the bare namespace and becomes namespace plus method name just before the call.
	 */
	private String SOAP_ACTION=NAMESPACE;
	private String METHOD_NAME="InsertFeedBack";
	HashMap<String, String> propertiesMap;
	/**
	 * Together with currentAnsID, this holds values from the last cursor row only.
	 */
	int currentQuesID;
	int currentAnsID;
	Survey.SurveyResponse2 [] tempSuveyRep ;





	/**
	 * Source of the week texts and reminders, indexed from zero as week - 1.
	 */
	TextHolder th;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Must exist before setWeeklyInfo and setReminder, which both read from it.
		th = new TextHolder();
		setContentView(R.layout.weeklyinformation);
		getWeek();
		setHeader();
		setButtons();
		setWeeklyInfo();
		setPicture();
		setReminder();
		getPendingSurvye();


	}
	// Sends the last pending survey answer to the feedback web service
	@SuppressWarnings("deprecation")
	private void getPendingSurvye()
	{
		// Reset so that a run with no pending rows keeps no ids from a previous run.
		currentQuesID = 0;
		currentAnsID = 0;
		SqliteHandler sqliteHdl = new SqliteHandler(this);
		List<String> QuelistItems = new ArrayList<String>();
		Cursor questionCursor = sqliteHdl.getPendingSurveyQuestions();

		// Each row overwrites both ids, so only the last row is sent; with pending rows for
		// questions 3 and 7, only question 7 goes out.
		while (questionCursor.moveToNext()) {
			// The list is used only for its size.
			QuelistItems.add(""+questionCursor.getInt(questionCursor.getColumnIndex("qid")));
			currentQuesID = questionCursor.getInt(questionCursor.getColumnIndex("qid"));
			currentAnsID = questionCursor.getInt(questionCursor.getColumnIndex("given_ansid"));

		}
		questionCursor.close();
		quesCount = QuelistItems.size();
		if(quesCount > 0)
		{
			// Both values are passed unchanged to setQueFeedbackStatusId after a successful call.
			int is_pending = 0;
			int given_ansid = 0;

			// Without a connection nothing is sent and every row stays pending.
			if(netCheckin())
			{



				METHOD_NAME="InsertFeedBack";
				SOAP_ACTION=NAMESPACE+""+METHOD_NAME;


				propertiesMap = new HashMap<String,String>();

				// trim applies only to the empty literal, so the value is just the id's decimal
				// text; for example, 7 becomes "7".
				propertiesMap.put("QuestionID", currentQuesID+"".trim());
				propertiesMap.put("AnswerID", currentAnsID+"".trim());



				try
				{
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
					// HashMap iteration order is not defined, so the order of properties in the
					// request need not match the order of the put calls.
					Iterator<String>  ite=propertiesMap.keySet().iterator();

					while(ite.hasNext())
					{
						String key=ite.next();
						String value=propertiesMap.get(key);
						request.addProperty(key, value);
						System.out.println("Kye|Value:"+key+"|"+value);
					}

					// SOAP 1.1 envelope; dotNet makes ksoap2 format the request the way an ASMX
					// service expects.
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					System.out.println("Webservice URL:"+SOAP_ACTION);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					androidHttpTransport.debug = true;

					androidHttpTransport.call(SOAP_ACTION,envelope);

					// If the reply is not a SoapObject, this cast throws, the catch below takes
					// over, and the row stays pending.
					SoapObject response = (SoapObject)envelope.getResponse();
					System.out.println("Webservice Result:"+response.toString());
					// The row is marked not pending only once the service has answered, so a failed
					// call leaves it pending for a retry.
					sqliteHdl.setQueFeedbackStatusId(currentQuesID, is_pending, given_ansid);

				}
				catch(Exception e)
				{
					System.out.println("Error:"+e);
					e.printStackTrace();
				}
			}
		}
	}

	private void setButtons()
	{
		Button lastWeek = (Button)findViewById(R.id.lastweekbutton);
		Button nextWeek = (Button)findViewById(R.id.nextweekbutton);
		lastWeek.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// At week 1 the click does nothing.
				if(week>1)
				{
					Intent myIntent = new Intent(context, WeeklyInformation.class);
					myIntent.putExtra("week", (week-1));

					startActivity(myIntent);
					// Finishing keeps the back stack from piling up one page per click.
					finish();
				}
			}
		});

		nextWeek.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Week 40 is the last page the next button will open.
				if(week<40)
				{
					Intent myIntent = new Intent(context, WeeklyInformation.class);
					myIntent.putExtra("week", (week+1));

					startActivity(myIntent);
					finish();
				}
			}
		});
	}

	private void setHeader()
	{
		TextView tv = (TextView)findViewById(R.id.weeklyinfoheader);
		tv.setText("Week "+week);
	}
	private void getWeek()
	{
		// The launching intent must carry extras; a missing "week" key reads as 0.
		week = getIntent().getExtras().getInt("week");
	}

	private void setReminder()
	{
		TextView tv = (TextView)findViewById(R.id.weeklyreminder);
		// Weeks 1 to 34 use index week - 1, and every later week uses index 34; so week 38 shows
		// the same reminder as week 35.
		if(week<35){
			tv.setText(th.getReminder(week-1));
		}
		else{
			tv.setText(th.getReminder(34));
		}
	}
	private void setPicture()
	{
		ImageView iv = (ImageView)findViewById(R.id.weeklyimage);
		int imageId;
		// Week 32 and above, plus 0 or negative weeks, fall through to the default image.
		switch(week)
		{
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			imageId= R.drawable.smweeks4_8;
			break;
		case 9:
		case 10:
		case 11:
			imageId = R.drawable.smweeks9_11;
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			imageId = R.drawable.smweeks12_17;
			break;
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
			imageId = R.drawable.smweeks20_23;
			break;
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
			imageId = R.drawable.smweeks24_31;
			break;
		default:
			imageId = R.drawable.smweeks32_35;
			break;
		}
		iv.setImageResource(imageId);
	}
	private void setWeeklyInfo()
	{
		TextView tv = (TextView)findViewById(R.id.weeklyinfo);
		// Same clamp as setReminder: weeks 35 and above all show entry 34.
		if(week<35){
			tv.setText(th.getWeekInfo(week-1));
		}
		else{
			tv.setText(th.getWeekInfo(34));
		}
	}
	
	 /**
	  * Returns true only for a connected wifi or mobile network; any other network type counts as
	  * offline.
	  */
	 public boolean netCheckin() {
	        ConnectivityManager connec = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

	        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

	        // Devices without a given network type report null for it
	        if ( (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected()) ) {
	        	return true;

	        }
			return false;

	    }
}
