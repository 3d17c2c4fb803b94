package com.obvatra.BackroundOpe;

/**
 * State shared by the draw thread and the slide thread. Every accessor locks the class, as in
 * CorInfo.
 */
public class DataCore {
	// 1 - портрет или квадрат, 2 - ландшафт
	private static int Format = 1;
	// большая и меньшая сторона поверхности
	private static int ScreenMax = 512, ScreenMin = 512;
	// смещение страниц лаунчера от 0 до 1
	private static float Xoffset = 0;
	private static boolean ResetSlide = true;
	// текущий сдвиг фона
	private static float TranslatX = 0;

	synchronized public static void setFormat(int P) {
		Format = P;
	}

	synchronized public static int getFormat() {
		return Format;
	}

	synchronized public static void setScreenMax(int P) {
		ScreenMax = P;
	}

	synchronized public static int getScreenMax() {
		return ScreenMax;
	}

	synchronized public static void setScreenMin(int P) {
		ScreenMin = P;
	}

	synchronized public static int getScreenMin() {
		return ScreenMin;
	}

	synchronized public static void setXoffset(float P) {
		Xoffset = P;
	}

	synchronized public static float getXoffset() {
		return Xoffset;
	}

	synchronized public static void setResetSlide(boolean P) {
		ResetSlide = P;
	}

	synchronized public static boolean getResetSlide() {
		return ResetSlide;
	}

	synchronized public static void setTranslatX(float P) {
		TranslatX = P;
	}

	synchronized public static float getTranslatX() {
		return TranslatX;
	}

	// Сдвиг, при котором фон по центру
	synchronized public static float getTranslatN() {
		return (ScreenMax - ScreenMin) / 2f;
	}
}
