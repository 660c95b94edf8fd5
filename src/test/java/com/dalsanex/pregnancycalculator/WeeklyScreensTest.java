/*
 * Opens each weekly screen with a week extra, then checks its texts, its pictures and the previous
 * and next buttons. Paging starts a new screen for the neighbouring week and finishes the current
 * one. At week 1 the previous button does nothing, and at week 40 the next button does nothing.
 * Pictures are compared by the resource id Robolectric records for a drawable.
 */
package com.dalsanex.pregnancycalculator;

import static com.dalsanex.pregnancycalculator.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Weekly information, expectant fathers and the calendar close-up, each opened for a week. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyScreensTest {
	/**
	 * The week travels as an int extra named "week", which each screen reads on creation.
	 */
	static <T extends Activity> T openWeek(Class<T> screen, int week) {
		return App.open(screen, new Intent(App.context(), screen).putExtra("week", week));
	}

	private static int resourceOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void weeklyInformationShowsTheWeeksTextReminderAndPicture() {
		WeeklyInformation info = openWeek(WeeklyInformation.class, 12);
		assertEquals("Week 12", text(info, R.id.weeklyinfoheader));
		assertTrue(text(info, R.id.weeklyinfo).startsWith("The vocal chords of your baby"));
		assertTrue(text(info, R.id.weeklyreminder).startsWith("Limit the amount of simple sugars"));
		// Week 12 shows the smweeks12_17 picture.
		assertEquals(R.drawable.smweeks12_17, resourceOf(((ImageView) info.findViewById(R.id.weeklyimage)).getDrawable()));
	}

	@Test
	public void weeklyInformationPagesBetweenWeeks1And40() {
		WeeklyInformation first = openWeek(WeeklyInformation.class, 1);
		// Week 1 has no earlier week, so nothing is started.
		App.click(first, R.id.lastweekbutton);
		assertNull(shadowOf(first).getNextStartedActivity());
		// The next button opens a new screen for week 2 and finishes this one.
		App.click(first, R.id.nextweekbutton);
		assertEquals("Week 2", text(App.follow(first, WeeklyInformation.class), R.id.weeklyinfoheader));
		assertTrue(first.isFinishing());

		WeeklyInformation last = openWeek(WeeklyInformation.class, 40);
		assertTrue(text(last, R.id.weeklyinfo).startsWith("The lungs are now more mature"));
		App.click(last, R.id.nextweekbutton);
		assertNull(shadowOf(last).getNextStartedActivity());
	}

	@Test
	public void expectantFathersShowsTheWeekFromTheDatabaseAndPages() {
		ExpectantFathers fathers = openWeek(ExpectantFathers.class, 12);
		assertEquals("Week 12", text(fathers, R.id.weeklyinfoheader));
		// These texts come from the app's database rather than from fixed strings in the screen.
		assertEquals("The first trimester is nearly over.", text(fathers, R.id.weeklyinfo));
		assertEquals("Join in the first ultrasound if you can.", text(fathers, R.id.weeklyreminder));
		assertEquals("Reflexes such as sucking are developing.", text(fathers, R.id.funfact));
		App.click(fathers, R.id.lastweekbutton);
		// The previous button goes back one week, from 12 to 11.
		assertEquals("Week 11", text(App.follow(fathers, ExpectantFathers.class), R.id.weeklyinfoheader));

		ExpectantFathers last = openWeek(ExpectantFathers.class, 40);
		assertEquals("The due date is here!", text(last, R.id.weeklyinfo));
		App.click(last, R.id.nextweekbutton);
		assertNull(shadowOf(last).getNextStartedActivity());
	}

	@Test
	public void calendarIndicatorMovesToTheWeek() {
		CalenderBarCloseup middle = openWeek(CalenderBarCloseup.class, 20);
		TextView indicator = middle.findViewById(R.id.largeweektext);
		assertEquals("Week 20", indicator.getText().toString());
		// Week 20 uses the middle indicator background, while week 35 uses the right one.
		assertEquals(R.drawable.middle_week_indicator, resourceOf(indicator.getBackground()));
		// The indicator's left padding for week 20 is pinned at 171 px.
		assertEquals(171, middle.findViewById(R.id.largecalindic).getPaddingLeft());

		indicator = openWeek(CalenderBarCloseup.class, 35).findViewById(R.id.largeweektext);
		assertEquals("Week 35", indicator.getText().toString());
		assertEquals(R.drawable.right_week_indicator, resourceOf(indicator.getBackground()));
	}
}
