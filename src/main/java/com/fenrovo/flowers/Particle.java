/*
 * Base for sprites the engine ticks and draws each frame; e must be set before
 * generateRandomPlane, which picks a random particle image.
 */
package com.fenrovo.flowers;

import com.fenrovo.opengl.Image;

import javax.microedition.khronos.opengles.GL10;

public abstract class Particle {
	public FlowerEngine e;
	public float x, y, z;
	public Image plane;

	public void tick() {
	}

	public abstract void init();

	public abstract void draw(GL10 gl);

	public void generateRandomPlane() {
		plane = e.particleImages[e.rand.nextInt(e.particleImages.length)];
	}
}
