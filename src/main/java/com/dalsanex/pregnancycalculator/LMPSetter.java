/*
 * Lets the user pick the last menstrual date and returns it to the calling activity. The picker is
 * prefilled from DatabaseController when a date is already stored. On the button press the date is
 * accepted only if it lies no more than 280 days before today; it is then sent back with type lmp
 * and the activity finishes.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

public class LMPSetter extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datepickeractivityforlmsoredd);	
		setPicker();
		setButton();
	}

	private void setPicker() {
		DatabaseController dbc = new DatabaseController(this);
		DatePicker dp = (DatePicker) findViewById(R.id.datepicker);
		// Only a stored date replaces the picker's default date.
		if (dbc.alreadyDated())
			dp.updateDate(dbc.getYear(), dbc.getMonth(), dbc.getDay());
	}

	private void setButton() {
		Button button = (Button) findViewById(R.id.datebutton);
		final DatePicker dp = (DatePicker) findViewById(R.id.datepicker);
		button.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {

				// -- Check date comparisions --
				Calendar c = Calendar.getInstance();
				c.set(Calendar.DAY_OF_MONTH, dp.getDayOfMonth());
				c.set(Calendar.MONTH, dp.getMonth());
				c.set(Calendar.YEAR, dp.getYear());

				Calendar c2 = Calendar.getInstance();

				long days = (c2.getTimeInMillis() - c.getTimeInMillis()) / (1000*60*60*24);
				System.out.println("Date diff is:"+days);
				if(days <0){
					Toast.makeText(getApplicationContext(), "Your last menstual date should be less than or equal to current date.", Toast.LENGTH_SHORT).show();
				}else if(days >280){
					Toast.makeText(getApplicationContext(), "Please enter correct elast menstual date.", Toast.LENGTH_SHORT).show();	
				}else{
					Intent intent = new Intent();
					// The month is the DatePicker's zero-based value.
					intent.putExtra("day", dp.getDayOfMonth());
					intent.putExtra("month", dp.getMonth());
					intent.putExtra("year", dp.getYear());
					intent.putExtra("type", "lmp");
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
		});
	}
}
