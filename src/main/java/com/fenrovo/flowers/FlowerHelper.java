/*
 * Supplies the set names shown in the launcher and, per set index, the flower, particle and grass
 * images; the constructor ignores its context.
 */
package com.fenrovo.flowers;

import android.content.Context;

import com.fenrovo.opengl.Image;

public abstract class FlowerHelper {
	public FlowerHelper(Context context) {
	}

	public abstract String[] getFlowerStrings();

	public abstract Image[] getFlowerImages(int index);

	public abstract Image[] getParticleImages(int index);

	public abstract Image[] getGrassImages(int index);
}
