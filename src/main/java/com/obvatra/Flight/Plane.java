/*
 * Animates a flying object drawn from four layered matrices: a base, two spinning rotors and a
 * body that can be turned. Each StartPlane call builds the matrices from the position and scale
 * left by the previous call and stores them in matPlane for getMatPlane. It then calls ZomPlane to
 * advance the flight. ZomPlane alternates between an idle countdown and a flight in which the
 * object drifts while its scale shrinks from 2.8 toward zero, after which all flight values reset.
 * During flight, TochPlane checks whether the last touch-down point lies inside the object's box
 * and, on a hit, runs a staged spin of the body.
 */
package com.obvatra.Flight;

import android.graphics.Matrix;

import com.obvatra.Compute.CorInfo;
import com.obvatra.Compute.Operation;
import com.obvatra.Compute.PlayMedia;
import com.obvatra.SetingsWallpaper.SetInfo;

import java.util.Random;

public class Plane {
	/**
	 * Static, so every instance shares it; ZomPlane sets it each call, true during flight and
	 * false while idle.
	 */
	private static boolean PlaneFlying = false;

	/**
	 * All four matrices are recreated on each StartPlane call, so no transform carries over
	 * between frames.
	 */
	private Matrix baseMatrix = null;
	private Matrix rotorMatrixA = null;
	private Matrix rotorMatrixB = null;
	private Matrix bodyMatrix = null;

	// Углы вращения лопастей
	private float RotPro = 0;
	private float RotPro2 = 0;

	// Координаты и масштаб вывода
	float EndX = 0;
	float EndY = 0;
	/**
	 * Output scale, copied from MaxZum during flight and used by the next StartPlane call and by
	 * the touch box.
	 */
	float EndS = 2.80F;

	// Параметры движения и приближения
	float VirtualWid = 15f;
	float MaxZum = 2.8f;
	float SCordX = 0;
	float SCordY = 0;
	float flightTime = 0;
	boolean StopBS = false;
	Random randBigS = new Random();
	/**
	 * Random extra horizontal offset, 0 to 199, that enters the horizontal travel MaxWid and is
	 * redrawn for each new flight.
	 */
	private int Razbros = 0;

	// Воспроизведение звуков планолета
	private boolean NewSoun = true;
	PlayMedia planeMedia = null;

	// Поворот верницалтного обьекта
	private float RotatPl = 0;
	private float rotationAccel = 0f; // ускорение вращения
	boolean rotationForward = true; // направление вращения вспомогательное
									// значение
	private float rotationStep = 1f;
	private boolean rotationPending = true;
	/**
	 * Stage of the spin state machine in TochPlane; it takes the values 1 to 5, then 7, which
	 * resets it.
	 */
	private int CaseV = 1;
	// Поворот верницалтного обьекта

	// Регулировка периода полета самолета
	private float RegulP = 20f * SetInfo.getPlanePeriod();
	// Регулировка периода полета самолета

	// Регулировка поворота самолета
	private int rotationDirection = 1; // 1 или -1, определяет поворот направо
										// или налево
	// Регулировка поворота самолета

	private Matrix[] matPlane = new Matrix[4];

