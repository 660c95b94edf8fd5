package com.dalsanex.pregnancycalculator;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Waits off the UI thread, then calls the caller back on the UI thread.
 */
public class ThreadForPausing extends AsyncTask<Void,String,String> 
{	
	private long waitTime;
	private ThreadForPausingCallerWithCallback caller;
	//passes in the caller so this can call back to it in order to continue
	public ThreadForPausing(ThreadForPausingCallerWithCallback caller,long waitTime)
	{
		super();
		this.caller=caller;
		this.waitTime=waitTime;
		
	}
	
	@Override
	protected String doInBackground(Void... arg0) {
		Log.i("log","pausing");
		try
		{
			//sleeps for a few seconds
			Thread.sleep(waitTime);
		}
		catch (InterruptedException ie){}
		Log.i("log","done");
		return "";

	}
	
	//when done sleeping, continues the caller by pinging a method on the UI thread
	@Override 
	protected void onPostExecute(String result)
	{
		Log.i("log","calling");
		// onPostExecute runs on the UI thread, so the caller may start activities here.
		caller.callFromThread();
	}
}
