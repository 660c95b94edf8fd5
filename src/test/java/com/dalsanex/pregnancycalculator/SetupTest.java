/*
 * Walks the first-run flow and the reminder screen through their widgets and checks what
 * DatabaseController stores afterwards. App.pickDate takes a day offset where positive values lie
 * in the past and negative ones in the future: -100 is 100 days ahead. The two date setters are
 * tested on both sides of their limits.
 */
package com.dalsanex.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** First setup, the date checks of both setters, and the reminder setup. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
	@Test
	public void nameAndDueDateAreStoredThenReminderSettingsOpens() {
		Setup setup = App.open(Setup.class);
		((EditText) setup.findViewById(R.id.namefield)).setText("Ann");
		App.click(setup, R.id.eddbutton);
		// Peeking leaves the started intent queued, and the same intent is later used to hand
		// EDDSetter's result back to Setup.
		Intent started = shadowOf(setup).peekNextStartedActivity();
		EDDSetter edd = App.follow(setup, EDDSetter.class);
		App.pickDate(edd, -100);
		assertTrue(edd.isFinishing());
		App.returnResult(edd, setup, started);

		DatabaseController dbc = new DatabaseController(setup);
		assertEquals("Ann", dbc.getName());
		assertEquals("edd", dbc.lmsOrEdd());
		// Only after the date result arrives does Setup go on to ReminderSettings and finish.
		assertEquals(".ReminderSettings", shadowOf(setup).getNextStartedActivity().getComponent().getShortClassName());
		assertTrue(setup.isFinishing());
	}

	@Test
	public void emptyNameShowsDialogAndStoresNothing() {
		Setup setup = App.open(Setup.class);
		App.click(setup, R.id.lmpbutton);
		assertEquals("Name Field Empty", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertNull(shadowOf(setup).getNextStartedActivity());
		assertFalse(new DatabaseController(setup).alreadyNamed());
	}

	/**
	 * A rejected date shows the given toast and keeps the setter open, so the user can pick again.
	 */
	private static void assertRejected(Activity setter, int daysAgo, String toast) {
		App.pickDate(setter, daysAgo);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertFalse(setter.isFinishing());
	}

	@Test
	public void dueDateMustBeFromTodayToNotMoreThan280DaysAhead() {
		new DatabaseController(App.context()).setName("Ann"); // a name but no date yet
		EDDSetter edd = App.open(EDDSetter.class);
		// One day in the past is rejected. At 282 days ahead the date is too far, while exactly
		// 280 days ahead is still accepted.
		assertRejected(edd, 1, "Your expected due date should be greater than or equal to current date.");
		assertRejected(edd, -282, "Please enter correct expected due date.");
		App.pickDate(edd, -280);
		assertEquals(Activity.RESULT_OK, shadowOf(edd).getResultCode());
		assertEquals("edd", shadowOf(edd).getResultIntent().getStringExtra("type"));
	}

	@Test
	public void periodDateMustBeFromTodayToNotMoreThan280DaysBack() {
		new DatabaseController(App.context()).setName("Ann"); // a name but no date yet
		LMPSetter lmp = App.open(LMPSetter.class);
		// Two days ahead is rejected, as is 281 days back. Today, an offset of 0, is accepted.
		assertRejected(lmp, -2, "Your last menstual date should be less than or equal to current date.");
		assertRejected(lmp, 281, "Please enter correct elast menstual date.");
		App.pickDate(lmp, 0);
		assertEquals("lmp", shadowOf(lmp).getResultIntent().getStringExtra("type"));
	}

	@Test
	public void reminderSettingsShowHelpAndStoreTheChoiceThenOpenHome() {
		App.storeProfile("Ann", "lmp", 30);
		ReminderSettings settings = App.open(ReminderSettings.class);
		App.click(settings, R.id.questionbutton);
		assertEquals("Help", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		((CheckBox) settings.findViewById(R.id.weeklybutton)).setChecked(true);
		TimePicker time = settings.findViewById(R.id.timepicker);
		time.setCurrentHour(8);
		time.setCurrentMinute(30);
		App.click(settings, R.id.donebutton);

		DatabaseController dbc = new DatabaseController(settings);
		assertFalse(dbc.isDaily());
		assertTrue(dbc.isWeekly());
		assertEquals(8, dbc.getHour());
		assertEquals(30, dbc.getMinute());
		App.follow(settings, Home.class);
	}
}
