/* Stand-in for the Millennial Media SDK (no ad network here): it serves an empty ad at once. */
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMInterstitial implements MMAd {
	private String mApid;
	private RequestListener mListener;

	public MMInterstitial(Context context) {
	}

	public void setApid(String apid) {
		mApid = apid;
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setListener(RequestListener listener) {
		mListener = listener;
	}

	public void fetch() {
		if (mListener != null) mListener.requestCompleted(this);
	}

	public void display() {
		Log.d("MyFilter", "MMInterstitial displayed: " + mApid);
	}
}
