/*
 * A touch jolts a balloon only while KeyTochAero is on, and a count of zero drops a balloon type
 * and frees its picture.
 */
package com.obvatra.Flight;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.service.wallpaper.WallpaperService;

import com.obvatra.WallpCoreClass.Host;
import com.obvatra.WallpCoreClass.Resurs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BalloonsTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("NameApp", Context.MODE_PRIVATE);
	}

	/** Touches the middle of a drawn balloon, under a slid picture, and tells whether it jolted. */
	private static boolean touchJolts(WallpaperService.Engine engine) {
		int index = Host.visibleBalloon();
		RectF r = Host.balloon(index);
		Host.touch(engine, r.centerX(), r.centerY());
		Host.passes(2);
		return DrawComp.getNewAero(index).getPiceFS();
	}

	@Test
	public void touchJoltsTheBalloonUnderTheFingerOnlyWhenOn() throws Exception {
		WallpaperService.Engine engine = Host.start(1080, 1920);
		try {
			// This is the last of four pages, so the picture is slid and the touch must allow for
			// the shift; the sleep lets the slide thread get there.
			engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
			Thread.sleep(100);
			Host.frames(1);
			Host.ownPasses(engine);
			Host.passes(1);
			assertTrue(touchJolts(engine));

			prefs().edit().putBoolean("KeyTochAero", false).commit();
			// The next touch must find getPiceFS false, so these passes have to carry the new
			// setting in and let the first jolt finish.
			Host.passes(20);
			assertFalse(touchJolts(engine));
		} finally {
			Host.stop(engine);
		}
	}

	@Test
	public void countZeroDropsTheTypeAndFreesItsPicture() throws Exception {
		// Keys count from 1 and BitAero from 0, so _2 is BitAero[1] and _5 is BitAero[4]. With the
		// default of 3 for the other types, 3+0+3+3+1 = 10 balloons.
		prefs().edit().putInt("KeyCouAero_2", 0).putInt("KeyCouAero_5", 1).commit();
		WallpaperService.Engine engine = Host.start(1080, 1920);
		try {
			Host.computed();
			assertNull(Resurs.BitAero[1]);
			assertNotNull(Resurs.BitAero[4]);
			assertEquals(10, DrawComp.mAero1.length);
			for (NewAerostat aero : DrawComp.mAero1) assertNotEquals(1, aero.getTypeGrafi());
		} finally {
			Host.stop(engine);
		}
	}
}
