/*
 * Drives the checklist and notes screens under Robolectric through their own buttons and rows,
 * then checks both what the list adapter shows and what SqliteHandler stores. The helpers share
 * one pattern: add goes through edit mode to AddNotes and back, and open clicks a row's
 * id_cusomDegree view. Once the list is in edit mode, that same click deletes the row. A fresh
 * checklist holds five items and fresh notes none, so new items land at index 5 and 0.
 */
package com.dalsanex.pregnancycalculator;

import static com.dalsanex.pregnancycalculator.App.count;
import static com.dalsanex.pregnancycalculator.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The hospital checklist and the notes: list, add through AddNotes, open the detail, delete. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/**
	 * Asks the adapter for a new row view with no recycled view, so any position can be read
	 * without laying the list out. Each call gives a separate view.
	 */
	private static View row(ListActivity screen, int position) {
		ListView list = screen.getListView();
		return list.getAdapter().getView(position, null, list);
	}

	/** The edit button's text, then "+ Add" if the add button shows. */
	private static String buttons(Activity list) {
		return text(list, R.id.edit_button)
				+ (list.findViewById(R.id.add_button).getVisibility() == View.VISIBLE ? " + Add" : "");
	}

	/**
	 * Adds an item as a user does: the edit button, which reads "Add" as after Done, then the add
	 * button; back on the list, Done.
	 */
	private static void add(ActivityController<? extends ListActivity> list, String title, String desc) {
		// The list must start out of edit mode; "Done + Add" after the click shows that the edit
		// button toggles and reveals the add button.
		assertEquals("Add", buttons(list.get()));
		App.click(list.get(), R.id.edit_button);
		assertEquals("Done + Add", buttons(list.get()));
		App.click(list.get(), R.id.add_button);
		AddNotes add = App.follow(list.get(), AddNotes.class);
		((EditText) add.findViewById(R.id.id_title)).setText(title);
		((EditText) add.findViewById(R.id.id_desc)).setText(desc);
		App.click(add, R.id.id_submit);
		assertEquals(true, add.isFinishing());
		// Stopping and resuming the list stands in for coming back from AddNotes. The count checks
		// made after add rely on the list showing the new item by this point.
		list.pause().stop().restart().resume();
		// Leaves edit mode again, so the next add finds "Add" as at the start.
		App.click(list.get(), R.id.edit_button);
		assertEquals("Add", buttons(list.get()));
	}

	/** Opens the row's detail screen. */
	private static Activity open(ListActivity list, int position) {
		row(list, position).findViewById(R.id.id_cusomDegree).performClick();
		return App.follow(list, detailController.class);
	}

	@Test
	public void checklistListsAddsOpensAndDeletesItems() {
		ActivityController<HospitalChecklist> controller = Robolectric.buildActivity(HospitalChecklist.class).setup();
		HospitalChecklist checklist = controller.get();
		assertEquals(5, checklist.getListView().getAdapter().getCount());
		assertEquals("Hospital bag", text(row(checklist, 0), R.id.id_title));

		// The description holds a double space and a newline: the row shows it collapsed to single
		// spaces, while the detail's WebView gets it unchanged.
		add(controller, "Snacks", "Something  to\neat");
		assertEquals(6, checklist.getListView().getAdapter().getCount());
		assertEquals("Something to eat", text(row(checklist, 5), R.id.id_desc));
		// Checklist items go to their own table; the notes table stays empty.
		assertEquals(0, count(new SqliteHandler(checklist).getNoteslist()));

		Activity detail = open(checklist, 5);
		assertEquals("Hospital checklist", text(detail, R.id.header_title));
		assertEquals("Snacks", text(detail, R.id.headerTitle));
		assertEquals("Something  to\neat", shadowOf((android.webkit.WebView) detail.findViewById(R.id.id_web))
				.getLastLoadDataWithBaseURL().data);

		// In edit mode the row click deletes instead of opening. Removing "Hospital bag" leaves
		// five rows in both the list and the database, and "Documents" moves to the top.
		App.click(checklist, R.id.edit_button);
		row(checklist, 0).findViewById(R.id.id_cusomDegree).performClick();
		assertEquals(5, checklist.getListView().getAdapter().getCount());
		assertEquals(5, count(new SqliteHandler(checklist).getChecklistInfo()));
		assertEquals("Documents", text(row(checklist, 0), R.id.id_title));
	}

	@Test
	public void notesAreAddedWithTodaysDateOpenedAndDeleted() {
		ActivityController<NotesList> controller = Robolectric.buildActivity(NotesList.class).setup();
		NotesList notes = controller.get();
		assertEquals(0, notes.getListView().getAdapter().getCount());
		add(controller, "Kicks", "Felt the first kick");
		assertEquals(1, notes.getListView().getAdapter().getCount());
		assertEquals("Kicks", text(row(notes, 0), R.id.id_title));
		// The time column holds the day the note was added, in the default locale's date format,
		// so it is compared with today.
		assertEquals(DateFormat.getDateInstance().format(new Date()), text(row(notes, 0), R.id.id_time));
		assertEquals(5, count(new SqliteHandler(notes).getChecklistInfo()));

		Activity detail = open(notes, 0);
		assertEquals("Notes", text(detail, R.id.header_title));
		assertEquals("Kicks", text(detail, R.id.headerTitle));

		App.click(notes, R.id.edit_button);
		row(notes, 0).findViewById(R.id.id_cusomDegree).performClick();
		assertEquals(0, notes.getListView().getAdapter().getCount());
		assertEquals(0, count(new SqliteHandler(notes).getNoteslist()));
	}

	@Test
	public void itemsWithAnEmptyDescriptionAreListedAndOpened() {
		// Both items are stored straight into the database before either screen is created, so the
		// lists load them at start. An empty description must not break the row or the detail.
		new SqliteHandler(App.context()).addNotes("Scan", "");
		new SqliteHandler(App.context()).addChecklist("Pillow", "");
		NotesList notes = App.open(NotesList.class);
		assertEquals("Scan", text(open(notes, 0), R.id.headerTitle));
		HospitalChecklist checklist = App.open(HospitalChecklist.class);
		assertEquals("Pillow", text(open(checklist, 5), R.id.headerTitle));
	}

	@Test
	public void addItemWithAnEmptyFieldShowsToastAndStoresNothing() {
		// The isAdd extra names the list the item is for and shows as the screen's heading.
		AddNotes add = App.open(AddNotes.class, new Intent(App.context(), AddNotes.class).putExtra("isAdd", "Notes"));
		assertEquals("Notes", text(add, R.id.headertitle));
		((EditText) add.findViewById(R.id.id_title)).setText("Title only");
		((EditText) add.findViewById(R.id.id_desc)).setText("   ");
		App.click(add, R.id.id_submit);
		assertEquals("Please enter all the fields.", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertEquals(0, count(new SqliteHandler(add).getNoteslist()));
	}
}
