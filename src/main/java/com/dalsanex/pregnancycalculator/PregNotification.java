/*
 * Runs as a background service that posts reminder notifications at a stored time of day. onCreate
 * copies the reminder hour and minute and a stored date from DatabaseController, then starts
 * NotificationThread, which polls the clock until onDestroy clears threadGoodToGo. When the hour
 * and minute match, the daily reminder is posted if enabled, and on Fridays a weekly snippet for
 * the current pregnancy week is posted if weekly reminders are enabled. calculateCurrentDay
 * supplies the week by counting days from the stored date, moved back 280 days when it is a due
 * date.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PregNotification extends Service{
		
	public PregNotification(){}
	
	boolean 
		threadGoodToGo = false;
	
	DatabaseController 
		dbc;
	
	NotificationManager 
		mNotificationManager;
	
	Notification 
		notification;
	
	Date 
		date;
	
	TextHolder
		th;	
	
	int 
		hour, 
		minute, 
		month, 
		day, 
		year;
	
	/**
	 * DAILY and WEEKLY serve as notification ids, one per kind of reminder.
	 */
	final private int
		MONDAY = 1,
		DAILY = 1,
		WEEKLY = 2;
	
	Calendar
		c;
	
	public void onCreate(){
		super.onCreate();
		c = new GregorianCalendar();
		th = new TextHolder();
		dbc = new DatabaseController(this);
		hour = dbc.getHour();
		minute = dbc.getMinute();
		month = dbc.getMonth();
		day = dbc.getDay();
		year = dbc.getYear();
		mNotificationManager = 
			(NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
		// Must be true before the task starts, or its loop exits at once.
		threadGoodToGo = true;
		new NotificationThread().execute();
	}
	
	public void onDestroy(){
		// Lets the polling loop end after its current sleep.
		threadGoodToGo = false;
	}

	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	private class NotificationThread extends AsyncTask<Void, Date, Void>{
		@Override
		protected Void doInBackground(Void... arg) {
			try{
				while(threadGoodToGo){
					date = new Date();
					if(timeIsNow(date))
						publishProgress(date);
					// Sleeps a little under a minute between checks, so the clock is looked at
					// about once in each minute.
					Thread.sleep(59500);
				}
			}catch(InterruptedException e){}
			return null;
			}
			@Override
			protected void onProgressUpdate(Date... progress){
			// Runs on the main thread, where the notification is built and posted.
			notifyAppropriately(date);
			}
			@Override
			protected void onPostExecute(Void result){
		}
	}
	
	private boolean timeIsNow(Date date) {
		// Compares only the local hour and minute, so it matches at the stored time on every day.
		return (date.getMinutes() == minute 
				&& date.getHours() == hour);
	}
	
	private void notifyAppropriately(Date date){
		notifyDaily(date);
	}
	
	private void notifyDaily(Date date){
		if(dbc.isDaily())
			notify("Daily Neevo DHA Reminder", DAILY, "Don’t forget to take your NeevoDHA.");
		// Date.getDay(): 5 is Friday
		if(date.getDay() == 5)
			notifyWeekly();	
	}
	
	private void notifyWeekly(){
		if(dbc.isWeekly()){
			// Days 0 to 6 are week 1; for example, 20 days gives 20/7 + 1 = 3. Weeks 35 and later
			// post nothing.
			int week = ((calculateCurrentDay()
					/7) + 1 );
			if(week < 35)
				notify("Weekly reminder", WEEKLY, th.getWeekSnippet(week));
		}
	}
	
	private void notify(String tickerText,int code, String body){
		// Uses the default sound, vibration and lights, with a custom layout that shows the body
		// text.
		notification = new Notification(R.drawable.next_week_ready, tickerText, System.currentTimeMillis());
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notificationlayout);
		contentView.setImageViewResource(R.id.notification_image, R.drawable.next_week_ready);
		contentView.setTextViewText(R.id.notification_text, body);
		
		notification.contentView = contentView;
		Intent notificationIntent = new Intent(this, Home.class );
		// Tapping the notification opens Home.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification.contentIntent = contentIntent;
		// Posting with the same code replaces the earlier notification of that kind.
		mNotificationManager.notify(code, notification);
	}
	
	private int calculateCurrentDay(){
		// "Today" is read from the clock on each call.
		c = new GregorianCalendar();
		int thisDay = c.get(Calendar.DATE);
		int thisMonth = c.get(Calendar.MONTH);
		int thisYear = c.get(Calendar.YEAR);
		// Date counts years from 1900, so 1900 is subtracted from the stored year.
		Date start = new Date(year-1900, month, day);
		// A stored due date is turned into the start date 280 days earlier
		if(dbc.lmsOrEdd().equals("edd"))
			start = new Date(start.getTime()-280L*24*60*60*1000);		
		Date end = new Date(thisYear-1900, thisMonth, thisDay);
		 // Half a day is added so that a daylight-saving hour between the dates rounds to whole days
		 long diff = (end.getTime()-start.getTime()+12*60*60*1000)/1000;
	 	    //Days 
	 	    long[] div = {24*60*60,60*60,60,1}; 	  
	 	    long[] result = new long[div.length]; 	  
	 	    for (int i = 0; i < div.length; i++){ 	    
	 	    	// Only result[0], the whole days, is used.
	 	    	result[i] = diff/div[i]; 	    
	 	    	diff = diff - result[i]*div[i]; 	    	
	 	    }

		// Example: a start of 1 March and a today of 15 March give 14 days of seconds plus 43200,
		// divided by 86400, which is 14. A start three days ahead gives -216000 / 86400 = -2,
		// which is clamped to 0.
		int day = (int) result[0];
		if(result[0] < 0)
			day = 0;
		return day;
	}
}
