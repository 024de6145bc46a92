/*
 * Persists only the chosen set index, defaulting to 0, in private preferences; swayLevel and
 * grassRowCount are plain fields and are not saved.
 */
package com.fenrovo.flowers;

import android.content.Context;
import android.content.SharedPreferences;

public class FlowerSettings {
	public int swayLevel, grassRowCount;
	private final SharedPreferences preferences;

	public FlowerSettings(Context context) {
		preferences = context.getSharedPreferences("flowers", 0);
	}

	public int getFlowerIndex() {
		return preferences.getInt("flowerIndex", 0);
	}

	public void setFlowerIndex(int index) {
		preferences.edit().putInt("flowerIndex", index).apply();
	}
}
