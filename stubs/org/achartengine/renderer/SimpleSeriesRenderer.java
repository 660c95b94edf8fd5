/*
 * Stand-in for AChartEngine's org.achartengine.renderer.SimpleSeriesRenderer, which no registry
 * here serves: the colour of one series or pie slice.
 */
package org.achartengine.renderer;

import java.io.Serializable;

public class SimpleSeriesRenderer implements Serializable {
	private int color;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
