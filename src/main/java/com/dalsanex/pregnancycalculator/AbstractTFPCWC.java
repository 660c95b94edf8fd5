package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.os.Bundle;

/**
 * Abstract class that all activities which use ThreadForPausingCallerWithCallback should extend
 */
public abstract class AbstractTFPCWC extends Activity implements ThreadForPausingCallerWithCallback{
	/**
	 * Passes onCreate through to the superclass
	 */
	public void onCreate(Bundle savedInstanceState) {
		// Only forwards to the superclass; subclasses still supply the
		// ThreadForPausingCallerWithCallback methods themselves.
		super.onCreate(savedInstanceState);
	}
}
