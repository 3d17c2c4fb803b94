package com.obvatra.BackroundOpe;

import android.util.Log;

import com.obvatra.SetingsWallpaper.SetInfo;

/**
 * Moves the background shift toward the newest page offset, a step every 15 ms, each step the
 * SpeeSlideClasic tenths of what is left, and ends there.
 */
public class SlideWallpaper extends Thread {

	public boolean endwork = false;
	private boolean RUNING = true;

	public void setRunning(boolean B) {
		RUNING = B;
	}

	@Override
	public void run() {
		try {
			while (RUNING) {
				// 0 на первой странице, весь размах на последней
				float Target = DataCore.getXoffset() * (DataCore.getScreenMax() - DataCore.getScreenMin());
				float Per1 = Target - DataCore.getTranslatX();
				// После смены размера поверхности сразу на место
				if (DataCore.getResetSlide() || Math.abs(Per1) < 1f) {
					DataCore.setTranslatX(Target);
					DataCore.setResetSlide(false);
					break;
				}
				DataCore.setTranslatX(DataCore.getTranslatX() + Per1 * SetInfo.getSpeeSlideClasic() / 10f);
				sleep(15);
			}
		} catch (InterruptedException e) {
			Log.d("MyFilter", "Прерывание потока: SlideWallpaper.run");
		}
		endwork = true;
	}

	// Лаунчер не сообщает смещений: фон по центру
	public static void ModeView() {
		DataCore.setTranslatX(DataCore.getTranslatN());
	}
}
