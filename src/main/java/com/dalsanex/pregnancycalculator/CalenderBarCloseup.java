/*
 * Shows an enlarged week marker, labelled "Week N", shifted right by a left padding chosen from
 * the "week" intent extra. The padding comes from a fixed per-week table and is enlarged for two
 * specific screen widths. The marker's background changes after week 11 and again after week 30.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Activity used to display the closeup screen for the calendar indicator icon
 */
public class CalenderBarCloseup extends Activity {
	/**
	 * Positions the week indicator according to the week passed in the intent
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.calenderbarcloseup);
		
		// Throws if the intent carries no extras; a missing "week" key reads as 0.
		int week =  getIntent().getExtras().getInt("week");
		
		int amountToMove = 0;
		// All weeks at or below 1, including 0 and negative values, share the first offset, and
		// weeks of 40 or more share the last, so out-of-range weeks clamp to the ends.
		if (week <= 1) {
			amountToMove = 13;
		}
		if (week == 2) {
			amountToMove = 20;
		}
		if (week == 3) {
			amountToMove = 27;
		}
		if (week == 4) {
			amountToMove = 34;
		}
		if (week == 5) {
			amountToMove = 41;
		}
		if (week == 6) {
			amountToMove = 48;
		}
		if (week == 7) {
			amountToMove = 55;
		}
		// The checks are separate ifs rather than an else chain, but exactly one of them matches
		// any int, so the result is the same.
		if (week == 8) {
			amountToMove = 61;
		}
		if (week == 9) {
			amountToMove = 71;
		}
		if (week == 10) {
			amountToMove = 81;
		}
		if (week == 11) {
			amountToMove = 91;
		}
		// The offsets fall back at week 12 and again at week 31, the same points where the
		// background is swapped below; for example, week 11 gives 91 and week 12 gives 60.
		if (week == 12) {
			amountToMove = 60;
		}
		if (week == 13) {
			amountToMove = 74;
		}
		if (week == 14) {
			amountToMove = 88;
		}
		if (week == 15) {
			amountToMove = 102;
		}
		if (week == 16) {
			amountToMove = 116;
		}
		if (week == 17) {
			amountToMove = 130;
		}
		if (week == 18) {
			amountToMove = 144;
		}
		if (week == 19) {
			amountToMove = 158;
		}
		if (week == 20) {
			amountToMove = 171;
		}
		if (week == 21) {
			amountToMove = 180;
		}
		if (week == 22) {
			amountToMove = 189;
		}
		if (week == 23) {
			amountToMove = 198;
		}
		if (week == 24) {
			amountToMove = 208;
		}
		if (week == 25) {
			amountToMove = 222;
		}
		if (week == 26) {
			amountToMove = 236;
		}
		if (week == 27) {
			amountToMove = 250;
		}
		if (week == 28) {
			amountToMove = 264;
		}
		if (week == 29) {
			amountToMove = 278;
		}
		if (week == 30) {
			amountToMove = 292;
		}
		if (week == 31) {
			amountToMove = 262;
		}
		if (week == 32) {
			amountToMove = 276;
		}
		if (week == 33) {
			amountToMove = 290;
		}
		if (week == 34) {
			amountToMove = 309;
		}
		if (week == 35) {
			amountToMove = 318;
		}
		if (week == 36) {
			amountToMove = 332;
		}
		if (week == 37) {
			amountToMove = 339;
		}
		if (week == 38) {
			amountToMove = 346;
		}
		if (week == 39) {
			amountToMove = 353;
		}
		if (week >= 40) {
			amountToMove = 360;
		}
		
		Display display = getWindowManager().getDefaultDisplay(); 
		// Only widths of exactly 533 or 569 pixels add an extra offset, and every other width uses
		// the table value unchanged; for example, week 20 on a 569-wide display gives 171 + 43 =
		// 214.
		int width = display.getWidth();
		if (width == 533)
			amountToMove += 26;
		if (width == 569)
			amountToMove += 43;
			
		TextView calindictext = (TextView) findViewById(R.id.largeweektext);
		
		
		calindictext.setText("Week " + week);
		
		// Both checks run, so a week over 30 first gets the middle background and then the right
		// one replaces it.
		if (week > 11) {
			calindictext.setBackgroundResource(R.drawable.middle_week_indicator);
		}
		if (week > 30) {
			calindictext.setBackgroundResource(R.drawable.right_week_indicator);
		}
		
		LinearLayout calindic = (LinearLayout) findViewById(R.id.largecalindic);
		// Only the left padding moves the marker; the other three sides are set to zero.
		calindic.setPadding(amountToMove,0,0,0);
		
		
	}
}
