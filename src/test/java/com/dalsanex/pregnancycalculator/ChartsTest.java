package com.dalsanex.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.lanvelor.chart.achartexample.AChartExample;

import org.achartengine.GraphicalActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** The sample chart intents open the pie chart screen with their seven slices. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
	/** Opens the chart screen with the intent and draws its chart. */
	private static ShadowCanvas draw(Intent intent) {
		GraphicalActivity chart = App.open(GraphicalActivity.class, intent);
		View pie = ((ViewGroup) chart.findViewById(android.R.id.content)).getChildAt(0);
		pie.layout(0, 0, 480, 800);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		pie.draw(canvas);
		return shadowOf(canvas);
	}

	private static void assertSampleChart(Intent intent) {
		assertEquals(GraphicalActivity.class.getName(), intent.getComponent().getClassName());
		ShadowCanvas canvas = draw(intent);
		assertEquals(7, canvas.getArcPaintHistoryCount());
		assertEquals(7, canvas.getTextHistoryCount());
		assertEquals(108f, canvas.getDrawnArc(0).sweepAngle, 0.01f);
		assertEquals(72f, canvas.getDrawnArc(2).sweepAngle, 0.01f);
		assertEquals(36f, canvas.getDrawnArc(6).sweepAngle, 0.01f);
		assertEquals(Color.RED, canvas.getDrawnArc(0).paint.getColor());
		assertEquals(Color.LTGRAY, canvas.getDrawnArc(6).paint.getColor());
		assertEquals("I have not been prescribed iron(20.15%)", canvas.getDrawnTextEvent(0).text);
		assertEquals("I am not pregnant at this time(20.15%)", canvas.getDrawnTextEvent(6).text);
	}

	@Test
	public void sampleChartsOpenAPieOfTheirSevenAnswers() {
		assertSampleChart(new PieChart().execute(App.context()));
		assertSampleChart(new AChartExample().execute(App.context()));
	}
}
