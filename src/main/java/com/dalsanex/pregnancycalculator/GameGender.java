/*
 * A dice game that shows "boy", "girl", "twins" or "try again" based on the largest group of
 * matching faces among five random dice. A roll starts from the button handler or from a shake
 * detected by the accelerometer, which is listened to only between onResume and onPause. Each roll
 * plays a sound and hides the old result. It then draws and animates five dice, storing each face
 * in its view's tag. mostOfAKind reads those tags back to pick the result, so the tags are shared
 * state and all five must be set before it runs.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Random;

public class GameGender extends Activity implements SensorListener{
	
	private SensorManager sensorMgr;
	private float last_x,last_y,last_z;
	/**
	 * Compared against the scaled speed computed in onSensorChanged.
	 */
	private static final int SHAKE_THRESHOLD = 800;
	/**
	 * Starting at -1 makes the first reading pass the 100 ms gate; the huge elapsed time then
	 * makes the speed tiny, so the first reading never counts as a shake.
	 */
	private long lastUpdate = -1;
	private float x,y,z;
	/**
	 * Index 0 repeats the first image so faces 1 to 6 can index the array directly; a roll never
	 * uses index 0.
	 */
	private int[] arrDieImages = { R.drawable.die1, R.drawable.die1, R.drawable.die2,
			R.drawable.die3, R.drawable.die4, R.drawable.die5, R.drawable.die6 };
	private Animation rotateAnimation;
	private Animation fadeInAnimation;
	private ImageView die1Button;
	private ImageView die2Button;
	private ImageView die3Button;
	private ImageView die4Button;
	private ImageView die5Button;
	private ImageView result_questionmark;
	private ImageView result_boy;
	private ImageView result_girl;
	private TextView result_text;
	private int mostOfAKind;
	


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);

		die1Button = (ImageView) findViewById(R.id.die1Button);
		die2Button = (ImageView) findViewById(R.id.die2Button);
		die3Button = (ImageView) findViewById(R.id.die3Button);
		die4Button = (ImageView) findViewById(R.id.die4Button);
		die5Button = (ImageView) findViewById(R.id.die5Button);
		result_boy=(ImageView) findViewById(R.id.id_boy);
		result_questionmark=(ImageView) findViewById(R.id.id_questionmark);
		result_girl=(ImageView) findViewById(R.id.id_girl);
		result_text=(TextView)findViewById(R.id.result_text);

		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.intro_anim);
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_anim);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		// Returns false when the device cannot deliver accelerometer readings through this
		// SensorListener interface.
		boolean accelSupported = sensorMgr.registerListener(this,
				SensorManager.SENSOR_ACCELEROMETER,
				SensorManager.SENSOR_DELAY_GAME);

		if (!accelSupported) {
			sensorMgr.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
		}

	}

	/**
	 * Fits the signature of a View click handler and rolls exactly as a shake does.
	 */
	public void rollBtnClicked(View view) {
		shakeDetected();
	}

	public void shakeDetected() {
		audioPlayer();
		result_boy.setVisibility(View.GONE);
		result_questionmark.setVisibility(View.GONE);
		result_girl.setVisibility(View.GONE);
		for(int i=1;i<=5;i++){
			Random r = new Random();
			// nextInt(6)+1 gives a face from 1 to 6.
			int nr = r.nextInt(6) + 1;				
			System.out.println("You got number "+nr);
			switch(i){
			case 1:
				die1Button.startAnimation(rotateAnimation);
				die1Button.setImageResource(arrDieImages[nr]);
				die1Button.setTag(nr);
				break;
			case 2:
				die2Button.startAnimation(rotateAnimation);
				die2Button.setImageResource(arrDieImages[nr]);
				die2Button.setTag(nr);
				break;
			case 3:
				die3Button.startAnimation(rotateAnimation);
				die3Button.setImageResource(arrDieImages[nr]);
				die3Button.setTag(nr);
				break;
			case 4:
				die4Button.startAnimation(rotateAnimation);
				die4Button.setImageResource(arrDieImages[nr]);
				die4Button.setTag(nr);
				break;
			case 5:
				die5Button.startAnimation(rotateAnimation);
				die5Button.setImageResource(arrDieImages[nr]);
				die5Button.setTag(nr);
				break;

			}
		}
		
		// Case 1 is reached when all five dice differ.
		mostOfAKind=mostOfAKind();
		// The most-of-a-kind count maps to a result. Example: faces 3,3,5,5,1 give 2, which means
		// boy; 2,2,2,6,6 give 3, which means girl; four alike means try again; five alike means
		// twins.
		switch (mostOfAKind) {
		case 1:
			result_boy.setVisibility(View.GONE);
			result_questionmark.startAnimation(fadeInAnimation);
			result_questionmark.setVisibility(View.VISIBLE);
			result_girl.setVisibility(View.GONE);
			result_text.setText("Try Again");
			break;
		case 2:
			result_boy.startAnimation(fadeInAnimation);
			result_boy.setVisibility(View.VISIBLE);
			result_questionmark.setVisibility(View.GONE);
			result_girl.setVisibility(View.GONE);
			result_text.setText("It's a Boy!");
			break;
		case 3:
			result_girl.setVisibility(View.VISIBLE);
			result_boy.setVisibility(View.GONE);
			result_questionmark.setVisibility(View.GONE);
			result_girl.startAnimation(fadeInAnimation);
			result_text.setText("It's a Girl!");
			break;
		case 4:
			result_boy.setVisibility(View.GONE);
			result_questionmark.startAnimation(fadeInAnimation);
			result_questionmark.setVisibility(View.VISIBLE);
			result_girl.setVisibility(View.GONE);
			result_text.setText("Try Again");
			break;
		case 5:
			result_boy.startAnimation(fadeInAnimation);
			result_girl.startAnimation(fadeInAnimation);
			result_boy.setVisibility(View.VISIBLE);
			result_questionmark.setVisibility(View.GONE);
			result_girl.setVisibility(View.VISIBLE);
			result_text.setText("It's Twins!");
			break;
		}
	}

	private int mostOfAKind(){
		// Every face in the roll occurs at least once, so the count cannot fall below 1.
		int mostOfKind=1;
		// For each face value, count how many of the five dice show it, and keep the largest
		// count.
		for(int side=1;side<=6;side++){
			int numberOfSameDie=0;
			for(int die=1;die<=5;die++){
				switch (die) {
				case 1:
					// The tag is unboxed to int, so the comparison is by value rather than by
					// Integer identity.
					if((Integer)die1Button.getTag()==side)
						numberOfSameDie++;
					break;
				case 2:
					if((Integer)die2Button.getTag()==side)
						numberOfSameDie++;
					break;
				case 3:
					if((Integer)die3Button.getTag()==side)
						numberOfSameDie++;
					break;
				case 4:
					if((Integer)die4Button.getTag()==side)
						numberOfSameDie++;
					break;
				case 5:
					if((Integer)die5Button.getTag()==side)
						numberOfSameDie++;
					break;
				}
			}
			if(numberOfSameDie>mostOfKind)
				mostOfKind=numberOfSameDie;
		}
		return mostOfKind;
	}
	

	@Override
	protected void onPause() {
		// The listener is registered again in onResume.
		if (sensorMgr != null) {
			sensorMgr.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
			sensorMgr = null;
		}
		super.onPause();
	}

		/**
		 * The interface requires this method; accuracy changes are ignored.
		 */
		@Override
		public void onAccuracyChanged(int sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(int sensor, float[] values) {
			if (sensor == SensorManager.SENSOR_ACCELEROMETER) {

				long curTime = System.currentTimeMillis();

				// Readings closer than 100 ms to the last accepted one are dropped, which
				// throttles shake checks.
				if ((curTime - lastUpdate) > 100) {
					long diffTime = (curTime - lastUpdate);
					lastUpdate = curTime;

					x = values[SensorManager.DATA_X];
					y = values[SensorManager.DATA_Y];
					z = values[SensorManager.DATA_Z];

					// The change in the summed axes is divided by the elapsed milliseconds and
					// scaled. Example: a change of 10 over 100 ms gives 10 / 100 × 10000 = 1000,
					// which exceeds 800 and triggers a roll.
					float speed = Math.abs(x + y + z - last_x - last_y - last_z)
							/ diffTime * 10000;

					if (speed > SHAKE_THRESHOLD) {
						shakeDetected();
					}
					// The baseline updates on every accepted reading, so each check compares only
					// against the previous accepted sample.
					last_x = x;
					last_y = y;
					last_z = z;
				}
			}
		}	
		
		
		
		public void audioPlayer(){
			// A new player is created on every roll and releases itself when the sound ends.
			MediaPlayer mp = new MediaPlayer();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			try {
				AssetFileDescriptor afd= getAssets().openFd("roll.wav");
				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// prepare blocks until the sound is ready, so start can follow at once; errors
				// from either block are only printed.
				mp.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mp.start();
		}

}
