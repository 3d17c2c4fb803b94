/*
 * Builds and updates the balloons and the optional plane once per computation pass. StartComp runs
 * CompAero, then ComPlane when the plane is enabled, and then marks the computation done in
 * CorInfo and clears the touch point. When CorInfo's reload flag is set, CompAero rebuilds every
 * balloon from five per-type counts in the settings. It then calls drawShip on each balloon and
 * stores it in newAero, which DrawGlobal reads through getNewAero.
 */
package com.obvatra.Flight;

import com.obvatra.Compute.CorInfo;
import com.obvatra.SetingsWallpaper.SetInfo;

import java.util.Random;

//Класс расчёта обьектов
public class DrawComp {
	// Основной масив аэростатов
	public static NewAerostat[] mAero1 = null;
	// Obj Controller aerostat
	private static NewAerostat[] newAero = new NewAerostat[SetInfo.getCouAero(0)+SetInfo.getCouAero(1)+
	                                                           SetInfo.getCouAero(2)+SetInfo.getCouAero(3)+
	                                                           SetInfo.getCouAero(4)];
	// ObjPlane
	public static Plane mPlane = null;
    /**
     * The plane handed to drawing through getOPla; after ComPlane it is the same object as mPlane.
     */
    private static Plane OPla = null; 
	/**
	 * Set true to make the next ComPlane build a new Plane even when the reload flag is false.
	 */
	private static boolean PerezagPlane = false;
	
	public void StartComp() {
		CompAero();
		if(SetInfo.getVizibPlane()){
			ComPlane();	
		}
		// Set only after both computations, so DrawGlobal never draws before the arrays and the
		// plane exist.
		CorInfo.setCompOK(true);
		// Resetting to the no-touch value stops a touch recorded before this pass from being seen
		// again on the next one.
		CorInfo.setTochDownX(-10000000);
		CorInfo.setTochDownY(-10000000);
		}

	/*** Ведет расчёты обьектов ***/
	private void CompAero(){
		int Per1 = 0, Per2 = 0,Per4 = 0;
		boolean EndA = true;
		int PerWHV, PerWHV2;
			if(CorInfo.getPerezagruzcaCom()){
				NewAerostat.NumberId = 0;
			    // Sized to the total balloon count across all five types, one slot per balloon.
			    NewAerostat.EeraxViv = new float[SetInfo.getCouAero(0)+SetInfo.getCouAero(1)+
			                                     SetInfo.getCouAero(2)+SetInfo.getCouAero(3)+
			                                     SetInfo.getCouAero(4)];
			    Per2 = 0; Per4 = 0;
			    // For example, a speed setting of 10 gives 0.1+0.7=0.8, and a size setting of 4
			    // gives 0.4+0.2=0.6.
			    float PerSpe = 0.1f+0.07f*SetInfo.getSpeeShari();
			    float PerSiz = 0.4f+0.05f*SetInfo.getSizeShari();
				mAero1 = new NewAerostat[SetInfo.getCouAero(0)+SetInfo.getCouAero(1)+
				                     	 SetInfo.getCouAero(2)+SetInfo.getCouAero(3)+
				                     	 SetInfo.getCouAero(4)];
				newAero = new NewAerostat[SetInfo.getCouAero(0)+SetInfo.getCouAero(1)+
				                     	  SetInfo.getCouAero(2)+SetInfo.getCouAero(3)+
				                     	  SetInfo.getCouAero(4)];
					Per1 = 0; Per2 = 0;
					EndA = true; 
					Random mRan = new Random();
					// The outer loop walks types 0 to 4, and the inner loop creates
					// getCouAero(type) balloons of that type. Per4 keeps running across types, so
					// counts 2,0,3,0,0 put type 0 at indices 0–1 and type 2 at 2–4.
					while(EndA){
						while(Per2 != SetInfo.getCouAero(Per1)){
							// A coin flip picks the pair (0,1) or (1024,2), passed as the third
							// and second constructor arguments.
							if(mRan.nextBoolean()){
								PerWHV = 0;
								PerWHV2 = 1;
							}else{
								PerWHV = 1024;
								PerWHV2 = 2;
							}
							mAero1[Per4] = new NewAerostat(mRan.nextInt(100),PerWHV2,PerWHV,mRan.nextInt(1024),PerSiz,0.01f,PerSpe,0.05f,Per1+1);
							mAero1[Per4].setTypeGrafi(Per1);
							Per2++; Per4++;
						}
					Per1++; Per2 = 0;
					if(Per1 == 5){EndA = false;}
					}	
			}
					// Runs on every pass, not only on reload; it relies on mAero1 having been
					// built on an earlier reload pass.
					for(int P = 0;P!=mAero1.length;P++){
						mAero1[P].drawShip();	
						setNewAero(mAero1[P],P);
					  }    
	}
	
	private void ComPlane(){
		// A new Plane is built on a full reload or when forced by the flag, and the forced flag is
		// then cleared.
		if(CorInfo.getPerezagruzcaCom()||getPerezagPlane()){
			mPlane = new Plane();
		    setPerezagPlane(false);
			}
		     mPlane.StartPlane();
		     setOPla(mPlane);
	}
	
	// Контроллер аэростатов
	synchronized public static void setNewAero(NewAerostat m,int In) {
		newAero[In] = m;
	}
	synchronized public static NewAerostat getNewAero(int In1) {
		return newAero[In1];
	}
	
	synchronized public static void setOPla(Plane P) {
		OPla = P;
	}
	
	synchronized public static Plane getOPla() {
		return OPla;
	}
	
	synchronized public static void setPerezagPlane(boolean P) {
		PerezagPlane = P;
	}
	
	synchronized public static boolean getPerezagPlane() {
		return PerezagPlane;
	}
}
