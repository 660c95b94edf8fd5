/*
 * Stores a profile with a reminder time, starts PregNotification and lets its background check run
 * once on a real thread. The test then reads the posted notifications from Robolectric's
 * notification manager. The reminder is set either for the current minute or thirty minutes later.
 */
package com.dalsanex.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The reminder service posts the daily reminder when the clock reaches the stored time. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	/** Creates the service as Android does and lets its clock check run once. */
	private ShadowNotificationManager runOnce(int minutesFromNow) throws InterruptedException {
		// Near the end of a minute, waits into the next one, so the stored minute and the
		// service's check fall in the same minute.
		if (Calendar.getInstance().get(Calendar.SECOND) >= 58)
			Thread.sleep(3000);
		Calendar at = Calendar.getInstance();
		at.add(Calendar.MINUTE, minutesFromNow);
		App.storeProfile("Ann", "lmp", 70).setReminders(true, false, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
		Thread[] loop = new Thread[1];
		// Runs the service's AsyncTask work on a thread the test keeps, so it can wait for it and
		// stop it.
		ShadowPausedAsyncTask.overrideExecutor(task -> (loop[0] = new Thread(task)).start());
		ServiceController<PregNotification> service = Robolectric.buildService(PregNotification.class).create();
		// A timed wait is taken as the sign that the loop has made its first check and is pausing
		// before the next.
		while (loop[0].getState() != Thread.State.TIMED_WAITING)
			Thread.sleep(10);
		App.idle();
		// Destroying the service and interrupting the thread keep the loop from outliving the
		// test.
		service.destroy();
		loop[0].interrupt();
		return shadowOf((NotificationManager) App.context().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void dailyReminderIsPostedAtTheStoredTime() throws InterruptedException {
		ShadowNotificationManager notifications = runOnce(0);
		Notification daily = notifications.getNotification(1);
		assertEquals("Daily Neevo DHA Reminder", daily.tickerText);
		TextView body = daily.contentView.apply(App.context(), new FrameLayout(App.context()))
				.findViewById(R.id.notification_text);
		assertEquals("Don’t forget to take your NeevoDHA.", body.getText().toString());
	}

	@Test
	public void nothingIsPostedAtAnotherMinute() throws InterruptedException {
		assertEquals(0, runOnce(30).size());
	}
}
