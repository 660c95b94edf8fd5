/*
 * Shows the reminder settings screen during first-time setup. A help button opens a dialog
 * explaining the two reminder kinds. The done button writes the daily and weekly checkbox states
 * and the picked time to the database, then opens the home screen and closes this one. The
 * listeners are attached after setContentView because they look up views by id.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TimePicker;

public class ReminderSettings extends Activity{
	
	/**
	 * Used by the anonymous listeners below, where this would mean the listener rather than the
	 * activity.
	 */
	Context context=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remindersettings);
		setButtons();
	}
	
	private void setButtons(){
		setQuestionBox();
		setDoneButton();
	}
	
	private void setDoneButton(){
		Button button=(Button)findViewById(R.id.donebutton);
		final CheckBox daily=(CheckBox)findViewById(R.id.dailybutton);
		final CheckBox weekly=(CheckBox)findViewById(R.id.weeklybutton);
		final TimePicker tp=(TimePicker)findViewById(R.id.timepicker);
		button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				//update database
				DatabaseController dbc=new DatabaseController(context);
				// Hour and minute are stored even when neither box is checked, and no notification
				// service is started from this screen.
				dbc.setReminders(daily.isChecked(),weekly.isChecked(),tp.getCurrentHour(),tp.getCurrentMinute());
				proceed();
			}
		});
	}
	
	private void proceed(){
		Intent myIntent=new Intent(context,Home.class);
		startActivity(myIntent);
		// Finishing drops this screen from the back stack, so Back from Home does not return here.
		finish();
	}
	
	private void setQuestionBox(){
		Button button=(Button)findViewById(R.id.questionbutton);
		button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//make a dialog pop up
				AlertDialog.Builder adb=new AlertDialog.Builder(context);
				adb.setTitle("Help");
				adb.setMessage("NeevoDHA Reminder is a daily reminder to take your pre-natal vitamin.\n\nThe Weekly Reminder tells how you are progressing in your pregnancy.");
				adb.setPositiveButton("Ok", null);
				adb.show();
			}
		});
	}
	

}