	public void StartPlane() {
		baseMatrix = new Matrix();
		rotorMatrixA = new Matrix();
		rotorMatrixB = new Matrix();
		bodyMatrix = new Matrix();

		float Per1, Per2, PerSca;
		Operation mOpe = new Operation();

		Per1 = mOpe.RealCordinatS(-160f) + EndX;
		Per2 = mOpe.RealCordinatS(300f) + EndY;
		PerSca = mOpe.UneversalFonS(100)[1];
		/**
		 * ******** Начало Предварительное ****************
		 */
		bodyMatrix.postTranslate(Per1, Per2);
		// RotatPl is multiplied by rotationDirection, so a touch hit can turn the body either way.
		bodyMatrix.preRotate(RotatPl * rotationDirection, mOpe.RealCordinatS(584) * EndS, mOpe.RealCordinatS(138) * EndS);
		bodyMatrix.preScale(EndS * PerSca, EndS * PerSca);

		// ***** Нижние вращятся лопасти ***************

		rotorMatrixB.postTranslate(Per1 + mOpe.RealCordinatS(584) * EndS - mOpe.RealCordinatS(148) * EndS, Per2 + mOpe.RealCordinatS(118) * EndS - mOpe.RealCordinatS(10) * EndS);

		// After 76 steps the angle is 3600.728, only 0.728 degrees past ten full turns, so
		// resetting to 0 barely jumps.
		RotPro = RotPro + 47.378f;
		if (RotPro > 3600f) {
			RotPro = 0f;
		}

		rotorMatrixB.preRotate(RotPro, mOpe.RealCordinatS(148) * EndS, mOpe.RealCordinatS(10) * EndS);

		rotorMatrixB.preScale(EndS * PerSca, EndS * PerSca);

		// ***** ВЕРХНИЕ вращятся лопасти ***************

		rotorMatrixA.postTranslate(Per1 + mOpe.RealCordinatS(584) * EndS - mOpe.RealCordinatS(147) * EndS, Per2 + mOpe.RealCordinatS(118) * EndS - mOpe.RealCordinatS(97) * EndS);

		// Here the wrap comes after 83 steps at 363.374 degrees, which is a jump back of about 3.4
		// degrees.
		RotPro2 = RotPro2 + 4.378f;
		if (RotPro2 > 360f) {
			RotPro2 = 0f;
		}

		rotorMatrixA.preRotate(RotPro2, mOpe.RealCordinatS(147) * EndS, mOpe.RealCordinatS(97) * EndS);

		rotorMatrixA.preScale(EndS * PerSca, EndS * PerSca);

		// ***** Корпус обьекта ***************

		baseMatrix.postTranslate(Per1 + mOpe.RealCordinatS(584) * EndS - mOpe.RealCordinatS(147) * EndS, Per2 + mOpe.RealCordinatS(118) * EndS - mOpe.RealCordinatS(147) * EndS);

		baseMatrix.preScale(EndS * PerSca, EndS * PerSca);

		// Slots 0 to 3 hold the base, upper rotor, lower rotor and body, in that order.
		setMatPlane(this.baseMatrix, 0);
		setMatPlane(this.rotorMatrixA, 1);
		setMatPlane(this.rotorMatrixB, 2);
		setMatPlane(this.bodyMatrix, 3);

		// Runs after the matrices are built, so the position and scale it computes show up only on
		// the next call.
		ZomPlane();
		/**
		 * ******** Конец Предварительное ****************
		 */
	}

	private void ZomPlane() {
		/*****************************/// Самолет Старт
		if (StopBS) {
					Operation mOpe = new Operation();
					float MaxWid = mOpe.RealCordinatS(755) - mOpe.RealCordinatS(Razbros + 630);
					float MaxHei = mOpe.RealCordinatS(750) - mOpe.RealCordinatS(880);

					flightTime = flightTime + 1.3f;

					if (MaxZum > 0) {
						// Worked start: VirtualWid 15, MaxZum 2.8 and flightTime 1.3 give
						// VirtualWid 15 + 2.8*1.3/15 ≈ 15.243, then MaxZum 2.8 - 2.8/15.243 ≈
						// 2.616.
						VirtualWid = VirtualWid + (MaxZum / (VirtualWid / flightTime));
						MaxZum = MaxZum - MaxZum / VirtualWid;
					}

					// VirtualWid keeps growing, so each drift step is smaller than the last.
					SCordX = SCordX - MaxWid / (VirtualWid * 6.3f);
					SCordY = SCordY + MaxHei / (VirtualWid * 6.3f);

					float PerNX = mOpe.RealCordinatS(755), PerNY = mOpe.RealCordinatS(130);
					float PerNW = mOpe.RealCordinatS(1166) * MaxZum, PerNH = mOpe.RealCordinatS(355) * MaxZum;

					// ***** Вижение самолета
					float Mas1[] = cordinatShip(SCordX + PerNX, SCordY + PerNY, PerNW, PerNH);

					// cordinatShip turns the drift centre into a top-left corner for a box of the
					// current scaled size.
					EndX = Mas1[0];
					EndY = Mas1[1];
					EndS = MaxZum;

					// ***** Вижение самолета
					if (0.003f > MaxZum) {
						// ***** Пересоздание параметров
						VirtualWid = 15.0f;
						MaxZum = 2.8f;
						SCordX = 0;
						SCordY = 0;
						flightTime = 0;
						StopBS = false;
						// The rest of this call still runs, so the flying flag stays true until
						// ZomPlane sees StopBS false on its next call.
						Razbros = randBigS.nextInt(200);
						RegulP = 20f * SetInfo.getPlanePeriod();
						// ***** Пересоздание параметров
					}

					// ******** Обэкт на тачскон ******************
					TochPlane();
					// ******** Обэкт на тачскон ******************

					setPlaneFlying(true);

					// ************************************************* Включение
					// звуков Самолета **************************
					if (SetInfo.getTrueSouPl() && NewSoun) {
						// Sound starts once per flight: NewSoun is cleared here and set again only
						// when the idle countdown ends.
						planeMedia = new PlayMedia();
						PlayMedia.MediaStart();
						NewSoun = false;
					}
		} else {// Самолет Стоп
			
			setPlaneFlying(false);
			// Counts down one per idle call; for example, a period of 3 gives RegulP 60, and the
			// flight starts on the 61st idle call, when RegulP reaches -1.
			RegulP = RegulP - 1f;
			if (RegulP < 0f) {
				StopBS = true;
				NewSoun = true;
			}
		} // Самолет Стоп

		/*****************************/// Самолет Конец
	}

