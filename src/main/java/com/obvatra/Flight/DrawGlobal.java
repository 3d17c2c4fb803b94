/*
 * Draws one frame: two scrolling cloud copies, then the balloons in ascending order of their
 * EeraxViv values, then the plane's four layers when the plane is enabled and flying. StartDraw
 * draws nothing until CorInfo's compute flag is set, because the balloon and plane objects come
 * from DrawComp. TuchaX1 keeps the cloud offset between frames, so the same instance must draw
 * every frame for the scroll to advance.
 */
package com.obvatra.Flight;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.obvatra.Compute.CorInfo;
import com.obvatra.Compute.Operation;
import com.obvatra.SetingsWallpaper.SetInfo;
import com.obvatra.WallpCoreClass.Resurs;

//Класс для отрисовки динамических обьектов
public class DrawGlobal {
	/**
	 * TuchaX1 is the cloud offset, kept between 0 and 1024; speeTucha is the step added to it each
	 * frame.
	 */
	float TuchaX1 = 0, speeTucha = 3f;

	public void StartDraw(Canvas c) {
		if (CorInfo.getCompOK()) {
			DrawNewSprite(c);
		}
	}

	private void DrawNewSprite(Canvas c) {
		// For example, a setting of 5 gives 0.23+0.3=0.53 per frame.
		speeTucha = 0.23f + 0.06f * SetInfo.getSpeeTucha();

		Operation mOpe = new Operation();
		Matrix cloudMatrix1 = new Matrix();
		// The second copy is placed 1024 behind the first, so it fills the gap the first leaves as
		// it scrolls; both use element [1] of UneversalFonS(100f) as their scale.
		cloudMatrix1.postTranslate(mOpe.RealCordinatS(TuchaX1), 0);
		cloudMatrix1.preScale(mOpe.UneversalFonS(100f)[1],
				mOpe.UneversalFonS(100f)[1]);

		Matrix cloudMatrix2 = new Matrix();
		cloudMatrix2.postTranslate(mOpe.RealCordinatS(TuchaX1
				- 1024f), 0);
		cloudMatrix2.preScale(mOpe.UneversalFonS(100f)[1],
				mOpe.UneversalFonS(100f)[1]);

		// On reaching 1024 the offset goes back to 0, which puts the second copy where the first
		// started. For example, 1023.8+0.53 wraps to 0.
		TuchaX1 += speeTucha;
		if (TuchaX1 >= 1024f) {
			TuchaX1 = 0;
		}

		c.drawBitmap(Resurs.BitTucha, cloudMatrix1, null);
		c.drawBitmap(Resurs.BitTucha, cloudMatrix2, null);

		// Отрисовка аэростатов по высоте
		int[] Mas1;
		int PerCas = 0;
		int Per2 = 0;
		// Lower values are drawn first, so balloons with higher EeraxViv values cover them.
		Mas1 = ComputeId();
		if (Mas1.length != 0) {
			for (Per2 = 0; Per2 != Mas1.length; Per2++) {
				// отрисовка Аэростата
				PerCas = DrawComp.getNewAero(Mas1[Per2]).getTypeGrafi();
				// The balloon type picks the body bitmap, and getAnimFaer picks the fire frame,
				// which is drawn with its own matrix.
				c.drawBitmap(Resurs.BitAero[PerCas], DrawComp.getNewAero(Mas1[Per2]).getMatAero(), null);
				// отрисовка Фира аэр
				c.drawBitmap(Resurs.BitAeroFier[DrawComp.getNewAero(Mas1[Per2]).getAnimFaer()],DrawComp.getNewAero(Mas1[Per2]).getMatFaer(), null);
				// если пичка включена, то отрисовка
				if(DrawComp.getNewAero(Mas1[Per2]).getPiceFS()){
					//отрисовка фиера пики
					c.drawBitmap(Resurs.BitAeroFier[DrawComp.getNewAero(Mas1[Per2]).getAnimFaer()],DrawComp.getNewAero(Mas1[Per2]).getMatFaer(), null);
				}
			}
		}	
			// Рисованиие плоскостей
			if(SetInfo.getVizibPlane()){
				// The plane is drawn only when it is enabled in the settings and in flight.
				if(Plane.getPlaneFlying()){
					DrawPlane(c);
				}
			}
	}
	/*** Рисование Плоскости
	 */
	
	private void DrawPlane(Canvas c) {
		 
		
		// Layers are drawn in the order 1, 2, 0, 3, so layer 3 ends up on top and layer 1 at the
		// bottom.
		c.drawBitmap(Resurs.BitPlane[1],DrawComp.getOPla().getMatPlane(1), null);	
		c.drawBitmap(Resurs.BitPlane[2],DrawComp.getOPla().getMatPlane(2), null);	
		c.drawBitmap(Resurs.BitPlane[0],DrawComp.getOPla().getMatPlane(0), null);	
		c.drawBitmap(Resurs.BitPlane[3],DrawComp.getOPla().getMatPlane(3), null);	
	}

	/***
	 * Сортировка индексов аэростатов по значениям EeraxViv
	 */
	private int[] ComputeId() {
		float[] Mas1;
		int PerWH;
		boolean PerEn = true;
		int Per1 = 0;
		float PerB;
		int PerB2;
				// getEeraxViv(-1) is used as the balloon count and getEeraxViv(i) as the i-th
				// value; with a count of 0 an empty array comes back and no balloon is drawn.
				int[] MasId = new int[(int) NewAerostat.getEeraxViv(-1)];
		if (NewAerostat.getEeraxViv(-1) != 0) {
			Mas1 = new float[(int) NewAerostat.getEeraxViv(-1)];
			for (PerWH = 0; PerWH != (int) NewAerostat.getEeraxViv(-1); PerWH++) {
				Mas1[PerWH] = NewAerostat.getEeraxViv(PerWH);
				MasId[PerWH] = PerWH;
			}
			// A bubble sort that swaps values and ids together and repeats passes until one makes
			// no swap; equal values keep their order. Values [3,1,2] give ids [1,2,0] after the
			// first pass, and the second pass confirms the order.
			while (PerEn) {
					PerEn = false;
				while (Mas1.length != (Per1+1)) {
					if (Mas1[Per1] > Mas1[Per1 + 1]) {
						PerEn = true;
						PerB = Mas1[Per1];
						PerB2 = MasId[Per1];
						Mas1[Per1] = Mas1[Per1 + 1];
						MasId[Per1] = MasId[Per1 + 1];
						Mas1[Per1 + 1] = PerB;
						MasId[Per1 + 1] = PerB2;
					} Per1++;
				} Per1 = 0;
				}
		}
		return MasId;
	}
}
