/*
 * Collects a title and a description from the user and passes them to SqliteHandler as either a
 * checklist entry or a note, depending on the "isAdd" intent extra. The same extra sets the header
 * text at startup and picks the save path on submit, and saving closes the activity.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AddNotes extends Activity {

	private TextView tvTitle, tvDesc, headertitle, headersubtext;
	private Button submitButton;
	private String isAddType;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_notes);
		tvTitle = (TextView) findViewById(R.id.id_title);
		tvDesc = (TextView) findViewById(R.id.id_desc);
		headertitle = (TextView) findViewById(R.id.headertitle);
		headersubtext = (TextView) findViewById(R.id.headersubtext);
		submitButton = (Button) findViewById(R.id.id_submit);

		// With this empty default, a launch with no extras bundle falls through to notes mode
		// rather than checklist mode.
		isAddType = "";

		Bundle extras = getIntent().getExtras();
		if (extras != null)
			isAddType = extras.getString("isAdd").trim();

		// The comparison ignores case, so "checklist" or "CHECKLIST" also selects checklist mode.
		if (isAddType.equalsIgnoreCase("Checklist")) {
			headertitle.setText("Hospital Checklist");
			headersubtext.setText("Add your own checklist");
		} else {
			headertitle.setText("Notes");
			headersubtext.setText("Add you personal notes");
		}

		submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Both fields must be non-blank after trimming; a title of "   " counts as empty
				// and shows the toast instead of saving.
				if (!tvTitle.getText().toString().trim().equals("")
						&& !tvDesc.getText().toString().trim().equals("")) {

					if (isAddType.equalsIgnoreCase("Checklist"))
						goToAddChecklist();
					else
						goToAddNotes();

				} else {
					Toast.makeText(getApplicationContext(),
							"Please enter all the fields.", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
	}

	private void goToAddChecklist() {

		// The text passed on is the untrimmed field content, since trimming is used only for the
		// check above.
		SqliteHandler sqliteHandler = new SqliteHandler(AddNotes.this);
		sqliteHandler
				.addChecklist(tvTitle.getText().toString(), tvDesc.getText()
						.toString());

		// Closing the activity returns the user to the calling screen once the entry has been
		// handed to the handler.
		finish();
	}

	private void goToAddNotes() {

		SqliteHandler sqliteHandler = new SqliteHandler(AddNotes.this);
		sqliteHandler.addNotes(tvTitle.getText().toString(), tvDesc.getText()
				.toString());

		finish();
	}

}
