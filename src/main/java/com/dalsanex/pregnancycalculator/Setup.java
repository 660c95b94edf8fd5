package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * First-run screen: asks for a first name, then lets the user set the due date (EDD) or the last
 * period date (LMP).
 */
public class Setup extends Activity{
	
	private Context context=this;
	private EditText nameField;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		//create the layout, get the two buttons and set an OnClickListener for each,
		//passing in the activity class that the button should start
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup);
		nameField=(EditText)findViewById(R.id.namefield);
		setButtons();
	}
	private void setButtons(){
		Button button1=(Button)findViewById(R.id.eddbutton);
		Button button2=(Button)findViewById(R.id.lmpbutton);
		setOneButton(button1,EDDSetter.class);
		setOneButton(button2,LMPSetter.class);
	}
	/**
	 * Both buttons share this handler; the activity to start is passed in, and its result comes
	 * back in onActivityResult.
	 */
	private void setOneButton(Button button, final Class<?> next){
		button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				//if the name field is empty, tell the user this, otherwise start the next activity
				if(nameField.getText().toString().equals("")){
					AlertDialog.Builder adb=new AlertDialog.Builder(context);
					adb.setTitle("Name Field Empty");
					adb.setMessage("Please enter your first name.");
					adb.setPositiveButton("Ok", null);
					adb.show();
				}
				else{
					Intent myIntent=new Intent(context,next);
					// The request code is not checked in onActivityResult, so both setters must
					// return the same extras.
					startActivityForResult(myIntent,1);
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		//called when the date setter responds. If it wasn't cancelled, store the name and
		//whether the LMP or the EDD was set along with its date, then open the reminder settings
		super.onActivityResult(requestCode, resultCode,data);
		// A cancelled setter leaves Setup open and stores nothing.
		if(resultCode==RESULT_OK){
			String type=data.getStringExtra("type");
			// A missing extra stores -1 for that date part without any check.
			int day=data.getIntExtra("day", -1);
			int month=data.getIntExtra("month", -1);
			int year=data.getIntExtra("year", -1);
			DatabaseController dbc=new DatabaseController(this);
			Log.i("one","1");
			dbc.setName(""+nameField.getText());
			
			dbc.setLmsOrEdd(type, day, month, year);
			
			// ReminderSettings is started before this screen finishes, so Back from it does not
			// return to Setup.
			setReminders();
			finish();
		}
	}
	
	private void setReminders(){
		Intent myIntent=new Intent(context,ReminderSettings.class);
		startActivity(myIntent);
	}
	
	
	
}
