/*
 * Keeps a single static MediaPlayer for the plane sound. The constructor releases any earlier
 * player and creates a new one with the stored Context, MediaStart sets its volume from the
 * settings and starts it, and MediaStop releases it.
 */
package com.obvatra.Compute;

import android.media.MediaPlayer;
import android.util.Log;

import com.obvatra.Flight.R;
import com.obvatra.SetingsWallpaper.SetInfo;

public class PlayMedia {
	private static MediaPlayer MPlay;

	public PlayMedia() {
		if (MPlay != null) {
			MediaStop();
		}
		// загрузка звука самолёта
		MPlay = MediaPlayer.create(CorInfo.getContex(), R.raw.plane);
	}

	synchronized public static void MediaStart() {
		// The setting is scaled by 0.01, so a setting of 50 gives a volume of 0.5 on both
		// channels.
		float Per1 = 0.01f * SetInfo.getVolumPlane();
		Log.d("MyFilter", "" + Per1);
		MPlay.setVolume(Per1, Per1);
		MPlay.start();
	}

	synchronized public static void MediaStop() {
		if (MPlay != null) {
			MPlay.stop();
			MPlay.release();
			MPlay = null;
		}

	}
}
