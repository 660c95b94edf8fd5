/*
 * Stores the user's name, a dated pregnancy reference and reminder settings in a private SQLite
 * database, each in its own table. The constructor opens or creates the database and all three
 * tables, so a new instance can be read from at once. Each setter deletes every row in its table
 * before inserting one, which leaves a single row after a set. The getters read the first row, so
 * the matching "already" check should be true before calling them, because reading from an empty
 * table throws.
 */
package com.dalsanex.pregnancycalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DatabaseController {
	/**
	 * These table names are concatenated into SQL text, so they must stay plain identifiers.
	 */
	final String DATABASE = "pregnancyDatabase";
	final String NAME_TABLE = "nameTable";
	final String START_OR_END_DATE_TABLE = "dateTable";
	final String REMINDER_TABLE = "reminderTable";
	SQLiteDatabase myDB;
	Context context;
	
	public DatabaseController(Context c) {
		// MODE_PRIVATE keeps the database file to this app, and the handle stays open for the life
		// of the object.
		myDB = c.openOrCreateDatabase(DATABASE,Context.MODE_PRIVATE,null);
		
		// IF NOT EXISTS makes the constructor safe to repeat and leaves existing rows untouched.
		myDB.execSQL("CREATE TABLE IF NOT EXISTS " + NAME_TABLE + " (name VARCHAR);");
		myDB.execSQL("CREATE TABLE IF NOT EXISTS " + START_OR_END_DATE_TABLE + " (type VARCHAR, day INT, month INT, year INT);");
		myDB.execSQL("CREATE TABLE IF NOT EXISTS " + REMINDER_TABLE + " (daily VARCHAR, weekly VARCHAR, hour INT, minute INT);");
		
		context = c;
	}
	
	//CHECKS
	
	public boolean alreadyNamed() {
		// True when the name table has any row.
		boolean result = true;
		Cursor c = myDB.rawQuery("SELECT name FROM " + NAME_TABLE, null);
		c.moveToFirst();
		if (c.getCount() == 0)
			result = false;
		
		Log.i("c.getCount() = ", c.getCount() + "");
		c.close();
		return result;
	}
	/**
	 * Performs the same check as alreadyNamed without moving the cursor, since the count alone
	 * decides the result.
	 */
	public boolean alreadyDated() {
		Cursor c = myDB.rawQuery("SELECT type FROM " + START_OR_END_DATE_TABLE, null);
		boolean result = c.getCount() != 0;
		c.close();
		return result;
	}
	public boolean alreadyReminding() {
		boolean result = true;
		Cursor c = myDB.rawQuery("SELECT daily FROM " + REMINDER_TABLE, null);
		c.moveToFirst();
		if (c.getCount() == 0)
			result = false;
		
		Log.i("c.getCount() = ",c.getCount() + "");
		c.close();
		return result;
	}
	
	/**
	 * Deleting before inserting replaces the stored name, so the table holds one row afterwards.
	 */
	public void setName(String name) {
		myDB.delete(NAME_TABLE, null, null);
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		myDB.insert(NAME_TABLE, null, cv);
		
	}
	/**
	 * Expects a row to exist, so call alreadyNamed first.
	 */
	public String getName() {
		Cursor c = myDB.rawQuery("SELECT name FROM " + NAME_TABLE, null);
		c.moveToFirst();
		return c.getString(c.getColumnIndex("name"));
	}
	/**
	 * Returns whatever type string setLmsOrEdd last stored.
	 */
	public String lmsOrEdd() {
		Cursor c = myDB.rawQuery("SELECT type FROM " + START_OR_END_DATE_TABLE, null);
		c.moveToFirst();
		return c.getString(c.getColumnIndex("type"));
	}
	public int getDay() {
		Cursor c = myDB.rawQuery("SELECT day FROM " + START_OR_END_DATE_TABLE, null);
		c.moveToFirst();
		return c.getInt(c.getColumnIndex("day"));
	}
	public int getMonth() {
		Cursor c = myDB.rawQuery("SELECT month FROM " + START_OR_END_DATE_TABLE, null);
		c.moveToFirst();
		return c.getInt(c.getColumnIndex("month"));
	}
	public int getYear() {
		Cursor c = myDB.rawQuery("SELECT year FROM " + START_OR_END_DATE_TABLE, null);
		c.moveToFirst();
		return c.getInt(c.getColumnIndex("year"));
	}
	public int getHour() {
		Cursor c = myDB.rawQuery("SELECT hour FROM " + REMINDER_TABLE, null);
		c.moveToFirst();
		return c.getInt(c.getColumnIndex("hour"));
	}
	public int getMinute() {
		Cursor c = myDB.rawQuery("SELECT minute FROM " + REMINDER_TABLE, null);
		c.moveToFirst();
		return c.getInt(c.getColumnIndex("minute"));
	}
	
	public boolean isDaily() {
		boolean result = false;
		Cursor c = myDB.rawQuery("SELECT daily FROM " + REMINDER_TABLE, null);
		c.moveToFirst();
		// Only the "y" written by setReminders counts as true, and an empty table makes this read
		// throw.
		if (c.getString(c.getColumnIndex("daily")).equals("y"))
			result = true;
		c.close();
		return result;
	}
	
	public boolean isWeekly() {
		boolean result = false;
		Cursor c = myDB.rawQuery("SELECT weekly FROM " + REMINDER_TABLE, null);
		c.moveToFirst();
		if (c.getString(c.getColumnIndex("weekly")).equals("y"))
			result = true;
		c.close();
		return result;
	}
	
	//SETTERS
	
	public void setLmsOrEdd(String type, int day, int month, int year) {
		// Replaces any earlier date, so day, month and year are always read back from the same
		// single row.
		myDB.delete(START_OR_END_DATE_TABLE, null, null);
		ContentValues cv = new ContentValues();
		cv.put("type", type);
		cv.put("day", day);
		cv.put("month", month);
		cv.put("year", year);
		myDB.insert(START_OR_END_DATE_TABLE, null, cv);
	}
	public void setReminders(boolean dailyB, boolean weeklyB, int hour, int minute) {
		// The booleans are stored as "y" or "n" text, which isDaily and isWeekly compare against
		// "y"; for example, setReminders(true, false, 9, 30) stores "y", "n", 9 and 30.
		String daily = "n", weekly = "n";
		if (dailyB)
			daily = "y";
		if (weeklyB)
			weekly = "y";
		myDB.delete(REMINDER_TABLE, null, null);
		ContentValues cv = new ContentValues();
		cv.put("daily", daily);
		cv.put("weekly", weekly);
		cv.put("hour", hour);
		cv.put("minute", minute);
		myDB.insert(REMINDER_TABLE, null, cv);
	}
	
}
