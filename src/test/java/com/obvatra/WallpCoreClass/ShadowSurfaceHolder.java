package com.obvatra.WallpCoreClass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The window system's part: the engine's surface holder hands out a fresh Canvas over the Bitmap
 * that the host set, and keeps what the last frame drew (a bitmap with its matrix, or a translate).
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowSurfaceHolder {
	public static Bitmap surface;
	public static final List<Object[]> frame = new ArrayList<>();

	@Implementation
	protected Canvas lockCanvas() {
		if (surface == null) return null;
		frame.clear();
		return new Canvas(surface) {
			@Override
			public void translate(float dx, float dy) {
				frame.add(new Object[] { null, dx, dy });
				super.translate(dx, dy);
			}

			@Override
			public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
				frame.add(new Object[] { bitmap, new Matrix(matrix) });
				super.drawBitmap(bitmap, matrix, paint);
			}
		};
	}

	@Implementation
	protected void unlockCanvasAndPost(Canvas canvas) {
	}
}
