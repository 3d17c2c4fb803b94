/*
 * Holds state shared by the computation, drawing and sound classes as static fields, each read and
 * written through a synchronized static accessor, so every access takes the class lock. The screen
 * sizes, a zoom factor, two reload flags, finger slide offsets, the application Context, the
 * compute-ready flag and the last touch point are kept here. DrawComp.StartComp sets the compute
 * flag to true and resets the touch point, and DrawGlobal.StartDraw draws nothing until that flag
 * is true.
 */
package com.obvatra.Compute;

import android.content.Context;

public class CorInfo {
	private static int WidDisplay = 512, HeiDisplay = 512, WidStatFon = 512;
	/**
	 * Initialised from WidDisplay when the class loads, so it starts at 512; a later setWidDisplay
	 * does not change it.
	 */
	private static float CoreZoom = WidDisplay;
	/**
	 * Both start true, so the first DrawComp pass builds the balloon array and a new Plane.
	 */
	private static boolean Perezagruzca = true, PerezagruzcaCom = true;
	private static float GlobalSlideX = 0, GlobalSlideY = 0;
	/**
	 * Null until setContex is called; PlayMedia and SoundPoolCore load resources with it, so it
	 * must be set before they run.
	 */
	private static Context mCont = null;
	// true-можно делать расчёты false-нельзя
	private static boolean CompOK = false;
	/**
	 * -10000000 lies far outside any screen and is the no-touch value that DrawComp.StartComp
	 * writes back after each pass.
	 */
	private static float TochDownX = -10000000, TochDownY = -10000000;
	/**
	 * A public field, so unlike the other state it is read and written without the class lock.
	 */
	public static SoundPoolCore Sound = null;

	// размеры экрана Wid Hei
	synchronized public static void setWidDisplay(int P) {
		WidDisplay = P;
	}

	synchronized public static int getWidDisplay() {
		return WidDisplay;
	}

	synchronized public static void setHeiDisplay(int P) {
		HeiDisplay = P;
	}

	synchronized public static int getHeiDisplay() {
		return HeiDisplay;
	}

	synchronized public static void setWidStatFon(int P) {
		WidStatFon = P;
	}

	synchronized public static int getWidStatFon() {
		return WidStatFon;
	}

	// Зум для поверхности от dispWid
	synchronized public static void setCoreZoom(float P) {
		CoreZoom = P;
	}

	synchronized public static float getCoreZoom() {
		return CoreZoom;
	}

	// true - для перезагрузки активити, false - нет
	synchronized public static void setPerezagruzca(boolean P) {
		Perezagruzca = P;
	}

	synchronized public static boolean getPerezagruzca() {
		return Perezagruzca;
	}

	// true - для перезагрузки стартовых растановок, false - нет
	synchronized public static void setPerezagruzcaCom(boolean P) {
		PerezagruzcaCom = P;
	}

	synchronized public static boolean getPerezagruzcaCom() {
		return PerezagruzcaCom;
	}

	// Поьзователь подвинул палец по экрну
	synchronized public static void setGlobalSlideX(float P) {
		GlobalSlideX = P;
	}

	synchronized public static float getGlobalSlideX() {
		return GlobalSlideX;
	}

	// Поьзователь подвинул палец по экрну
	synchronized public static void setGlobalSlideY(float P) {
		GlobalSlideY = P;
	}

	synchronized public static float getGlobalSlideY() {
		return GlobalSlideY;
	}

	// контекс программы
	synchronized public static void setContex(Context P) {
		mCont = P;
	}

	synchronized public static Context getContex() {
		return mCont;
	}

	// true-можно делать расчёты false-нельзя
	synchronized public static void setCompOK(boolean P) {
		CompOK = P;
	}

	synchronized public static boolean getCompOK() {
		return CompOK;
	}

	// Координаты касание экрана
	synchronized public static void setTochDownX(float P) {
		TochDownX = P;
	}

	synchronized public static float getTochDownX() {
		return TochDownX;
	}

	// Координаты касание экрана
	synchronized public static void setTochDownY(float P) {
		TochDownY = P;
	}

	synchronized public static float getTochDownY() {
		return TochDownY;
	}

}
