/*
 * Lists the user's notes read from SqliteHandler and lets the user open, add or delete them.
 * showNotesList packs each database row into one string of id, title, date and description joined
 * by ///, and CustomNotesArrayAdaptor1 splits it back apart for each row, showing title and date.
 * The isEdit flag, flipped by the edit button, is read by the adapter: in edit mode a tapped row
 * is deleted from the list and the database, and otherwise detailController opens with the note's
 * text. Notes are read in onCreate and again in onRestart, so notes added through AddNotes appear
 * when the user comes back.
 */
package com.dalsanex.pregnancycalculator;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotesList extends ListActivity {
	Context context = this;
	/**
	 * Read by the adapter on every getView call, so after it changes the rows must be redrawn to
	 * pick up the new background and tap behaviour.
	 */
	boolean isEdit;
	ListView myList = null;

	public CustomNotesArrayAdaptor1 myListAdaptor;

	/**
	 * Holds one packed id///title///date///description string per note; the adapter keeps this
	 * same list object, so rows it removes are removed here too.
	 */
	public final ArrayList<String> arrNoteslistItems = new ArrayList<String>();

	public ProgressDialog pd;
	private SqliteHandler sqliteHdl;
	private Button editButton;
	private Button addButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.noteslist);

		// The dialog is only dismissed at the end of showNotesList, so every load path must end
		// there.
		pd = ProgressDialog.show(this, "", "Loading NotesList...", true);


		editButton = (Button) findViewById(R.id.edit_button);
		editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToEditNotes();
			}
		});

		addButton = (Button) findViewById(R.id.add_button);

		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToAddNotes();

			}
		});

		sqliteHdl = new SqliteHandler(this);
		// The cursor is handed to showNotesList, which reads it to the end and closes it.
		Cursor notesCursor = sqliteHdl.getNoteslist();
		showNotesList(notesCursor);

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		sqliteHdl = new SqliteHandler(this);
		// Reloads on every return to this screen, rebuilding both the list and the adapter.
		Cursor notesCursor = sqliteHdl.getNoteslist();
		showNotesList(notesCursor);

	}

	private void goToAddNotes() {
		Intent myIntent = new Intent(this, AddNotes.class);
		// The isAdd extra tells AddNotes to create a note rather than a checklist entry.
		myIntent.putExtra("isAdd", "Notes");
		startActivity(myIntent);
	}

	/**
	 * Flips edit mode: in edit mode the add button shows and the edit button reads Done; otherwise
	 * the add button is gone and the edit button reads Add.
	 */
	private void goToEditNotes() {
		if (isEdit) {
			isEdit = false;
			editButton.setText("Add");
			addButton.setVisibility(View.GONE);
		} else {
			isEdit = true;
			editButton.setText("Done");
			addButton.setVisibility(View.VISIBLE);
		}
		// Redraws the rows so each getView call sees the new isEdit value.
		myListAdaptor.notifyDataSetChanged();

	}


	/**
	 * Rebuilds arrNoteslistItems from the cursor, closes the cursor, then installs a new adapter
	 * over the refilled list.
	 */
	private void showNotesList(Cursor notesCursor) {
		StringBuilder builder = new StringBuilder();
		arrNoteslistItems.clear();
		while (notesCursor.moveToNext()) {
			int noteId = notesCursor.getInt(notesCursor.getColumnIndex("noteId"));

			String strTitle = notesCursor.getString(notesCursor.getColumnIndex("title"));
			String strTime = notesCursor.getString(notesCursor.getColumnIndex("noteDate"));
			String strDesc = notesCursor.getString(notesCursor.getColumnIndex("description"));

			System.out.println("strTitle: " + strTitle + "strTitle: " + strTime + "strDesc: " + strDesc);
			// For example, id 7 with title Scan, date Monday and description Bring card gives
			// 7///Scan///Monday///Bring card; a null column is joined as the text null.
			arrNoteslistItems.add("" + noteId + "///" + strTitle + "///" + strTime + "///" + strDesc);
			builder.append(strTitle).append("\n");
		}
		notesCursor.close();

		myList = this.getListView();

		myListAdaptor = new CustomNotesArrayAdaptor1(this, R.layout.row_noteslist, arrNoteslistItems);
		myList.setAdapter(myListAdaptor);
		pd.dismiss();

	}

	public class CustomNotesArrayAdaptor1 extends ArrayAdapter<String> implements View.OnClickListener {
		public Context context;
		public ArrayList<String> _arrNoteslistItems;


		public CustomNotesArrayAdaptor1(Context context, int textViewResourceId, List<String> objects) {
			super(context, textViewResourceId, objects);

			this.context = context;
			// Keeps the caller's list rather than a copy, so objects must be an ArrayList or this
			// cast throws ClassCastException.
			this._arrNoteslistItems = (ArrayList<String>) objects;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// The limit -1 keeps trailing empty fields, so an empty description still gives four
			// parts.
			String[] temp = _arrNoteslistItems.get(position).split("///", -1);

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View rowView = inflater.inflate(R.layout.row_noteslist, null);

			rowView.setClickable(true);

			// Final so that the click listener below can use it when the row is tapped.
			final String note_id = temp[0];
			String strTitle = temp[1];
			String strTime = temp[2];
			String strDesc = temp[3];

			// Strips everything from each < to the nearest following >, so <i>Scan</i> becomes
			// Scan.
			strTitle = strTitle.replaceAll("\\<.*?\\>", "");
			strDesc = strDesc.replaceAll("\\<.*?\\>", "");

			// Compile regular expression
			String patternStr = "\\s+";
			String replaceStr = " ";

			Pattern pattern = Pattern.compile(patternStr);

			// Replace all occurrences of pattern in input
			Matcher matcher = pattern.matcher(strDesc);
			strDesc = matcher.replaceAll(replaceStr);

			final LinearLayout note_bg = (LinearLayout) rowView.findViewById(R.id.id_notes_bg);
			// The background image shows whether a tap on this row will delete it.
			if (isEdit) {
				System.out.println("here edit...........");
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.notes_bg_delete);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
				note_bg.setBackgroundDrawable(bitmapDrawable);

			} else {
				System.out.println("here not edit...........");
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.notes_bg);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
				note_bg.setBackgroundDrawable(bitmapDrawable);

			}
			TextView title = (TextView) rowView.findViewById(R.id.id_title);

			// Html.fromHtml still turns entities such as &amp; into characters once the tags are
			// stripped.
			title.setText(Html.fromHtml(strTitle));

			TextView time = (TextView) rowView.findViewById(R.id.id_time);
			// The date text is shown as stored, without tag stripping.
			time.setText(Html.fromHtml(strTime));

			LinearLayout listItem = (LinearLayout) rowView.findViewById(R.id.id_cusomDegree);
			// position is captured when the row is built and used later, when it is tapped.
			listItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (isEdit) {
						deleteListRow(position, note_id);

					} else {

						Intent i = new Intent(context, detailController.class);
						// The detail screen gets the raw title, date and description, with any
						// tags and line breaks.
						i.putExtra("title", temp[1]);
						i.putExtra("time", temp[2]);
						i.putExtra("desc", temp[3]);
						i.putExtra("header_title", "Notes");
						v.getContext().startActivity(i);
					}
				}
			});
			return rowView;
		}

		/**
		 * Removes the note from the shared list, redraws the rows, then deletes the database row
		 * whose id matches.
		 */
		protected void deleteListRow(final int row, final String note_id) {
			this._arrNoteslistItems.remove(row);

			notifyDataSetChanged();
			System.out.println("delete noteid:" + note_id);
			SqliteHandler sqliteHdl2 = new SqliteHandler(NotesList.this);
			sqliteHdl2.deleteNotes(note_id);

		}

		@Override
		public void onClick(View arg0) {


		}

	}
}
