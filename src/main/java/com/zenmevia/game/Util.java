/*
 * Blends colours channel by channel, and maps a value to 1 at start and 0 at end, clamped; for
 * example, value 3 from 0 to 4 gives 0.25.
 */
package com.zenmevia.game;

public class Util {
	public static int colorTransition(int from, int to, float factor) {
		int color = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			int a = from >>> shift & 255, b = to >>> shift & 255;
			color |= (int) (a + (b - a) * factor) << shift;
		}
		return color;
	}

	public static float invertedRangePercent(float value, float start, float end) {
		return Math.max(0, Math.min(1, (value - end) / (start - end)));
	}
}
