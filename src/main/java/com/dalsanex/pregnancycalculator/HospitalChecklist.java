/*
 * Lists hospital checklist entries read from SqliteHandler and lets the user open, add or delete
 * them. showChecklist packs each database row into one string of id, title and description joined
 * by ///, and CustomArrayAdaptorNew splits that string back apart when it draws a row. The isEdit
 * flag is flipped by the edit button and read by the adapter: in edit mode a tapped row is deleted
 * from the list and the database, and otherwise detailController opens with the row's text. The
 * checklist is read in onCreate and again in onRestart, so entries added through AddNotes appear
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

public class HospitalChecklist extends ListActivity {
	Context context = this;
	/**
	 * Read by the adapter on every getView call, so after it changes the list must be redrawn for
	 * the row backgrounds and tap behaviour to follow it.
	 */
	boolean isEdit;
	ListView myList = null;

	public CustomArrayAdaptorNew myListAdaptor;

	/**
	 * Holds one packed id///title///description string per entry; the adapter keeps this same list
	 * object, so rows it removes are removed here too.
	 */
	public final ArrayList<String> arrChecklistItems = new ArrayList<String>();

	public ProgressDialog pd;
	private SqliteHandler sqliteHdl;
	private Button editButton;
	private Button addButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hosp_checklist);

		// Shown before the first load; showChecklist dismisses it once the adapter is set.
		pd = ProgressDialog.show(this, "", "Loading hospital checklist...", true);
		/************************ Add Button **********************************/
		addButton = (Button) findViewById(R.id.add_button);

		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToAddChecklist();

			}
		});


		sqliteHdl = new SqliteHandler(this);
		// The cursor is handed to showChecklist, which reads it to the end and closes it.
		Cursor checklistCursor = sqliteHdl.getChecklistInfo();

		showChecklist(checklistCursor);

		editButton = (Button) findViewById(R.id.edit_button);
		editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToEditChecklist();
			}
		});

	}


	/**
	 * Flips edit mode: in edit mode the add button shows and the edit button reads Done; otherwise
	 * the add button is gone and the edit button reads Add.
	 */
	protected void goToEditChecklist() {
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

	@Override
	protected void onRestart() {
		super.onRestart();

		// Reloads from the database on every return to this screen, rebuilding both the list and
		// the adapter.
		sqliteHdl = new SqliteHandler(this);
		Cursor checklistCursor = sqliteHdl.getChecklistInfo();
		showChecklist(checklistCursor);

	}

	private void goToAddChecklist() {
		Intent myIntent = new Intent(this, AddNotes.class);
		// The isAdd extra tells AddNotes which kind of entry to create.
		myIntent.putExtra("isAdd", "Checklist");
		startActivity(myIntent);

	}


	/**
	 * Rebuilds arrChecklistItems from the cursor, closes the cursor, then installs a new adapter
	 * over the refilled list.
	 */
	private void showChecklist(Cursor checklistCursor) {
		StringBuilder builder = new StringBuilder();
		arrChecklistItems.clear();
		while (checklistCursor.moveToNext()) {
			int checklist_id = checklistCursor.getInt(checklistCursor.getColumnIndex("cid"));
			String strTitle = checklistCursor.getString(checklistCursor.getColumnIndex("strChecklistTitle"));
			String strDesc = checklistCursor.getString(checklistCursor.getColumnIndex("strChecklistDesc"));

			// For example, id 4 with title Bag and description Clothes gives 4///Bag///Clothes; a
			// null column is joined as the text null.
			arrChecklistItems.add("" + checklist_id + "///" + strTitle + "///" + strDesc);
			builder.append(strTitle).append("\n");
		}
		checklistCursor.close();

		myList = this.getListView();

		myListAdaptor = new CustomArrayAdaptorNew(this, R.layout.row_checklist, arrChecklistItems);
		myList.setAdapter(myListAdaptor);
		pd.dismiss();

	}

	public class CustomArrayAdaptorNew extends ArrayAdapter<String> implements View.OnClickListener {
		public Context context;
		public ArrayList<String> _arrChecklistItems;


		public CustomArrayAdaptorNew(Context context, int textViewResourceId, List<String> objects) {
			super(context, textViewResourceId, objects);

			this.context = context;
			// Keeps the caller's list rather than a copy, so objects must be an ArrayList or this
			// cast throws ClassCastException.
			this._arrChecklistItems = (ArrayList<String>) objects;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// The limit -1 keeps trailing empty fields, so an empty description still gives three
			// parts.
			String[] temp = _arrChecklistItems.get(position).split("///", -1);

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			final View rowView = inflater.inflate(R.layout.row_checklist, null);

			rowView.setClickable(true);

			final LinearLayout checklist_bg = (LinearLayout) rowView.findViewById(R.id.checklist_bg);
			// The background image shows whether a tap on this row will delete it.
			if (isEdit) {
				System.out.println("here edit...........");
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.checklist_bg_del);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
				checklist_bg.setBackgroundDrawable(bitmapDrawable);

			} else {
				System.out.println("here not edit...........");
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.news_bg);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
				checklist_bg.setBackgroundDrawable(bitmapDrawable);
			}

			String cid = temp[0];
			String strTitle = temp[1];
			String strDesc = temp[2];

			// Strips everything from each < to the nearest following >, so <b>Bag</b> becomes Bag.
			strTitle = strTitle.replaceAll("\\<.*?\\>", "");
			strDesc = strDesc.replaceAll("\\<.*?\\>", "");

			// Compile regular expression
			String patternStr = "\\s+";
			String replaceStr = " ";

			Pattern pattern = Pattern.compile(patternStr);

			// Replace all occurrences of pattern in input
			Matcher matcher = pattern.matcher(strDesc);
			// Collapses every run of whitespace, newlines included, into one space, so a
			// description written over several lines shows as a single line.
			strDesc = matcher.replaceAll(replaceStr);

			TextView title = (TextView) rowView.findViewById(R.id.id_title);

			// Html.fromHtml still turns entities such as &amp; into characters after the tags are
			// gone.
			title.setText(Html.fromHtml(strTitle));

			TextView desc = (TextView) rowView.findViewById(R.id.id_desc);
			desc.setText(Html.fromHtml(strDesc));

			LinearLayout listItem = (LinearLayout) rowView.findViewById(R.id.id_cusomDegree);
			// position and cid are captured when the row is built and used later, when it is
			// tapped.
			listItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (isEdit) {
						deleteListRow(position, cid);
					} else {

						Intent i = new Intent(context, detailController.class);
						// The detail screen gets the unstripped title and description, with any
						// tags and line breaks.
						i.putExtra("title", temp[1]);
						i.putExtra("desc", temp[2]);
						i.putExtra("header_title", "Hospital checklist");
						v.getContext().startActivity(i);

					}
				}
			});
			return rowView;

		}

		/**
		 * Removes the entry from the shared list, redraws the rows, then deletes the database row
		 * whose cid matches.
		 */
		protected void deleteListRow(final int row, final String cid) {
			this._arrChecklistItems.remove(row);

			notifyDataSetChanged();
			System.out.println("delete checklist:" + cid);
			SqliteHandler sqliteHdl2 = new SqliteHandler(HospitalChecklist.this);
			sqliteHdl2.deleteChecklist(cid);

		}

		@Override
		public void onClick(View arg0) {

		}
	}

}
