/*
 * Stand-in for AChartEngine's org.achartengine.GraphicalActivity, which no registry here serves:
 * shows the intent's series as a pie, one slice per category sized by its share of the values, in
 * its renderer's colour, with each category's label in a legend below.
 */
package org.achartengine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CategorySeries series = (CategorySeries) getIntent().getSerializableExtra(ChartFactory.SERIES);
		DefaultRenderer renderer = (DefaultRenderer) getIntent().getSerializableExtra(ChartFactory.RENDERER);
		// This stub takes its title from the series and draws its own simple pie view.
		// AChartEngine's GraphicalActivity instead reads a serialized chart and a separate title
		// from the intent and shows them in a GraphicalView.
		setTitle(series.getTitle());
		setContentView(new PieView(this, series, renderer));
	}

	static class PieView extends View {
		private final CategorySeries series;
		private final DefaultRenderer renderer;
		private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		PieView(Context context, CategorySeries series, DefaultRenderer renderer) {
			super(context);
			this.series = series;
			this.renderer = renderer;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float size = Math.min(getWidth(), getHeight()) * 0.6f;
			float line = getResources().getDisplayMetrics().scaledDensity * 16;
			RectF pie = new RectF((getWidth() - size) / 2, line, (getWidth() + size) / 2, line + size);
			double total = 0;
			for (int i = 0; i < series.getItemCount(); i++)
				total += series.getValue(i);
			float angle = -90;
			textPaint.setTextSize(line * 0.8f);
			textPaint.setColor(Color.WHITE);
			for (int i = 0; i < series.getItemCount(); i++) {
				Paint slice = new Paint(Paint.ANTI_ALIAS_FLAG);
				slice.setColor(renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount()).getColor());
				float sweep = total > 0 ? (float) (series.getValue(i) * 360 / total) : 0;
				canvas.drawArc(pie, angle, sweep, true, slice);
				angle += sweep;
				float y = pie.bottom + line * (i + 1.5f);
				canvas.drawRect(line, y - line * 0.7f, line * 1.7f, y, slice);
				canvas.drawText(series.getCategory(i), line * 2.2f, y, textPaint);
			}
		}
	}
}
