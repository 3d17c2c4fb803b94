/*
 * The stub ad SDKs log instead of showing ads, so which interstitial appears is read from
 * "MyFilter" log lines. With app_admode 4 a banner shows and the interstitial waits for Back; with
 * no extra the Millennial one displays on opening.
 */
package com.obvatra.SetingsWallpaper;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.obvatra.Flight.R;
import com.obvatra.WallpCoreClass.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private static boolean logged(String text) {
		// The match is on the prefix, because the stubs append their unit id.
		return ShadowLog.getLogsForTag("MyFilter").stream().anyMatch(item -> item.msg.startsWith(text));
	}

	@Test
	public void admobModeShowsBannerAndInterstitialOnBack() throws Exception {
		WallpaperSeting screen = Host.openSettings(new Intent().putExtra("app_admode", 4));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.setid_admob).getVisibility());
		assertFalse(logged("InterstitialAd shown"));
		screen.onBackPressed();
		assertTrue(logged("InterstitialAd shown"));
		// Back also finishes the screen.
		assertTrue(screen.isFinishing());
		assertFalse(logged("MMInterstitial displayed"));
	}

	@Test
	public void defaultModeDisplaysMillennialInterstitial() throws Exception {
		Host.openSettings(new Intent());
		assertTrue(logged("MMInterstitial displayed"));
		assertFalse(logged("InterstitialAd shown"));
	}
}
