package com.dalsanex.pregnancycalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Date;

/**
 * The app's content database: the fathers' weekly text, the hospital checklist, the notes and the
 * survey. It is seeded from the asset content.tsv when first created; in that file a line
 * "=table&lt;TAB&gt;column..." starts a table and each following line is one row of tab-separated
 * values for those columns.
 */
public class SqliteHandler extends SQLiteOpenHelper {
	static final String CONTENT_FILE = "content.tsv";
	private Context context;

	public SqliteHandler(Context context) {
		super(context, "pregnancyContent", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE expectant_fathers (week INTEGER PRIMARY KEY, strDesc TEXT, strReminder TEXT, strFunFact TEXT)");
		db.execSQL("CREATE TABLE checklist (cid INTEGER PRIMARY KEY AUTOINCREMENT, strChecklistTitle TEXT, strChecklistDesc TEXT)");
		db.execSQL("CREATE TABLE notes (noteId INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, noteDate TEXT, description TEXT)");
		db.execSQL("CREATE TABLE survey_question (qid INTEGER PRIMARY KEY, trimester INTEGER, str_question TEXT, "
				+ "is_answered INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0, given_ansid INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE survey_answer (ans_id INTEGER PRIMARY KEY, qid INTEGER, str_answer TEXT)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CONTENT_FILE), "UTF-8"));
			String table = null;
			String[] columns = null;
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.split("\t");
				if (line.startsWith("=")) {
					table = fields[0].substring(1);
					columns = fields;
				} else if (line.length() > 0) {
					ContentValues cv = new ContentValues();
					for (int i = 0; i < fields.length; i++)
						cv.put(columns[i + 1], fields[i]);
					db.insert(table, null, cv);
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + CONTENT_FILE, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor getExpectantFathersInfo(int week) {
		return getReadableDatabase().rawQuery("SELECT strDesc, strReminder, strFunFact FROM expectant_fathers WHERE week = ?",
				new String[] { "" + week });
	}

	public Cursor getChecklistInfo() {
		return getReadableDatabase().rawQuery("SELECT cid, strChecklistTitle, strChecklistDesc FROM checklist ORDER BY cid", null);
	}

	public void addChecklist(String title, String desc) {
		ContentValues cv = new ContentValues();
		cv.put("strChecklistTitle", title);
		cv.put("strChecklistDesc", desc);
		getWritableDatabase().insert("checklist", null, cv);
	}

	public void deleteChecklist(String cid) {
		getWritableDatabase().delete("checklist", "cid = ?", new String[] { cid });
	}

	public Cursor getNoteslist() {
		return getReadableDatabase().rawQuery("SELECT noteId, title, noteDate, description FROM notes ORDER BY noteId", null);
	}

	/**
	 * Stores the note with today's date.
	 */
	public void addNotes(String title, String desc) {
		ContentValues cv = new ContentValues();
		cv.put("title", title);
		cv.put("noteDate", DateFormat.getDateInstance().format(new Date()));
		cv.put("description", desc);
		getWritableDatabase().insert("notes", null, cv);
	}

	public void deleteNotes(String noteId) {
		getWritableDatabase().delete("notes", "noteId = ?", new String[] { noteId });
	}

	/**
	 * The questions of the trimester that have not been answered yet.
	 */
	public Cursor getSurveyQuestions(int trimester) {
		return getReadableDatabase().rawQuery("SELECT qid FROM survey_question WHERE trimester = ? AND is_answered = 0 ORDER BY qid",
				new String[] { "" + trimester });
	}

	public Cursor fetchQueTitle(int qid) {
		return getReadableDatabase().rawQuery("SELECT str_question FROM survey_question WHERE qid = ?", new String[] { "" + qid });
	}

	public Cursor getAnsOptions(int qid) {
		return getReadableDatabase().rawQuery("SELECT ans_id, str_answer FROM survey_answer WHERE qid = ? ORDER BY ans_id",
				new String[] { "" + qid });
	}

	/**
	 * Marks the question answered; a pending answer (isPending 1) waits for the network.
	 */
	public void setQueFeedbackStatusId(int qid, int isPending, int givenAnsId) {
		ContentValues cv = new ContentValues();
		cv.put("is_answered", 1);
		cv.put("is_pending", isPending);
		cv.put("given_ansid", givenAnsId);
		getWritableDatabase().update("survey_question", cv, "qid = ?", new String[] { "" + qid });
	}

	public Cursor getPendingSurveyQuestions() {
		return getReadableDatabase().rawQuery("SELECT qid, given_ansid FROM survey_question WHERE is_pending = 1", null);
	}
}
