/* Stand-in for the Google Mobile Ads SDK (no ad network here): it serves an empty ad at once. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
