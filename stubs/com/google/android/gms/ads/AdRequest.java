/* Stand-in for the Google Mobile Ads SDK (no ad network here): it serves an empty ad at once. */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public Builder addTestDevice(String device) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
