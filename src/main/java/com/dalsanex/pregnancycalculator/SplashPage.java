package com.dalsanex.pregnancycalculator;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

/**
 * Shows a splash image for three seconds, then routes to setup, reminder settings or home.
 */
public class SplashPage extends AbstractTFPCWC{

	DatabaseController dbc;
	SqliteHandler sqliteHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashpage);
		ImageView iv=(ImageView)findViewById(R.id.splashview);
		Display display = getWindowManager().getDefaultDisplay(); 
		// Only heights of 533 and 569 get their own image. Any other height keeps the image set in
		// the layout.
		if(display.getHeight()==533)
			iv.setImageResource(R.drawable.eighthundred_splash);
		if(display.getHeight()==569)
			iv.setImageResource(R.drawable.eighthundredfiftyfour_splash);
		dbc = new DatabaseController(this);
        sqliteHandler = new SqliteHandler(this);
		// The wait runs off the UI thread, and callFromThread runs on the UI thread when it ends.
		ThreadForPausing thread = new ThreadForPausing(this,3000);
		//passes this to be called back after 3000 ms
		//that's 3 seconds, if you were reading incorrectly
		thread.execute();
	}

	@Override
	//calls from the thread to continue the app
	public void callFromThread() {
		Log.i("log","one");
		proceed();
	}

	//decides whether user needs to do the account setup/configuartion
	private boolean noName()
	{
		return !dbc.alreadyNamed();
	}
	
	//decides whether user still needs to turn on reminders
	private boolean noReminders()
	{
		return !dbc.alreadyReminding();
	}
	
	//goes to appropriate page depending on above two redirections
	private void proceed()
	{
		Log.i("log","two");
		Intent myIntent;
		// A missing name is checked first, so setup always comes before reminder settings.
		if (noName())
			myIntent = new Intent(this, Setup.class);
		else if (noReminders())
			myIntent = new Intent(this,ReminderSettings.class);
		else
			myIntent = new Intent(this,Home.class);
		startActivity(myIntent);
		// Finishing removes the splash, so Back never returns to it.
		finish();
	}
}
