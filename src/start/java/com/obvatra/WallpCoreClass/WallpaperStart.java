package com.obvatra.WallpCoreClass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: plays the Android system's part. It shows the wallpaper on a surface of -Dsize=WxH
 * (1080x1920 by default) for a few seconds of frames, then opens the settings screen as the
 * wallpaper picker does, and writes what each showed to target/wallpaper.png and target/settings.png.
 * Robolectric's NATIVE graphics draw the pixels; they run on Linux x86_64 only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperStart {

	private static void write(Bitmap bitmap, String file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file);
	}

	@Test
	public void start() throws Exception {
		String[] size = System.getProperty("size", "1080x1920").split("x");
		WallpaperService.Engine engine = Host.start(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
		try {
			for (long end = System.currentTimeMillis() + 4000; System.currentTimeMillis() < end;) {
				Host.frames(1);
				Thread.sleep(30);
			}
		} finally {
			Host.stop(engine);
		}
		write(ShadowSurfaceHolder.surface, "target/wallpaper.png");

		View screen = Host.openSettings(new Intent()).getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		write(shot, "target/settings.png");
	}
}
