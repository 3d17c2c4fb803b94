package com.obvatra.WallpCoreClass;

import android.util.Log;

import com.obvatra.Compute.CorInfo;
import com.obvatra.Flight.DrawComp;

/**
 * Worker loop. While paused it sleeps 400 ms. Otherwise it calls StartComp and then sleeps DELAY
 * (25) ms, so at most about 40 passes a second.
 */
public class CompThreat extends Thread {
  
  public static DrawComp drawComp=null;

  private volatile boolean RUNING;//Переменная для работы потока
  private volatile boolean PAUSE;//Переменная для работы процедуры типа рисования
  final long DELAY;
  
  public CompThreat() {
	      RUNING=true;
		  PAUSE=true;
	      DELAY =25; 
  }    
  public void setRunning(boolean B) {
      RUNING = B;
  } 
  public void setPause(boolean B){
    PAUSE=B;
  }
  @Override
  public void run() {
  // drawComp is static and only recreated when CorInfo requests a reload, so an existing instance
  // carries over to a new thread.
  if(CorInfo.getPerezagruzcaCom()) drawComp= new DrawComp();
   while (RUNING) {
       try {
    	if(PAUSE){
    	  sleep(400); 	
    	 }else{
    	 drawComp.StartComp();//Процедура рисования
      	 CorInfo.setPerezagruzcaCom(false);//после загрузки если вдруг понадобится перезагрузка, то сделаем изменение
    	 sleep(DELAY);
    	}  
       }catch(Exception e) {
      	 Log.d("MyFilter", "Прерывание потока: LoopThread.run");
           // An exception ends the thread only after setRunning(false). Otherwise the loop carries
           // on.
           if (!RUNING) {
               return;
           }
       }
   }
   Log.d("MyFilter", "Нормальное завершение потока: LoopThread.run");
  }
}
