package com.obvatra.Compute;

/**
 * Picture coordinates run over 1024 units, and CorInfo.getWidStatFon() holds the background's
 * side on screen in pixels.
 */
public class Operation {

	// Координата или длина в пикселях экрана
	public float RealCordinatS(float P) {
		return P * CorInfo.getWidStatFon() / 1024f;
	}

	/**
	 * [0] is the pixel size a picture of P units is loaded at, [1] the zoom the draw matrices
	 * multiply in. Pictures are never loaded above their own size; the zoom makes up the rest, so
	 * [0] x [1] is RealCordinatS(P).
	 */
	public float[] UneversalFonS(float P) {
		float Zoom = Math.max(1f, CorInfo.getWidStatFon() / 1024f);
		return new float[] { Math.max(1f, RealCordinatS(P) / Zoom), Zoom };
	}
}
