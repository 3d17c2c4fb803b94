/*
 * With KeyPeriodAero at 1, the plane is not flying after one pass but is after twenty more. It is
 * then drawn, and it rolls when its body is touched only while KeyTachPlane is on; KeyVizibPlane
 * off frees every plane picture.
 */
package com.obvatra.Flight;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.service.wallpaper.WallpaperService;

import com.obvatra.Compute.CorInfo;
import com.obvatra.WallpCoreClass.Host;
import com.obvatra.WallpCoreClass.Resurs;
import com.obvatra.WallpCoreClass.ShadowSurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaneTest {

	private static boolean drawn(Object bitmap) {
		// Bitmaps are matched by identity among the last frame's draws; translate entries have a
		// null first slot.
		for (Object[] op : ShadowSurfaceHolder.frame) if (op[0] != null && op[0] == bitmap) return true;
		return false;
	}

	/** Touches the plane's body where it is on the screen, and tells whether it rolls. */
	private static boolean touchRolls(WallpaperService.Engine engine) {
		RectF body = Host.drawn(Resurs.BitPlane[3], DrawComp.getOPla().getMatPlane(3));
		// The rectangle is clipped to the display, so the centre that gets touched lies on screen
		// even when part of the plane is off it.
		body.intersect(0, 0, CorInfo.getWidDisplay(), CorInfo.getHeiDisplay());
		Host.touch(engine, body.centerX(), body.centerY());
		Host.passes(5);
		float[] v = new float[9];
		DrawComp.getOPla().getMatPlane(3).getValues(v);
		// A roll shows up as a nonzero x skew in the body's matrix.
		return v[Matrix.MSKEW_X] != 0;
	}

	@Test
	public void fliesAfterItsPeriodRollsOnTouchAndHidesWhenOff() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("NameApp", Context.MODE_PRIVATE);
		prefs.edit().putInt("KeyPeriodAero", 1).commit();
		WallpaperService.Engine engine = Host.start(1080, 1920);
		try {
			Host.computed();
			Host.ownPasses(engine);
			Host.passes(1);
			assertFalse(Plane.getPlaneFlying());
			Host.passes(20);
			assertTrue(Plane.getPlaneFlying());
			Host.frames(1);
			assertTrue(drawn(Resurs.BitPlane[3]));
			assertTrue(touchRolls(engine));

			prefs.edit().putBoolean("KeyTachPlane", false).commit();
			// The next touch must leave the skew at 0, so these passes have to let the new setting
			// in and let the first roll end.
			Host.passes(22);
			assertFalse(touchRolls(engine));

			prefs.edit().putBoolean("KeyVizibPlane", false).commit();
			Host.frames(1);
			for (Object bitmap : Resurs.BitPlane) assertNull(bitmap);
		} finally {
			Host.stop(engine);
		}
	}
}
