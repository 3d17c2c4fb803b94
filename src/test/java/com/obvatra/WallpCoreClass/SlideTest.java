/*
 * On a 1080x1920 surface the background is a 1920 square, which leaves 840 px to slide. The shift
 * follows the page offset, and it is centred at 420 when there is no page step or when
 * KeyFlightSlide is off. In landscape the picture is centred 420 down, whatever the page.
 */
package com.obvatra.WallpCoreClass;

import static org.junit.Assert.*;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideTest {

	/** The canvas shift of the next frame after the launcher reports the offset and the slide ends. */
	private static float[] shiftAt(WallpaperService.Engine engine, float offset, float step) throws Exception {
		engine.onOffsetsChanged(offset, 0, step, 0, 0, 0);
		WallpaperCore.WalpEngine walp = (WallpaperCore.WalpEngine) engine;
		// Waits for the slide thread, when one was started, so the frame shows the final shift.
		if (walp.Sld != null) walp.Sld.join();
		Host.frames(1);
		Object[] op = ShadowSurfaceHolder.frame.get(0);
		assertNull(op[0]);
		// The frame's first draw is the translate; negated, its dx and dy give the shift.
		return new float[] { -(Float) op[1], -(Float) op[2] };
	}

	@Test
	public void pictureFollowsThePagesOnlyWhenSlideIsOn() throws Exception {
		WallpaperService.Engine engine = Host.start(1080, 1920);
		try {
			Host.frames(1);
			// The target is offset × 840, so 1 gives 840, 0 gives 0 and 0.5 gives 420.
			assertArrayEquals(new float[] { 840, 0 }, shiftAt(engine, 1, 0.25f), 0.01f);
			assertArrayEquals(new float[] { 0, 0 }, shiftAt(engine, 0, 0.25f), 1f);
			assertArrayEquals(new float[] { 420, 0 }, shiftAt(engine, 0.5f, 0.25f), 1f);
			// no offsets at all: centred
			assertArrayEquals(new float[] { 420, 0 }, shiftAt(engine, 0, 0), 0.01f);

			RuntimeEnvironment.getApplication().getSharedPreferences("NameApp", Context.MODE_PRIVATE).edit()
					.putBoolean("KeyFlightSlide", false).commit();
			assertArrayEquals(new float[] { 420, 0 }, shiftAt(engine, 1, 0.25f), 0.01f);
		} finally {
			Host.stop(engine);
		}
	}

	@Test
	public void landscapeIsCentredDownAndIgnoresThePages() throws Exception {
		WallpaperService.Engine engine = Host.start(1920, 1080);
		try {
			Host.frames(1);
			assertArrayEquals(new float[] { 0, 420 }, shiftAt(engine, 1, 0.25f), 0.01f);
			// The second op is the background draw, which is 1920 wide in landscape as well.
			assertEquals(1920, Host.drawn(Resurs.BitFon, (android.graphics.Matrix) ShadowSurfaceHolder.frame.get(1)[1]).width(), 0.01f);
		} finally {
			Host.stop(engine);
		}
	}
}
