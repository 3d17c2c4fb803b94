package com.obvatra.WallpCoreClass;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.obvatra.Compute.CorInfo;
import com.obvatra.Flight.DrawComp;
import com.obvatra.Flight.NewAerostat;
import com.obvatra.SetingsWallpaper.WallpaperSeting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the Android system's part for the wallpaper: service, engine, surface, frames, touches. */
public class Host {
	public static WallpaperCore service;

	public static WallpaperService.Engine start(int width, int height) {
		ShadowSurfaceHolder.surface = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		CorInfo.setCompOK(false);
		service = Robolectric.setupService(WallpaperCore.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	public static void stop(WallpaperService.Engine engine) {
		engine.onVisibilityChanged(false);
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		engine.onDestroy();
	}

	/** Runs the posted redraws; RunDraw reposts itself, so the looper is never idle. */
	public static void frames(int count) {
		for (int i = 0; i < count; i++) shadowOf(Looper.getMainLooper()).runOneTask();
	}

	/** Lets the compute thread make its first passes, then draws a frame. */
	public static void computed() throws InterruptedException {
		for (int i = 0; i < 300 && !CorInfo.getCompOK(); i++) Thread.sleep(10);
		Thread.sleep(100);
		frames(1);
	}

	/** Waits up to two seconds for the compute thread to move the first balloon from where it was. */
	public static boolean moves(RectF from) throws InterruptedException {
		for (int i = 0; i < 200 && from.equals(balloon(0)); i++) Thread.sleep(10);
		return !from.equals(balloon(0));
	}

	/** Ends the engine's compute thread, so that a test makes each pass itself, as that thread does. */
	public static void ownPasses(WallpaperService.Engine engine) throws InterruptedException {
		CompThreat thread = ((WallpaperCore.WalpEngine) engine).mComt;
		thread.setRunning(false);
		thread.interrupt();
		thread.join();
	}

	public static void passes(int count) {
		for (int i = 0; i < count; i++) {
			CompThreat.drawComp.StartComp();
			CorInfo.setPerezagruzcaCom(false);
		}
	}

	/** What the bitmap covers when drawn with the matrix, in the canvas' coordinates. */
	public static RectF drawn(Bitmap bitmap, Matrix matrix) {
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(rect);
		return rect;
	}

	/** Index of the topmost balloon whose middle is on the screen. */
	public static int visibleBalloon() {
		int found = -1;
		for (int i = 0; i < DrawComp.mAero1.length; i++) {
			RectF r = balloon(i);
			float x = r.centerX() - CorInfo.getGlobalSlideX();
			if (x > 0 && x < CorInfo.getWidDisplay() && r.width() > 20
					&& (found < 0 || NewAerostat.getEeraxViv(i) > NewAerostat.getEeraxViv(found))) found = i;
		}
		return found;
	}

	public static RectF balloon(int index) {
		NewAerostat aero = DrawComp.getNewAero(index);
		return drawn(Resurs.BitAero[aero.getTypeGrafi()], aero.getMatAero());
	}

	/** A finger put down at a point of the picture, as the screen under the slide shows it. */
	public static void touch(WallpaperService.Engine engine, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				x - CorInfo.getGlobalSlideX(), y - CorInfo.getGlobalSlideY(), 0));
	}

	/** Opens the settings screen as the wallpaper picker does: from the service's wallpaper meta-data. */
	public static WallpaperSeting openSettings(Intent intent) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		WallpaperInfo info = new WallpaperInfo(context, context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()), PackageManager.GET_META_DATA).get(0));
		Class<? extends WallpaperSeting> screen = Class.forName(info.getSettingsActivity()).asSubclass(WallpaperSeting.class);
		return Robolectric.buildActivity(screen, intent.setClassName(context, info.getSettingsActivity())).setup().get();
	}
}
