/*
 * Keeps the wallpaper's settings for the slide, the cloud, the balls, the five aero slots and the
 * plane in static fields, each read and written through a synchronized static getter or setter, so
 * threads that share them see whole values under the class lock. The class keeps them only in
 * memory and starts each process from the initial values shown. No setter checks ranges, so
 * callers must pass sensible values.
 */
package com.obvatra.SetingsWallpaper;

public class SetInfo {
	
	//Настройки для слайд ширма 
	private static boolean TrueSlideClasic=true;
	/**
	 * Speed for the slide, stored as given with no lower or upper bound.
	 */
	private static int SpeeSlideClasic=1;
	
	//Настройки для тучки
    private static int SpeeTucha=5;

    //Настройки для шариков
	private static boolean TochShari=true;
    /**
     * Ball speed, size and sound volume are kept as plain ints; 10, 20 and 50 are only the
     * starting values.
     */
    private static int SpeeShari=10;
	private static int SizeShari=20;
	private static boolean TrueSouS=false;
	private static int SoundShari=50; 
	
	//Настройки для аэропланов
	private static int[] CouAero={3,3,3,3,3}; 
	
	//Настройки для самолета
	private static boolean VizibPlane=true;
	private static boolean TochPlane=true;
	/**
	 * The plane's period and volume are stored as given; no code here limits them.
	 */
	private static int PlanePeriod=50;
	private static boolean TrueSouPl=false;
	private static int VolumPlane=50; 
	
	
	public synchronized static void setTrueSlideClasic(boolean P){
		TrueSlideClasic=P;
	}
	public synchronized static boolean getTrueSlideClasic(){
		return TrueSlideClasic;
	}
	public synchronized static void setSpeeSlideClasic(int P){
	   SpeeSlideClasic=P;
	}
	public synchronized static int getSpeeSlideClasic(){
		return SpeeSlideClasic;
	}
	
	public synchronized static void setSpeeTucha(int P){
		SpeeTucha=P;
	}
	public synchronized static int getSpeeTucha(){
		return SpeeTucha;
	}
		
	public synchronized static void setTochShari(boolean P){
	  TochShari=P;
	}
	public synchronized static boolean getTochShari(){
	  return TochShari;
    }
	public synchronized static void setSpeeShari(int P){
	  SpeeShari=P;
	 }
	public synchronized static int getSpeeShari(){
	 return SpeeShari;
	}
	public synchronized static void setSizeShari(int P){
	  SizeShari=P;
	 }
	public synchronized static int getSizeShari(){
	 return SizeShari;
	}
	public synchronized static void setTrueSouS(boolean P){
		TrueSouS=P;
	}
	public synchronized static boolean getTrueSouS(){
		return TrueSouS;
	}
	public synchronized static void setSoundShari(int P){
		SoundShari=P;
	}
	public synchronized static int getSoundShari(){
		return SoundShari;
	}
	/**
	 * The index must be 0 to 4, the length of CouAero; any other index throws
	 * ArrayIndexOutOfBoundsException. Resurs.Zagruzca treats a value of 0 at an index as a request
	 * to release that slot's bitmap.
	 */
	public synchronized static void setCouAero(int P,int ind){
		CouAero[ind]=P;
	}
	/**
	 * Same index rule as the setter; for example getCouAero(5) throws instead of returning a
	 * default.
	 */
	public synchronized static int getCouAero(int ind){
		return CouAero[ind];
	}
	
	
	/**
	 * Resurs.Zagruzca reads getVizibPlane to decide whether to load or release the plane bitmaps.
	 */
	public synchronized static void setVizibPlane(boolean P){
	  VizibPlane=P;
	}
	public synchronized static boolean getVizibPlane(){
	  return VizibPlane;
    }
	public synchronized static void setTochPlane(boolean P){
		TochPlane=P;
	}
	public synchronized static boolean getTochPlane(){
		return TochPlane;
    }
	public synchronized static void setPlanePeriod(int P){
	 PlanePeriod=P;
	}
	public synchronized static int getPlanePeriod(){
	  return PlanePeriod;
    }
	public synchronized static void setTrueSouPl(boolean P){
		TrueSouPl=P;
	}
	public synchronized static boolean getTrueSouPl(){
		return TrueSouPl;
	}
	public synchronized static void setVolumPlane(int P){
	  VolumPlane=P;
    }
	public synchronized static int getVolumPlane(){
	 return VolumPlane;
    }
}
