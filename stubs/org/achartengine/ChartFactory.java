/*
 * Stand-in for AChartEngine's org.achartengine.ChartFactory, which no registry here serves: the
 * pie chart intent, which opens GraphicalActivity with the series and its renderer.
 */
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class ChartFactory {
	public static final String SERIES = "series";
	public static final String RENDERER = "renderer";

	/**
	 * Nothing checks that the series and renderer counts match here, unlike AChartEngine, which
	 * throws IllegalArgumentException.
	 */
	public static Intent getPieChartIntent(Context context, CategorySeries dataset, DefaultRenderer renderer) {
		Intent intent = new Intent(context, GraphicalActivity.class);
		intent.putExtra(SERIES, dataset);
		intent.putExtra(RENDERER, renderer);
		return intent;
	}
}
