/*
 * Runs a FlowerEngine as a live wallpaper. init must set engineClass; each wallpaper engine then
 * builds that renderer and a GLSurfaceView that draws onto the wallpaper's surface, pauses and
 * resumes the view with visibility, and passes the home-screen x offset to the renderer.
 */
package com.fenrovo.glwallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.fenrovo.flowers.FlowerEngine;

public abstract class GLLWPService extends WallpaperService {
	public Class<? extends FlowerEngine> engineClass;

	public abstract void init();

	public Engine onCreateEngine() {
		init();
		return new GLEngine();
	}

	public class GLEngine extends Engine {
		public FlowerEngine renderer;
		private GLSurfaceView view;

		public void onCreate(SurfaceHolder surfaceHolder) {
			renderer = FlowerEngine.create(engineClass);
			renderer.start(GLLWPService.this);
			view = new GLSurfaceView(GLLWPService.this) {
				// The view draws on the wallpaper's own surface instead of creating one.
				public SurfaceHolder getHolder() {
					return getSurfaceHolder();
				}
			};
			view.setPreserveEGLContextOnPause(true); // textures load once
			view.setRenderer(renderer);
		}

		public void onVisibilityChanged(boolean visible) {
			if (visible) view.onResume();
			else view.onPause();
		}

		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			renderer.realOffsetX = xOffset;
		}
	}
}
