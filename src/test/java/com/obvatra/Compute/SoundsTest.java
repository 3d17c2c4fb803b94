/*
 * Writes the sound settings before the wallpaper starts, then makes the compute passes itself. A
 * touch on a visible balloon must play a burner sound at a depth-scaled volume, later passes must
 * start the plane's player at its own volume, and hiding the wallpaper must end that player.
 */
package com.obvatra.Compute;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;

import com.obvatra.Flight.NewAerostat;
import com.obvatra.Flight.R;
import com.obvatra.WallpCoreClass.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

	@Test
	public void burnerAndPlaneSoundAtTheirVolumesStopWhenHidden() throws Exception {
		// A player can only prepare a source ShadowMediaPlayer has info for; here that is a 1000
		// ms clip with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.obvatra.Flight/" + R.raw.plane),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		RuntimeEnvironment.getApplication().getSharedPreferences("NameApp", 0).edit()
				.putBoolean("KeyVolumTrueAero", true).putInt("KeyBaseVolAero", 80)
				.putBoolean("KeyVolumTruePlane", true).putInt("KeyBaseVolPlane", 70).putInt("KeyPeriodAero", 1).commit();
		WallpaperService.Engine engine = Host.start(1080, 1920);
		try {
			Host.computed();
			Host.ownPasses(engine);
			int index = Host.visibleBalloon();
			RectF r = Host.balloon(index);
			Host.touch(engine, r.centerX(), r.centerY());
			Host.passes(1);
			ShadowSoundPool pool = shadowOf(CorInfo.Sound.mSoundPool);
			List<ShadowSoundPool.Playback> played = new ArrayList<>();
			for (int id : new int[] { R.raw.gorelca_1, R.raw.gorelca_2, R.raw.gorelca_3 }) played.addAll(pool.getResourcePlaybacks(id));
			// KeyBaseVolAero 80 gives 0.8, which is multiplied by the fixed factor and by half the
			// touched balloon's getEeraxViv value.
			float volume = 0.8f * 0.34482756f * NewAerostat.getEeraxViv(index) / 2;
			assertTrue(played.stream().anyMatch(p -> Math.abs(p.leftVolume - volume) < 0.001f));

			// With KeyPeriodAero at 1, these passes bring the plane in, and KeyBaseVolPlane 70
			// becomes a volume of 0.7.
			Host.passes(21);
			assertEquals(1, players.size());
			ShadowMediaPlayer plane = shadowOf(players.get(0));
			assertEquals(ShadowMediaPlayer.State.STARTED, plane.getState());
			assertEquals(0.7f, plane.getLeftVolume(), 0.001f);

			// END is the state a released player reports, so hiding the wallpaper must release the
			// player, not just pause it.
			engine.onVisibilityChanged(false);
			assertEquals(ShadowMediaPlayer.State.END, plane.getState());
		} finally {
			Host.stop(engine);
		}
	}
}
