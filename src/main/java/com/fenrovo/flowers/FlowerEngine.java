/*
 * Renders the flower wallpaper with OpenGL ES 1.0: rows of grass and swaying flowers, with falling
 * particles drawn over them. registerSettings and registerHelper must run before start, which
 * picks the image sets by the stored index. The GL callbacks then load textures
 * (onSurfaceCreated), set the projection and make the particles once (onSurfaceChanged), and draw
 * each frame (onDrawFrame). realOffsetX pans every draw sideways, and tf carries the elapsed time
 * to the particles, which reach this engine through their e field.
 */
package com.fenrovo.flowers;

import android.content.Context;
import android.graphics.Color;
import android.opengl.*;
import android.os.SystemClock;

import com.fenrovo.opengl.Image;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FlowerEngine implements GLSurfaceView.Renderer {
	public FlowerSettings s;
	FlowerHelper helper;
	Context context;
	public Image[] flowerImages, particleImages, grassImages;
	public Class<? extends Particle> particleClass;
	public Particle[] particles;
	public boolean initialized;
	public int flowerColor;
	public long millis;
	public float tf, startZ = 4, realOffsetX, aspect;
	public Random rand = new Random();

	/**
	 * Needs a no-argument constructor that reflection can reach; a failure comes back as an
	 * unchecked RuntimeException.
	 */
	public static <T> T create(Class<T> type) {
		try {
			return type.newInstance();
		} catch (ReflectiveOperationException ex) {
			throw new RuntimeException(ex);
		}
	}

	public void registerSettings(FlowerSettings settings) {
		s = settings;
	}

	public void registerHelper(FlowerHelper flowerHelper) {
		helper = flowerHelper;
	}

	/**
	 * The flower set falls back to set 0 when the index has none, but the particle and grass sets
	 * do not.
	 */
	public void start(Context context) {
		this.context = context;
		int index = s.getFlowerIndex();
		flowerImages = helper.getFlowerImages(index);
		if (flowerImages == null) flowerImages = helper.getFlowerImages(0);
		particleImages = helper.getParticleImages(index);
		grassImages = helper.getGrassImages(index);
	}

	public void initFlowerDraw() {
		flowerColor = Color.GRAY;
	}

	/**
	 * Loads every texture, so start must have filled all three arrays; millis is reset here so the
	 * first frame's tf counts from load time.
	 */
	public void init(GL10 gl) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		for (Image[] images : new Image[][] {flowerImages, particleImages, grassImages}) {
			for (Image image : images) image.load(gl, context);
		}
		initFlowerDraw();
		for (Image flower : flowerImages) flower.setColor(flowerColor);
		millis = SystemClock.uptimeMillis();
		initialized = true;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		aspect = (float) width / height;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 45, aspect, 0.1f, 100);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// A later size change only resets the projection and keeps the particles where they are.
		if (particles != null) return;
		particles = new Particle[30];
		for (int i = 0; i < particles.length; i++) {
			particles[i] = create(particleClass);
			particles[i].e = this;
			particles[i].init();
		}
	}

	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		// For example, 16 ms since the last frame gives tf = 0.96.
		tf = (now - millis) * 0.06f; // in frames of 1/60 s
		millis = now;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Rows from the back, two views wide to pan.
		for (int row = s.grassRowCount - 1; row >= 0; row--) {
			// With startZ 4, row 0 sits at z = -4 and each further row is 2 deeper; ground lowers
			// the base by one flower height below the plant line.
			float z = -startZ - row * 2, ground = getPlantY(z) - flowerImages[0].height;
			// Forty columns from fraction -0.5 to 1.45 cover about two view widths, so panning by
			// realOffsetX still finds plants.
			for (int i = -10; i < 30; i++) {
				float x = getX(i / 20f, z, 0);
				// Adding row shifts the pattern, so neighbouring rows do not line up.
				Image flower = flowerImages[(i + 10 + row) % flowerImages.length];
				draw(gl, grassImages[0], x, ground, z, 0);
				draw(gl, flower, x, ground, z, s.swayLevel * (float) Math.sin(millis * 0.001 + i + row));
			}
		}
		for (Particle particle : particles) {
			particle.tick();
			particle.draw(gl);
		}
	}

	private void draw(GL10 gl, Image image, float x, float y, float z, float angle) {
		gl.glLoadIdentity();
		gl.glTranslatef(x - realOffsetX, y, z);
		gl.glRotatef(angle, 0, 0, 1);
		// Moving up after the rotation keeps the image's center half its height above the pivot,
		// so the sway turns it about that lower point.
		gl.glTranslatef(0, image.height / 2, 0);
		image.draw(gl);
	}

	// tan(22.5 degrees) is 0.414: the view is 45 degrees high.
	public float getX(float fraction, float z, int views) {
		return getY(fraction, z, views) * aspect;
	}

	/**
	 * Fraction 0 is the bottom edge and 1 the top edge of the view at depth z, since the half
	 * height there is |z| times tan 22.5 degrees; views moves by whole view heights.
	 */
	public float getY(float fraction, float z, int views) {
		return (fraction * 2 - 1 + views * 2) * Math.abs(z) * 0.41421357f;
	}

	public float getPlantY(float z) {
		return getY(0.35f, z, 0);
	}

	public boolean isVisible(Particle particle) {
		// A particle counts as visible until it is more than half its own width past either side
		// of the panned view.
		return Math.abs(particle.x - realOffsetX) <= getX(1, particle.z, 0) + particle.plane.width / 2;
	}
}
