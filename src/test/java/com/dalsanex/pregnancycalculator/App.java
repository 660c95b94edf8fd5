package com.dalsanex.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers that drive the app as a user would. */
final class App {
	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Stores a name and a date "daysAgo" days back (negative: ahead) as the setup screens do. */
	static DatabaseController storeProfile(String name, String type, int daysAgo) {
		DatabaseController dbc = new DatabaseController(context());
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DATE, -daysAgo);
		dbc.setName(name);
		dbc.setLmsOrEdd(type, date.get(Calendar.DATE), date.get(Calendar.MONTH), date.get(Calendar.YEAR));
		return dbc;
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(context(), screen));
	}

	/** Opens the screen that the activity started last, as Android would. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return open(screen, next);
	}

	/** Sets the screen's date picker "daysAgo" days back (negative: ahead) and confirms it. */
	static void pickDate(Activity setter, int daysAgo) {
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DATE, -daysAgo);
		((DatePicker) setter.findViewById(R.id.datepicker)).updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
				date.get(Calendar.DATE));
		click(setter, R.id.datebutton);
	}

	/** Hands the result the finished screen set back to the screen that started it. */
	static void returnResult(Activity from, Activity to, Intent started) {
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		idle();
	}

	static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The cursor's row count; the cursor is closed. */
	static int count(Cursor cursor) {
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
