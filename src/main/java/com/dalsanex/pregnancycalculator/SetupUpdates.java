/*
 * Lets the user confirm a first name, then pick how the pregnancy is dated, through either
 * EDDSetter or LMPSetter, each started for a result. An empty name field stops both buttons with
 * an alert. When the chosen setter returns RESULT_OK, the name and the returned type, day, month
 * and year are written through DatabaseController. This activity then reports RESULT_OK to its own
 * caller and closes.
 */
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

	public class SetupUpdates extends Activity{

		/**
		 * The anonymous click listeners use this field to build their dialog and intent against
		 * this activity.
		 */
		private Context context = this;
		private EditText nameField;
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.setup);
			DatabaseController dbc = new DatabaseController(this);
			
			// The field is read again in onActivityResult, so the name saved is whatever is typed
			// when the setter returns.
			nameField = (EditText)findViewById(R.id.namefield);
			
			//put stuff in view
			
			nameField.setText(dbc.getName());
			
			setButtons();
		}

		private void setButtons()
		{
			setOneButton((Button)findViewById(R.id.eddbutton),EDDSetter.class);
			setOneButton((Button)findViewById(R.id.lmpbutton),LMPSetter.class);
		}
		
		private void setOneButton(Button button, final Class<?> next)
		{
			button.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// Only an exactly empty field is refused; a name made only of spaces passes.
					if (nameField.getText().toString().equals(""))
					{
						AlertDialog.Builder adb = new AlertDialog.Builder(context);
						adb.setTitle("Name Field Empty");
						adb.setMessage("Please enter your first name.");
						adb.setPositiveButton("Ok", null);
						adb.show();
					}
					else
					{
						Intent myIntent = new Intent(context, next);
						// Request code 1 is never read back; onActivityResult checks only the
						// result code, so both setters' results are handled alike.
						startActivityForResult(myIntent, 1);
					}
				}
			});
		}
		
		/** 
		* Stores the name and the date chosen in the setter activity, then closes this page.
		*/
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if(resultCode == RESULT_OK) {
				//get data
				String type = data.getStringExtra("type");//lmps or edd
				// Each date part falls back to -1 if the setter did not put it in its result.
				int day = data.getIntExtra("day", -1);
				int month = data.getIntExtra("month", -1);
				int year = data.getIntExtra("year", -1);
				

				DatabaseController dbc = new DatabaseController(this);
				
				Log.i("one","1");
				// Concatenation turns the field's Editable into a String; the name is saved again
				// even when unchanged.
				dbc.setName(""+nameField.getText());
				dbc.setLmsOrEdd(type, day, month, year);
				
				setResult(RESULT_OK,new Intent());
				finish();
			}
		}
	}
