/*
 * After the first computed frame, checks what that frame draws: the background, two cloud bands,
 * fifteen balloons from the smallest scale to the largest, and balloon 0's flame. It also checks
 * that balloons keep moving while redraws stay posted.
 */
package com.obvatra.WallpCoreClass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.obvatra.Flight.DrawComp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperRunsTest {

	private static List<Matrix> drawnWith(Bitmap bitmap) {
		List<Matrix> list = new ArrayList<>();
		// Bitmaps are matched by identity and kept in draw order, so get(0) is the first draw of
		// that bitmap.
		for (Object[] op : ShadowSurfaceHolder.frame) if (op[0] != null && op[0] == bitmap) list.add((Matrix) op[1]);
		return list;
	}

	@Test
	public void framesDrawBackgroundCloudsAndBalloonsInDepthOrderWhileTheyMove() throws Exception {
		WallpaperService.Engine engine = Host.start(1080, 1920);
		try {
			Host.computed();
			// the background is a square of the longer side, the clouds a band across it, twice
			assertEquals(new RectF(0, 0, 1920, 1920), Host.drawn(Resurs.BitFon, drawnWith(Resurs.BitFon).get(0)));
			List<Matrix> clouds = drawnWith(Resurs.BitTucha);
			assertEquals(2, clouds.size());
			assertEquals(1920, Host.drawn(Resurs.BitTucha, clouds.get(0)).width(), 0.5f);

			// 5 types x 3 balloons, each with its face; the farther (smaller) ones first
			List<Float> scales = new ArrayList<>();
			// Walks the frame in draw order, taking the x scale of each draw; only draws of a
			// BitAero picture are counted.
			for (Object[] op : ShadowSurfaceHolder.frame)
				for (Bitmap aero : Resurs.BitAero)
					if (op[0] == aero) {
						float[] v = new float[9];
						((Matrix) op[1]).getValues(v);
						scales.add(v[Matrix.MSCALE_X]);
					}
			// Five types at the default count of 3 each.
			assertEquals(15, scales.size());
			for (int i = 1; i < scales.size(); i++) assertTrue(scales.get(i - 1) <= scales.get(i));
			// The flame picture checked is the one that balloon 0's getAnimFaer picks.
			assertTrue(drawnWith(Resurs.BitAeroFier[DrawComp.getNewAero(0).getAnimFaer()]).size() >= 1);

			assertTrue(Host.moves(Host.balloon(0)));
			// the redraw is posted again while visible
			assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		} finally {
			Host.stop(engine);
		}
	}
}
