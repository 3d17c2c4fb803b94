/* Stand-in for the Millennial Media SDK (no ad network here): it serves an empty ad at once. */
package com.millennialmedia.android;

public class MMRequest {
}
