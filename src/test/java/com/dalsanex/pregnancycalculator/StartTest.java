/*
 * Runs SplashPage with its AsyncTask held back, then releases it and reads which screen the splash
 * started. The stored profile and reminder settings decide the target.
 */
package com.dalsanex.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starting the app: SplashPage waits 3 s, then opens the screen the stored state calls for. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private String start() {
		// Holds the splash's background task so that nothing starts before runAll.
		PausedExecutorService pause = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(pause);
		Activity splash = Robolectric.buildActivity(SplashPage.class).setup().get();
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		long begin = System.currentTimeMillis();
		// The three-second wait happens here, which the elapsed-time check confirms.
		pause.runAll();
		App.idle();
		assertTrue(System.currentTimeMillis() - begin >= 3000);
		assertTrue(splash.isFinishing());
		String reached = shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName();
		System.out.println("SplashPage -> " + reached);
		return reached;
	}

	@Test
	public void freshInstallReachesSetup() {
		assertEquals(".Setup", start());
	}

	@Test
	public void storedNameWithoutRemindersReachesReminderSettings() {
		App.storeProfile("Ann", "lmp", 30);
		assertEquals(".ReminderSettings", start());
	}

	@Test
	public void storedNameAndRemindersReachHome() {
		// Any stored reminder choice, even with both reminders off, is enough to reach Home.
		App.storeProfile("Ann", "lmp", 30).setReminders(false, false, 9, 0);
		assertEquals(".Home", start());
	}
}
