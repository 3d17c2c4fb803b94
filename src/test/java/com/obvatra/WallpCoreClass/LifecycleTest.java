/*
 * While hidden, balloons stop and no redraw is posted; once shown, redraws resume and balloons
 * move. A destroyed surface ends the compute thread and a new surface starts it again, and
 * destroying the service frees the background picture.
 */
package com.obvatra.WallpCoreClass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	@Test
	public void hiddenPausesShownResumesDestroyedEnds() throws Exception {
		WallpaperService.Engine engine = Host.start(1080, 1920);
		try {
			Host.computed();
			engine.onVisibilityChanged(false);
			// Lets a pass already under way finish before the position is taken.
			Thread.sleep(100);
			RectF still = Host.balloon(0);
			Thread.sleep(500);
			assertEquals(still, Host.balloon(0));
			assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

			engine.onVisibilityChanged(true);
			assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
			assertTrue(Host.moves(still));

			CompThreat thread = ((WallpaperCore.WalpEngine) engine).mComt;
			engine.onSurfaceDestroyed(engine.getSurfaceHolder());
			// The join has a time limit, so a thread that does not end fails the assertion instead
			// of hanging the run.
			thread.join(2000);
			assertFalse(thread.isAlive());

			engine.onSurfaceCreated(engine.getSurfaceHolder());
			engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
			engine.onVisibilityChanged(true);
			assertTrue(Host.moves(Host.balloon(0)));
		} finally {
			Host.stop(engine);
		}
		// This runs after Host.stop, which does not destroy the service.
		Host.service.onDestroy();
		assertNull(Resurs.BitFon);
	}
}
