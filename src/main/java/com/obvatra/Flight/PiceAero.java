package com.obvatra.Flight;

import com.obvatra.Compute.Operation;
import com.obvatra.SetingsWallpaper.SetInfo;

/**
 * Класс по отрисовке движения насфоне аеростата
 */
public class PiceAero {
	int PiceFly=1;
	float PiceEnd=0,PerPice=0;
	float[] MasEn=new float[2];//масив по которому возвращаем удлинение обхекта
	/**
	 * Запуск анимации теневого взрыва
	 * @param PerNo-включена тень или нет
	 * @param Scale-масштаб 
	 * @param PL-от куда летит
	 * @return -возвращает длину тени и самостоятельно выклчюается
	 */
	public float[] Start(float PerNo,float Scale,int PL){
		Operation mOpe=new Operation();
		if(PerNo==1){
			// Phases: offset grows by a rising then falling step, then shrinks the same way up to
			// limit Pe1; phase 4 returns state -1.
			switch(PiceFly){
			case 1:PiceEnd=PiceEnd+(mOpe.RealCordinatS(PerPice)*Scale);if(PerPice>3){PiceFly=2;}PerPice=PerPice+0.08f;break;
			case 2:PiceEnd=PiceEnd+(mOpe.RealCordinatS(PerPice)*Scale);if(PerPice<0){PerPice=0.08f;PiceFly=3;}PerPice=PerPice-0.08f;break;
			case 3:PiceEnd=PiceEnd-(mOpe.RealCordinatS(PerPice)*Scale);
			float Pe1;
			if(PL==1){Pe1=1.545999f+(0.0139999995f*SetInfo.getSpeeShari());}
			else{Pe1=1.56156f+(SetInfo.getSpeeShari()*0.02f);}
			if(PerPice>Pe1){PiceFly=4;}PerPice=PerPice+0.02f;break;
			case 4:PiceEnd=PiceEnd-(mOpe.RealCordinatS(PerPice)*Scale);if(PerPice<0){PerPice=0.08f;PiceFly=1;PerNo=-1;}PerPice=PerPice-0.02f;break;
			}
		}
		MasEn[0]=PiceEnd;
		MasEn[1]=PerNo;
		// Returns its own MasEn array, overwritten on each call.
		return MasEn;
	}
	
}
