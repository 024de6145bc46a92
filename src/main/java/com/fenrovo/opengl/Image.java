/*
 * Draws a textured quad of a given world width and height. load turns a drawable into a texture in
 * the chosen bitmap format, and draw tints it, scales the current matrix and draws a four-vertex
 * strip.
 */
package com.fenrovo.opengl;

import android.content.Context;
import android.graphics.*;
import android.opengl.GLUtils;

import java.nio.*;

import javax.microedition.khronos.opengles.GL10;

public class Image {
	private static final FloatBuffer VERTICES = buffer(-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f);
	/**
	 * The V coordinates are flipped so the bitmap's top row lands on the quad's top edge.
	 */
	private static final FloatBuffer TEXTURE = buffer(0, 1, 1, 1, 0, 0, 1, 0);
	public final int resId;
	public float width, height, alpha = 1;
	private final Bitmap.Config config;
	private int color = Color.WHITE, texture;

	public Image(int resId, float width, float height, Bitmap.Config config) {
		this.resId = resId;
		this.width = width;
		this.height = height;
		this.config = config;
	}

	private static FloatBuffer buffer(float... values) {
		ByteBuffer bytes = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder());
		// put advances this view's position, so a fresh view starting at 0 is returned; 32 bytes
		// hold exactly 8 floats.
		bytes.asFloatBuffer().put(values);
		return bytes.asFloatBuffer();
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void load(GL10 gl, Context context) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId).copy(config, false);
		int[] names = new int[1];
		gl.glGenTextures(1, names, 0);
		texture = names[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		// The default minifying filter needs mipmaps, which are never made.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	}

	public void draw(GL10 gl) {
		float scale = alpha / 255; // premultiplied, as the texture is
		// Example: a grey channel of 136 with alpha 1 gives 0.53.
		gl.glColor4f(Color.red(color) * scale, Color.green(color) * scale, Color.blue(color) * scale, alpha);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		gl.glScalef(width, height, 1);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, VERTICES);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TEXTURE);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
