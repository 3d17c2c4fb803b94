/* Stand-in for the Google Mobile Ads SDK (no ad network here): it serves an empty ad at once. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String mAdUnitId;
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		Log.d("MyFilter", "InterstitialAd shown: " + mAdUnitId);
	}
}
