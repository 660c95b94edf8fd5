/*
 * Shows one week of tips for expectant fathers, with the week number taken from the launching
 * intent's "week" extra. The header, description, reminder and fun fact are filled from a database
 * cursor fetched for that week. The previous and next buttons launch this same activity with the
 * week one lower or higher and then finish the current one, so paging replaces the screen instead
 * of stacking it. Neither button acts outside the range 1 to 40.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpectantFathers extends Activity {
	/**
	 * Captured when the activity is constructed so the anonymous click listeners can build
	 * intents; inside them, this would mean the listener.
	 */
	Context context=this;
	int week;
	TextHolder th;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.expectantfahtersview);
		th=new TextHolder();
		getWeek();
		setHeader();
		setButtons();
		setWeeklyInfo();
	}
	
	private void getWeek(){
		Bundle bundleexpfather = getIntent().getExtras();
		// getInt yields 0 when the extras have no "week" key.
		week = bundleexpfather.getInt("week");
	}

	private void setHeader(){
		TextView tv=(TextView)findViewById(R.id.weeklyinfoheader);
		tv.setText("Week "+week);
		
	}
	private void setButtons(){
		Button lastWeek=(Button)findViewById(R.id.lastweekbutton);
		Button nextWeek=(Button)findViewById(R.id.nextweekbutton);
		lastWeek.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// At week 1 the previous button does nothing, and at week 40 the next button does
				// nothing.
				if(week>1){
					Intent myIntent = new Intent(context, ExpectantFathers.class);
					myIntent.putExtra("week", week-1);
					startActivity(myIntent);
					finish();
				}
			}
		});
		nextWeek.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(week<40){
					Intent myIntent = new Intent(context, ExpectantFathers.class);
					myIntent.putExtra("week", week+1);
					startActivity(myIntent);
					finish();
				}
			}
		});
	}
	
	private void setWeeklyInfo(){
		SqliteHandler sqliteHdl = new SqliteHandler(context);
		Cursor expFathersCursor=sqliteHdl.getExpectantFathersInfo(week);
		String strDesc="";
		String strReminder="";
		String strFunFact="";
		if (expFathersCursor != null ) {
			if  (expFathersCursor.moveToFirst()) {
				// With several rows, each pass overwrites the strings, so the last row wins; with
				// no rows, all three stay empty.
				do {
					strDesc = expFathersCursor.getString(expFathersCursor.getColumnIndex("strDesc"));
					strReminder = expFathersCursor.getString(expFathersCursor.getColumnIndex("strReminder"));
					strFunFact = expFathersCursor.getString(expFathersCursor.getColumnIndex("strFunFact"));
					System.out.println("Exp fahter -+-+-+-+: "+strDesc);
				}while (expFathersCursor.moveToNext());
			}
		}
		expFathersCursor.close();
		
		
		TextView tv=(TextView)findViewById(R.id.weeklyinfo);
		tv.setText(strDesc);
		TextView tvWeeklyreminder=(TextView)findViewById(R.id.weeklyreminder);
		tvWeeklyreminder.setText(strReminder);
		
		LinearLayout ll=(LinearLayout)findViewById(R.id.contentLayout);
		// Dithering smooths gradient backgrounds on displays with few colours.
		ll.getBackground().setDither(true);
		
		Button b=(Button)findViewById(R.id.slideHandleButton);
		b.getBackground().setDither(true);
		
		TextView tvFunfact=(TextView)findViewById(R.id.funfact);
		tvFunfact.setText(strFunFact);
		
	}
}
