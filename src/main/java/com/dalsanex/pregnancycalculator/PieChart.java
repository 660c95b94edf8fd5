/*
 * Builds an AChartEngine pie chart Intent from seven fixed categories and seven colours; the
 * caller must start the returned Intent. buildCategoryRenderer makes one SimpleSeriesRenderer per
 * colour in the given order, and the chart matches renderers to categories by index.
 */
package com.dalsanex.pregnancycalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class PieChart extends Activity {

	
	
	
	public Intent execute(Context context) {
		DefaultRenderer renderer = buildCategoryRenderer(new int[] {
				Color.RED, Color.YELLOW,Color.BLUE,Color.GRAY,Color.GREEN,Color.MAGENTA,Color.LTGRAY, });
		
		CategorySeries categorySeries = new CategorySeries("Vehicles Chart");
		// The values add up to 100, so each slice's share of the circle equals its value; this
		// first slice is 30 of 100.
		categorySeries.add("I have not been prescribed iron(20.15%)",30);
		categorySeries.add("Prior to being pregnant(20.15%)",10);
		categorySeries.add("At the beginning of your pregnancy(20.15%)",20);
		categorySeries.add("During weeks 12-20(20.15%)",10);
		categorySeries.add("During weeks 20-30(20.15%)",10);
	    categorySeries.add("During weeks 30-delivery(20.15%)",10);
	    categorySeries.add("I am not pregnant at this time(20.15%)",10);
	
		return ChartFactory.getPieChartIntent(context, categorySeries,
				renderer);
	}

	
	
	protected DefaultRenderer buildCategoryRenderer(int[] colors) {
		DefaultRenderer renderer = new DefaultRenderer();
		// Colour order decides the slice colours: the first category is drawn red, the second
		// yellow, and so on.
		for (int color : colors) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(color);
			renderer.addSeriesRenderer(r);
		}
		
		return renderer;
	}
}
