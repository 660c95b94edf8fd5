package com.dalsanex.pregnancycalculator;

import static com.dalsanex.pregnancycalculator.App.text;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The home screen, and changing the dates and the reminders from its menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private static Intent clickAndTake(Activity screen, int id) {
		App.click(screen, id);
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void homeShowsProgressAndOpensEveryScreen() {
		App.storeProfile("Ann", "lmp", 70).setReminders(true, false, 9, 0);
		Home home = App.open(Home.class);
		assertEquals("Ann", text(home, R.id.nametext));
		assertEquals("Week 11", text(home, R.id.weektext));
		assertEquals("70 days", text(home, R.id.currentdaystext));
		assertEquals("210 days left", text(home, R.id.dayslefttext));
		assertEquals(PregNotification.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

		int[] buttons = { R.id.expfathersbutton, R.id.calindicbutton, R.id.comments_button, R.id.boybutton,
				R.id.girlbutton, R.id.id_checklist, R.id.id_notesbtn, R.id.id_game, R.id.id_feedback };
		Class<?>[] screens = { ExpectantFathers.class, CalenderBarCloseup.class, Survey.class, BabyNames.class,
				BabyNames.class, HospitalChecklist.class, NotesList.class, GameGender.class, SendFeedback.class };
		for (int i = 0; i < buttons.length; i++)
			assertEquals(screens[i].getName(), clickAndTake(home, buttons[i]).getComponent().getClassName());
		assertEquals(11, clickAndTake(home, R.id.expfathersbutton).getIntExtra("week", 0));
		assertEquals(11, clickAndTake(home, R.id.calindicbutton).getIntExtra("week", 0));
		assertEquals(70, clickAndTake(home, R.id.comments_button).getIntExtra("currentDay", 0));
		assertEquals("boys", clickAndTake(home, R.id.boybutton).getStringExtra("boysOrGirls"));
		assertEquals("girls", clickAndTake(home, R.id.girlbutton).getStringExtra("boysOrGirls"));

		App.click(home, R.id.weeklyinfobutton);
		assertEquals("Week 11", text(App.follow(home, WeeklyInformation.class), R.id.weeklyinfoheader));
	}

	@Test
	public void dueDateGivesTheSameWeekAsThePeriodDate() {
		App.storeProfile("Ann", "edd", -210).setReminders(false, false, 9, 0);
		Home home = App.open(Home.class);
		assertEquals("Week 11", text(home, R.id.weektext));
		assertEquals("210 days left", text(home, R.id.dayslefttext));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void changedDatesAreStoredAndShownOnHome() {
		App.storeProfile("Ann", "lmp", 70).setReminders(false, false, 9, 0);
		Home home = App.open(Home.class);
		assertTrue(shadowOf(home).clickMenuItem(R.id.calender));
		Intent updatesIntent = shadowOf(home).peekNextStartedActivity();
		SetupUpdates updates = App.follow(home, SetupUpdates.class);
		EditText name = updates.findViewById(R.id.namefield);
		assertEquals("Ann", name.getText().toString());
		name.setText("Beth");
		App.click(updates, R.id.lmpbutton);
		Intent lmpIntent = shadowOf(updates).peekNextStartedActivity();
		LMPSetter lmp = App.follow(updates, LMPSetter.class);
		App.pickDate(lmp, 14);
		App.returnResult(lmp, updates, lmpIntent);
		assertTrue(updates.isFinishing());
		App.returnResult(updates, home, updatesIntent);

		assertEquals("Beth", text(home, R.id.nametext));
		assertEquals("Week 3", text(home, R.id.weektext));
		assertEquals("266 days left", text(home, R.id.dayslefttext));
	}

	private static ReminderUpdates changeReminders(boolean daily, boolean weekly) {
		Home home = App.open(Home.class);
		assertTrue(shadowOf(home).clickMenuItem(R.id.notifications));
		ReminderUpdates updates = App.follow(home, ReminderUpdates.class);
		((CheckBox) updates.findViewById(R.id.dailybutton)).setChecked(daily);
		((CheckBox) updates.findViewById(R.id.weeklybutton)).setChecked(weekly);
		App.click(updates, R.id.donebutton);
		assertTrue(updates.isFinishing());
		return updates;
	}

	@Test
	public void changedRemindersAreStoredAndStopOrStartTheService() {
		App.storeProfile("Ann", "lmp", 70).setReminders(true, false, 7, 15);
		Home home = App.open(Home.class);
		shadowOf(home).clickMenuItem(R.id.notifications);
		ReminderUpdates prefilled = App.follow(home, ReminderUpdates.class);
		assertTrue(((CheckBox) prefilled.findViewById(R.id.dailybutton)).isChecked());
		assertFalse(((CheckBox) prefilled.findViewById(R.id.weeklybutton)).isChecked());
		assertEquals(7, (int) ((TimePicker) prefilled.findViewById(R.id.timepicker)).getCurrentHour());
		assertEquals(15, (int) ((TimePicker) prefilled.findViewById(R.id.timepicker)).getCurrentMinute());

		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		app.clearStartedServices();
		changeReminders(false, false);
		assertFalse(new DatabaseController(home).isDaily());
		assertEquals(PregNotification.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		app.clearStartedServices();
		changeReminders(false, true);
		assertTrue(new DatabaseController(home).isWeekly());
		assertEquals(PregNotification.class.getName(), app.getNextStartedService().getComponent().getClassName());
	}
}
