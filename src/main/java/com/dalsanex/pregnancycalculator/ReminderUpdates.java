/*
 * Lets the user change saved reminder settings on the same layout as first-time setup. On creation
 * it reads the stored daily and weekly flags and, if either is on, the saved hour and minute, and
 * fills the widgets with them. On done it stops the notification service if reminders were on,
 * stores the new choices, and restarts the service only if the new settings turn either reminder
 * on. It then closes and returns to whichever screen opened it.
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

public class ReminderUpdates extends Activity{
	
	Context context=this;
	DatabaseController dbc;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remindersettings);
		setButtons();
	}
	
	private void setButtons(){
		setQuestionBox();
		CheckBox daily=(CheckBox)findViewById(R.id.dailybutton);
		CheckBox weekly=(CheckBox)findViewById(R.id.weeklybutton);
		TimePicker tp=(TimePicker)findViewById(R.id.timepicker);
		dbc=new DatabaseController(this);
		// toggle flips the current state, so the box ends up checked only if the layout starts it
		// unchecked.
		if(dbc.isDaily()) daily.toggle();
		
		if(dbc.isWeekly()) weekly.toggle();
		// The stored time is applied only when some reminder is on; otherwise the picker keeps its
		// default time.
		if(dbc.isDaily()||dbc.isWeekly()){
			tp.setCurrentHour(dbc.getHour());
			tp.setCurrentMinute(dbc.getMinute());
		}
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
				if(dbc.isDaily()||dbc.isWeekly()){
					stopService(new Intent(context,PregNotification.class));
				}
				dbc.setReminders(daily.isChecked(),weekly.isChecked(),tp.getCurrentHour(),tp.getCurrentMinute());
				proceed();
			}
		});
	}
	
	private void proceed(){
		// Reads the values just saved; for example, turning both boxes off leaves the service
		// stopped.
		if(dbc.isDaily()||dbc.isWeekly())
			startService(new Intent(this,PregNotification.class));
		// No new screen is started, so finishing returns to the previous activity.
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
