/* Stand-in for the Millennial Media SDK (no ad network here): it serves an empty ad at once. */
package com.millennialmedia.android;

public interface RequestListener {
	void requestCompleted(MMAd ad);

	void requestFailed(MMAd ad, MMException ex);

	class RequestListenerImpl implements RequestListener {
		@Override
		public void requestCompleted(MMAd ad) {
		}

		@Override
		public void requestFailed(MMAd ad, MMException ex) {
		}
	}
}
