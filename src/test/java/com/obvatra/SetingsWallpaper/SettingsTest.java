/*
 * Opens the settings screen over a hidden, running wallpaper and checks every preference's
 * default. It then changes some settings the way the screen does, checks that SetInfo reads the
 * new values, and checks that showing the wallpaper again frees the picture of a type set to 0.
 */
package com.obvatra.SetingsWallpaper;

import static org.junit.Assert.*;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.widget.SeekBar;

import com.obvatra.WallpCoreClass.Host;
import com.obvatra.WallpCoreClass.Resurs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Progress counts from android:min, and onDialogClosed(true) adds Min back and persists the
	 * value, so a progress of 0 stores the minimum, not 0.
	 */
	private static void slide(WallpaperSeting screen, String key, int progress) {
		SeekBarPreference pref = (SeekBarPreference) screen.findPreference(key);
		((SeekBar) pref.onCreateDialogView()).setProgress(progress);
		pref.onDialogClosed(true);
	}

	@Test
	public void everySettingIsStoredAsTheWallpaperReadsItAndReachesIt() throws Exception {
		WallpaperService.Engine engine = Host.start(1080, 1920);
		try {
			// the settings screen covers the wallpaper
			engine.onVisibilityChanged(false);
			WallpaperSeting screen = Host.openSettings(new Intent());
			for (String key : new String[] { "KeyFlightSlide", "KeyTochAero", "KeyVizibPlane", "KeyTachPlane" })
				assertTrue(((CheckBoxPreference) screen.findPreference(key)).isChecked());
			for (String key : new String[] { "KeyVolumTrueAero", "KeyVolumTruePlane" })
				assertFalse(((CheckBoxPreference) screen.findPreference(key)).isChecked());
			assertEquals("1", ((ListPreference) screen.findPreference("KeySpeeSlide")).getValue());
			String[] ints = { "KeySpeeTuch", "KeySpeeAero", "KeySizeAero", "KeyBaseVolAero", "KeyCouAero_1", "KeyCouAero_2",
					"KeyCouAero_3", "KeyCouAero_4", "KeyCouAero_5", "KeyPeriodAero", "KeyBaseVolPlane" };
			// A SeekBarPreference shows its value as the summary, so the defaults are compared as
			// text.
			int[] defaults = { 5, 10, 20, 50, 3, 3, 3, 3, 3, 50, 50 };
			for (int i = 0; i < ints.length; i++)
				assertEquals(String.valueOf(defaults[i]), ((SeekBarPreference) screen.findPreference(ints[i])).getSummary());

			((CheckBoxPreference) screen.findPreference("KeyVolumTruePlane")).setChecked(true);
			((ListPreference) screen.findPreference("KeySpeeSlide")).setValue("3");
			slide(screen, "KeyCouAero_1", 0);
			// This stores KeyPeriodAero's minimum, and getPlanePeriod then reads 1.
			slide(screen, "KeyPeriodAero", 0);
			slide(screen, "KeyBaseVolPlane", 100);
			// the last key read is there, so nothing before it threw
			assertEquals(100, SetInfo.getVolumPlane());
			assertTrue(SetInfo.getTrueSouPl());
			// The ListPreference stores "3" as text, and SetInfo gives it back as the int 3.
			assertEquals(3, SetInfo.getSpeeSlideClasic());
			assertEquals(1, SetInfo.getPlanePeriod());
			assertEquals(0, SetInfo.getCouAero(0));
			engine.onVisibilityChanged(true);
			// KeyCouAero_1 maps to BitAero[0], and that picture is gone once the wallpaper is
			// shown with a count of 0.
			assertNull(Resurs.BitAero[0]);
		} finally {
			Host.stop(engine);
		}
	}
}
