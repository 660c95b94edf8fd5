/*
 * Lets the user pick an expected due date, prefilling the picker from stored values, and hands the
 * chosen date back to the calling activity. When the button is pressed it counts whole days from
 * now to the picked date. It rejects dates in the past or more than 280 days ahead with a toast.
 * Otherwise it returns day, month, year and an "edd" type tag as RESULT_OK and finishes.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class EDDSetter extends Activity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datepickeractivityforlmsoredd);
        
        TextView title=(TextView)findViewById(R.id.titletext);
        String strTitle="My Expected Due Date is";
        title.setText(strTitle);
        setPicker();
        setButton();
	}
	private void setPicker(){
		DatabaseController dbc=new DatabaseController(this);
		DatePicker dp=(DatePicker)findViewById(R.id.datepicker);
		// The picker is moved only when a stored date exists; otherwise it keeps its default date.
		if(dbc.alreadyDated()){
			dp.updateDate(dbc.getYear(), dbc.getMonth(), dbc.getDay());
		}
	}
	private void setButton(){
		Button button=(Button)findViewById(R.id.datebutton);
		final DatePicker dp = (DatePicker) findViewById(R.id.datepicker);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			
			    // Starting from the current instant keeps today's time of day, so only the date
			    // fields change and the difference reflects whole days.
			    Calendar thatDay = Calendar.getInstance();
			    thatDay.set(Calendar.DAY_OF_MONTH,dp.getDayOfMonth());
			    thatDay.set(Calendar.MONTH,dp.getMonth()); 
			    thatDay.set(Calendar.YEAR, dp.getYear());
			
			    Calendar today = Calendar.getInstance();
			
			    long diff = thatDay.getTimeInMillis()-today.getTimeInMillis();
	
			    // Integer division truncates toward zero: picking today gives a few negative
			    // milliseconds (today is read later), which becomes 0, so today is accepted;
			    // tomorrow gives about 86,400,000 ms, which is 1 day.
			    long days = diff / (24 * 60 * 60 * 1000);
			
			    System.out.println("Date diff is:"+days);
			    
			    if(days<0){
			    	Toast.makeText(getApplicationContext(),"Your expected due date should be greater than or equal to current date.",
							   Toast.LENGTH_SHORT).show();
			    }
			    else if(days>280){
			    	// 280 days equals 40 weeks.
			    	Toast.makeText(getApplicationContext(),"Please enter correct expected due date.",
							   Toast.LENGTH_SHORT).show();
			    }
			    else{
			    	Intent intent = new Intent();
					intent.putExtra("day", dp.getDayOfMonth());
					// This is the picker's zero-based month, passed on unchanged.
					intent.putExtra("month", dp.getMonth());
					intent.putExtra("year", dp.getYear());
					intent.putExtra("type", "edd");
					setResult(RESULT_OK, intent);
					finish();
			    }
			}
		});
	}
}
