/*
 * Drives the wallpaper and launcher under Robolectric, with gl recording GL calls by name in
 * calls, which the tests count. wallpaper stores a set index and then plays the host's part: it
 * creates the engine, makes it visible, pans it and creates a 480 by 800 surface. The tests check
 * the loaded set, the petals' motion and respawning, and the launcher's list and buttons. Start
 * saves a screenshot and prints a long run of frames.
 */
package com.fenrovo.orchidsfree;

import static java.util.Collections.frequency;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.*;
import android.graphics.*;
import android.os.SystemClock;
import android.view.*;
import android.widget.ListView;

import com.fenrovo.flowers.*;
import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.opengl.Image;
import com.fenrovo.orchids.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.*;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class OrchidsTest {
	static final List<String> calls = new ArrayList<>();
	static final GL10 gl = StandInGL.create(calls);

	static ListView launcher() {
		// The launcher's list is the first child of the activity's content view.
		return (ListView) ((ViewGroup) Robolectric.setupActivity(LWPActivity.class).findViewById(android.R.id.content)).getChildAt(0);
	}

	static GLLWPService.GLEngine wallpaper(int flowerIndex) {
		// Stored before the service is created, so the engine's start reads this index.
		new FlowerSettings(RuntimeEnvironment.getApplication()).setFlowerIndex(flowerIndex);
		calls.clear();
		GLLWPService.GLEngine engine = (GLLWPService.GLEngine) Robolectric.setupService(LWPService.class).onCreateEngine();
		engine.onCreate(null);
		engine.onVisibilityChanged(true);
		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		engine.renderer.onSurfaceCreated(gl, null);
		engine.renderer.onSurfaceChanged(gl, 480, 800);
		return engine;
	}

	@Test
	public void wallpaperDrawsTheStoredSet() {
		FlowerEngine e = wallpaper(3).renderer;
		// Five textures in all across the flower, petal and grass sets.
		assertEquals(5, frequency(calls, "glGenTextures"));
		assertEquals(R.drawable.orchid2, e.flowerImages[0].resId);
		// This is not the gray that FlowerEngine.initFlowerDraw sets.
		assertEquals(0xffc3c3c3, e.flowerColor);
		assertEquals(0.5f, e.realOffsetX, 0);
		float y = e.particles[0].y;
		calls.clear();
		// Moves the clock 16 ms, so the frame sees tf of 0.96 and the petal falls.
		SystemClock.sleep(16);
		e.onDrawFrame(gl);
		assertTrue(e.particles[0] instanceof Petal && e.particles[0].y < y);
		// 15 rows of 40 columns with grass plus flower per column, and one draw for each of the 30
		// petals.
		assertEquals(15 * 80 + 30, frequency(calls, "glDrawArrays"));
	}

	@Test
	public void unknownSetFallsBackAndPetalsRespawnWrapAndKeepTheirHeight() {
		FlowerEngine e = wallpaper(7).renderer;
		// Index 7 has no set, so the four images of set 0 load instead.
		assertEquals(4, e.flowerImages.length);
		Petal petal = (Petal) e.particles[0];
		petal.init(-Petal.MAX_DISTANCE);
		assertTrue(petal.y < e.getY(1, -Petal.MAX_DISTANCE, 0));
		// A petal too close to the camera respawns deeper once this seed is set.
		petal.z = -1;
		e.rand.setSeed(6561);
		petal.tick();
		assertTrue(petal.z < -8);
		// A petal that has fallen below the view respawns above the middle.
		petal.y = -5;
		petal.z = -20;
		petal.tick();
		assertTrue(petal.z < -8 && petal.y > 0);
		// A petal far off to the left wraps to the right side.
		petal.x = -20;
		petal.z = -20;
		petal.tick();
		assertTrue(petal.x > 0);
	}

	@Test
	public void launcherPicksTheSetAndStartsBothButtons() {
		ListView list = launcher();
		LWPActivity activity = (LWPActivity) list.getContext();
		assertEquals("Red & Yellow", list.getItemAtPosition(2));
		assertTrue(list.isItemChecked(0));
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals(2, new FlowerSettings(activity).getFlowerIndex());
		// Child 4 starts the system's live wallpaper chooser on this service, and child 5 opens
		// fullVersionURL.
		list.getChildAt(4).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, LWPService.class), intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		list.getChildAt(5).performClick();
		assertEquals(activity.fullVersionURL, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	// The start, doing the host's part.
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Start {
		@Test
		public void start() throws Exception {
			ListView list = launcher();
			View window = list.getRootView();
			window.setDrawingCacheEnabled(true);
			window.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
			list.performItemClick(list.getChildAt(2), 2, 2);
			for (int i = 0; i < 4; i++) System.out.println((list.isItemChecked(i) ? "* " : "  ") + list.getItemAtPosition(i));
			GLLWPService.GLEngine engine = wallpaper(list.getCheckedItemPosition());
			FlowerEngine e = engine.renderer;
			for (Image image : e.flowerImages) System.out.print(window.getResources().getResourceEntryName(image.resId) + " ");
			System.out.println("+ petals, grass: " + frequency(calls, "glGenTextures") + " textures; " + e.particles.length + " petals");
			for (int frame = 1; frame < 3000; frame++) {
				// Integer division keeps the offset at 0 until frame 1500 and at 0.5 after it, so
				// the printed x offset shows one pan halfway through.
				engine.onOffsetsChanged(frame / 1500 * 0.5f, 0, 0.5f, 0, 0, 0);
				calls.clear();
				SystemClock.sleep(16);
				e.onDrawFrame(gl);
				if (frame % 100 == 0) System.out.printf("frame %d: %d quads, x offset %.1f, petal drawn at %.2f %.2f %.2f%n", frame,
						frequency(calls, "glDrawArrays"), e.realOffsetX, e.particles[0].x - e.realOffsetX, e.particles[0].y, e.particles[0].z);
			}
		}
	}
}
