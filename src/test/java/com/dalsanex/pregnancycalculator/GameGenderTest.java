package com.dalsanex.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/** The gender game: five dice rolled by the button or a shake, with the roll sound. */
@RunWith(RobolectricTestRunner.class)
public class GameGenderTest {
	private static final int[] DICE = { R.id.die1Button, R.id.die2Button, R.id.die3Button, R.id.die4Button, R.id.die5Button };
	private static final int[] FACES = { 0, R.drawable.die1, R.drawable.die2, R.drawable.die3, R.drawable.die4, R.drawable.die5,
			R.drawable.die6 };
	private static final String[] RESULTS = { null, "Try Again", "It's a Boy!", "It's a Girl!", "Try Again", "It's Twins!" };

	/** Checks each die's face and the result, and returns the faces rolled. */
	private static List<Integer> checkRoll(GameGender game) {
		List<Integer> faces = new ArrayList<Integer>();
		int[] count = new int[7];
		for (int id : DICE) {
			ImageView die = game.findViewById(id);
			int face = (Integer) die.getTag();
			assertEquals(FACES[face], shadowOf(die.getDrawable()).getCreatedFromResId());
			faces.add(face);
			count[face]++;
		}
		int most = 0;
		for (int c : count)
			most = Math.max(most, c);
		assertEquals(RESULTS[most], ((TextView) game.findViewById(R.id.result_text)).getText().toString());
		return faces;
	}

	private final List<DataSource> sounds = new ArrayList<DataSource>();

	@Before
	public void recordSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			return new ShadowMediaPlayer.MediaInfo(300, 0);
		});
	}

	@Test
	public void rollButtonRollsFiveDiceWithSoundAndResult() {
		GameGender game = App.open(GameGender.class);
		ViewGroup screen = (ViewGroup) game.findViewById(R.id.result_text).getParent();
		List<Integer> faces = new ArrayList<Integer>();
		for (int roll = 0; roll < 50; roll++) {
			screen.getChildAt(screen.getChildCount() - 1).performClick();
			faces.addAll(checkRoll(game));
		}
		assertEquals(50, sounds.size());
		assertTrue("a six is rolled", faces.contains(6));
	}

	/** Sends accelerometer readings more than the game's 100 ms sampling apart. */
	private static void move(SensorManager sensors, Sensor accelerometer, float[]... readings) throws InterruptedException {
		for (float[] reading : readings) {
			Thread.sleep(150);
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(reading).setTimestamp(1).build());
		}
		App.idle();
	}

	@Test
	public void shakeRollsTheDiceAlsoAfterPauseAndResume() throws InterruptedException {
		SensorManager sensors = (SensorManager) App.context().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ActivityController<GameGender> screen = Robolectric.buildActivity(GameGender.class).setup();
		move(sensors, accelerometer, new float[] { 0.3f, 0.2f, 9.8f }, new float[] { 22, 17, 9.8f });
		checkRoll(screen.get());
		assertEquals(1, sounds.size());

		screen.pause().resume();
		move(sensors, accelerometer, new float[] { -22, -17, 9.8f });
		checkRoll(screen.get());
		assertEquals(2, sounds.size());
	}
}
