/*
 * Loads three sounds into a SoundPool and plays them by index. The volume is the settings value
 * times a shared per-sound factor. workMedia(1) must run before playSound, and workMedia(2)
 * unloads the sounds and releases the pool.
 */
package com.obvatra.Compute;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.obvatra.Flight.R;
import com.obvatra.SetingsWallpaper.SetInfo;

public class SoundPoolCore {
	// коэфицент звука по отдельности
	private static float SouIndivi = 1f;
	SoundPool mSoundPool;
	/**
	 * Zero means not loaded and -1 marks a failed load; playSound only plays ids above zero.
	 */
	int[] idsound = { 0, 0, 0 };

	public void workMedia(int op) {
		// op 1 loads and op 2 unloads, and other values do nothing. Loading is skipped when sounds
		// are off in the settings; a loaded pool is unloaded either way.
		if (SetInfo.getTrueSouS() || (op == 2 && mSoundPool != null)) {
			switch (op) {
			case 1:
				try {
					loading();
				} catch (Exception e) {
					Log.d("MyFilter", "Error: workMedia..");
				}
				break;

			case 2:
				try {
					unloading();
				} catch (Exception e) {
					Log.d("MyFilter", "Error: workMedia..");
				}
				break;
			}
		}
	}

	public void playSound(int sound) {
		try {
			float Per1 = 0.01f * SetInfo.getSoundShari();
			// For example, a setting of 80 and a factor of 0.5 give 0.4 on each channel, played at
			// priority 1 with no loop and at normal rate 1f.
			if (idsound[sound] > 0) {
				mSoundPool.play(idsound[sound], Per1 * getSouIndivi(), Per1
						* getSouIndivi(), 1, 0, 1f);
			}
		} catch (Exception e) {
			Log.d("MyFilter", "Error: SoundPoolCore.playSound..");
		}
	}

	private int loadSound(int id) {
		// Stays -1 when load throws, and playSound then skips that slot.
		int SoundID = -1;
		try {
			SoundID = mSoundPool.load(CorInfo.getContex(), id, 1);
		} catch (Exception e) {

		}
		return SoundID;
	}

	private void loading() {
		try {
			// At most three streams play at once, one for each loaded sound.
			mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
			// загрузка звуков
			idsound[0] = loadSound(R.raw.gorelca_1);
			idsound[1] = loadSound(R.raw.gorelca_2);
			idsound[2] = loadSound(R.raw.gorelca_3);
		} catch (Exception e) {
			idsound[0] = -1;
			idsound[1] = -1;
			idsound[2] = -1;
			Log.d("MyFilter", "Error: SoundPoolCore.loading..");
		}
	}

	private void unloading() {
		try {
			// выгружаем звуки
			mSoundPool.unload(idsound[0]);
			mSoundPool.unload(idsound[1]);
			mSoundPool.unload(idsound[2]);
			// The pool is released after the unloads, so it needs a new loading pass before it can
			// play again.
			mSoundPool.release();
		} catch (Exception e) {
			Log.d("MyFilter", "Error: SoundPoolCore.unloading..");
		}
	}

	// индивидуальный коэфицент громкомти
	synchronized public void setSouIndivi(float P) {
		SouIndivi = P;
	}

	synchronized public float getSouIndivi() {
		return SouIndivi;
	}

}
