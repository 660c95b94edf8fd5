/*
 * Builds an AChartEngine pie-chart intent from seven fixed, labelled slices, each coloured by the
 * renderer at the same position. The caller must start the returned intent itself.
 */
package com.lanvelor.chart.achartexample;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class AChartExample extends Activity {
	public Intent execute(Context context)
	{
		// Colours pair with slices by position: red goes to the first slice, and light grey goes
		// to the seventh.
		DefaultRenderer renderer = buildCategoryRenderer(new int[] { Color.RED, Color.YELLOW, Color.BLUE,Color.GRAY,Color.GREEN,Color.MAGENTA,Color.LTGRAY });
		CategorySeries categorySeries = new CategorySeries("Vehicles Chart");
		// The values sum to 100, so each slice's share is its value in percent; this slice is 30%.
		// The percentages in the labels are fixed text and are not computed from the values.
		categorySeries.add("I have not been prescribed iron(20.15%)", 30);
		categorySeries.add("Prior to being pregnant(20.15%)", 10);
		categorySeries.add("At the beginning of your pregnancy(20.15%)", 20);
		categorySeries.add("During weeks 12-20(20.15%)", 10);
		categorySeries.add("During weeks 20-30(20.15%)", 10);
		categorySeries.add("During weeks 30-delivery(20.15%)",10);	
		categorySeries.add("I am not pregnant at this time(20.15%)", 10);		

		return ChartFactory.getPieChartIntent(context, categorySeries, renderer);
	}

	/**
	 * Adds one SimpleSeriesRenderer per colour, in array order.
	 */
	protected DefaultRenderer buildCategoryRenderer(int[] colors) {
		DefaultRenderer renderer = new DefaultRenderer();
		for (int color : colors) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(color);


			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}


}
