/* Stand-in for the Google Mobile Ads SDK (no ad network here): it serves an empty ad at once. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: a plain view whose colour and size the layout gives. */
public class AdView extends View {
	private AdListener mListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		if (mListener != null) mListener.onAdLoaded();
	}
}