	/**
	 * Returns the top-left corner of a PerW by PerH box centred on (PerX, PerY); for (100, 50, 40,
	 * 20) it gives (80, 40).
	 */
	public float[] cordinatShip(float PerX, float PerY, float PerW, float PerH) {
		float Mas1[] = { PerW / 2, PerH / 2 };
		Mas1[0] = PerX - Mas1[0];
		Mas1[1] = PerY - Mas1[1];
		return Mas1;
	}

	private void TochPlane() {
		Operation mOpe = new Operation();
		// A hit is tested only while no spin is running, so touches during a spin are ignored.
		if (rotationPending&&SetInfo.getTochPlane()) {//Время поворота не наступило и тачскрин включен 
			float PerX = mOpe.RealCordinatS(-160f) + EndX;
			float PerY = mOpe.RealCordinatS(300f) + EndY;
			
			// Box edges come from the body translation, with width 1166 and height 355 scaled by
			// EndS; the global slide is added to the touch X but taken off the box top.
			if (PerX < CorInfo.getGlobalSlideX() + CorInfo.getTochDownX() &&
					mOpe.RealCordinatS(1166) * EndS + PerX > CorInfo.getGlobalSlideX() + CorInfo.getTochDownX() &&
					PerY - CorInfo.getGlobalSlideY() < CorInfo.getTochDownY() &&
					(PerY - CorInfo.getGlobalSlideY() + mOpe.RealCordinatS(355) * EndS  > CorInfo.getTochDownY())) {
				// Попали в обьект, наступило время поворота
				rotationPending = false;
				// Определяем направление вращения
				Random r = new Random();
				if (r.nextBoolean()) {
					rotationDirection = 1;
				} else {
					rotationDirection = -1;
				}
			}
		}
		
		if (!rotationPending) {//Начинаем поворот обьекта
			if (rotationForward) {
				// Each call moves the angle by rotationStep * (2 + rotationAccel), using the
				// direction and values chosen on the previous call.
				RotatPl += 2f * rotationStep + 1f * rotationStep * rotationAccel;
			} else {
				RotatPl -= 2f * rotationStep + 1f * rotationStep * rotationAccel;
			}

			// Stage 1 speeds up to 180, 2 slows and overshoots to 380, 3 and 4 swing back to 355
			// or below, 5 creeps forward to 360, and 7 re-arms; a switch only changes CaseV, so
			// that call's move used the old values.
			switch (CaseV) {
			case 1:
				if (RotatPl < 180) {
					rotationStep = 1f;
					rotationForward = true;
					rotationAccel += 0.5f;
				} else {
					CaseV = 2;
				}
				break;
			case 2:
				if (RotatPl < 380) {
					rotationStep = 1f;
					rotationForward = true;
					rotationAccel -= 0.45f;
				} else {
					CaseV = 3;
				}
				break;
			case 3:
				if (RotatPl > 360) {
					rotationStep = 0.3f;
					rotationForward = false;
					rotationAccel += 0.4f;
				} else {
					CaseV = 4;
				}
				break;
			case 4:
				if (RotatPl > 355) {
					rotationStep = 0.2f;
					rotationForward = false;
					rotationAccel -= 0.3f;
				} else {
					CaseV = 5;
				}
				break;
			case 5:
				if (RotatPl < 360) {
					rotationStep = 0.1f;
					rotationForward = true;
					rotationAccel -= 0.2f;
				} else {
					CaseV = 7;
				}
				break;
			case 7:
				// 360 is a full turn, so resetting to 0 leaves the body looking the same and lets
				// a new touch start another spin.
				RotatPl = 0f;
				rotationPending = true;
				rotationForward = true;
				rotationAccel = 0f;
				rotationStep = 1f;
				CaseV = 1;
				break;
			}
		}
	}

	/**
	 * Locks on the instance, while the static flag accessors lock on the class, so the two don't
	 * block each other.
	 */
	public synchronized void setMatPlane(Matrix m, int i) {
		matPlane[i] = m;
	}

	public synchronized Matrix getMatPlane(int i) {
		return matPlane[i];
	}

	public synchronized static void setPlaneFlying(boolean pr) {
		PlaneFlying = pr;
	}

	public synchronized static boolean getPlaneFlying() {
		return PlaneFlying;
	}
}
