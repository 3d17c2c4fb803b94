/*
 * Loads the wallpaper's bitmaps from the app assets into public static fields that other code
 * reads, and frees them. Zagruzca always loads the background, the cloud and the ten fier frames.
 * It loads each aero bitmap only where SetInfo.getCouAero for that index is nonzero, and loads or
 * frees the plane set according to SetInfo.getVizibPlane. Vigruzca recycles everything except
 * BitPlane. AssetFile does the decoding and scaling and needs the Context passed to the
 * constructor.
 */
package com.obvatra.WallpCoreClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.obvatra.Compute.Operation;
import com.obvatra.SetingsWallpaper.SetInfo;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class Resurs {
public static Bitmap BitFon=null;
public static Bitmap BitTucha=null;
public static Bitmap[] BitAero={null,null,null,null,null};
public static Bitmap[] BitAeroFier={null,null,null,null,null,null,null,null,null,null};
public static Bitmap[] BitPlane={null,null,null,null};

Context mCont=null;

Resurs(Context mCo){
  mCont=mCo;
}

public void Zagruzca(){
//Заряжаем все картинки, что нужно------------------------------------------------------------------ 
 BitFon=AssetFile(BitFon,"FonImage/fon_1.jpg",1024,1024);
 BitTucha=AssetFile(BitTucha,"Oblaca/tucha_3.png",1024,314);
 // The current bitmap is passed in so that, if every load attempt fails, the slot keeps what it
 // already held.
 if(SetInfo.getCouAero(0)!=0) BitAero[0]=AssetFile(BitAero[0],"Aero/aero_1.png",146,179);
  else{
	// A count of 0 recycles and nulls the slot, so code that draws it must allow for null.
	if(BitAero[0]!=null) {BitAero[0].recycle(); BitAero[0]=null;}
  }
 if(SetInfo.getCouAero(1)!=0) BitAero[1]=AssetFile(BitAero[1],"Aero/aero_2.png",146,179); 
  else{
 	if(BitAero[1]!=null) {BitAero[1].recycle(); BitAero[1]=null;}
   }
 if(SetInfo.getCouAero(2)!=0) BitAero[2]=AssetFile(BitAero[2],"Aero/aero_3.png",146,179);
  else{
 	if(BitAero[2]!=null) {BitAero[2].recycle(); BitAero[2]=null;}
   }
 if(SetInfo.getCouAero(3)!=0) BitAero[3]=AssetFile(BitAero[3],"Aero/aero_4.png",146,179);
  else{
 	if(BitAero[3]!=null) {BitAero[3].recycle(); BitAero[3]=null;}
   }
 if(SetInfo.getCouAero(4)!=0) BitAero[4]=AssetFile(BitAero[4],"Aero/aero_5.png",146,179);
  else{
 	if(BitAero[4]!=null) {BitAero[4].recycle(); BitAero[4]=null;}
   }
 
 // Loads fier_1 to fier_10.
 for(int Per1=0;Per1!=BitAeroFier.length;Per1++){
   // Per1 runs 0 to 9, so the names go from fier_1.png to fier_10.png.
   BitAeroFier[Per1]=AssetFile(BitAeroFier[Per1],"ShariFier/fier_"+(Per1+1)+".png",73,73);
 }
 if(SetInfo.getVizibPlane()){//Заружаем
  ZagruzPlane();
 }else{//Освобождаем
  VigruzPlane();
 }
}//конец void Zagruzca
 
 private void ZagruzPlane(){
   BitPlane[0]=AssetFile(BitPlane[0],"Plane/shleyf_b.png",296,296);
   BitPlane[1]=AssetFile(BitPlane[1],"Plane/shleyf_m.png",296,195);
   BitPlane[2]=AssetFile(BitPlane[2],"Plane/propeller.png",296,21);
   BitPlane[3]=AssetFile(BitPlane[3],"Plane/plane_1.png",1166,355);
 }

 private void VigruzPlane(){
   if(BitPlane[0]!=null){
	 BitPlane[0].recycle();
	 BitPlane[0]=null;
   }
   if(BitPlane[1]!=null){
   	 BitPlane[1].recycle();
   	 BitPlane[1]=null;
   }
   if(BitPlane[2]!=null){
   	 BitPlane[2].recycle();
   	 BitPlane[2]=null;
   }
   if(BitPlane[3]!=null){
   	 BitPlane[3].recycle();
   	 BitPlane[3]=null;
   }
 }

 
/**
 * BitPlane is left as it is here; only VigruzPlane, reached through Zagruzca, frees those four
 * bitmaps.
 */
public void Vigruzca(){
	if(BitFon!=null) {BitFon.recycle(); BitFon=null;}
	if(BitTucha!=null) {BitTucha.recycle(); BitTucha=null;}
	
  for(int Per1=0;Per1!=BitAero.length;Per1++){
    if(BitAero[Per1]!=null) {BitAero[Per1].recycle();  BitAero[Per1]=null;}
  }  
  for(int Per2=0;Per2!=BitAeroFier.length;Per2++){
	 if(BitAeroFier[Per2]!=null) {BitAeroFier[Per2].recycle(); BitAeroFier[Per2]=null;}
  }
}
//Загружаем ассетные файлы тут (до 25 попыток)---------------------------------------------------------
public Bitmap AssetFile(Bitmap mBit,String namFile,int wid,int hei){
// Attempt counter: a success sets it to 25 to end the loop, and each exception adds 1. After 25
// failures the mBit passed in, possibly null, is returned.
int PerEndZ=0;
while(PerEndZ!=25){
 try{
 Operation mOpe=new Operation();
 InputStream is=mCont.getAssets().open(namFile);
 BufferedInputStream Bu=new BufferedInputStream(is);
 BitmapFactory.Options mOpti= new BitmapFactory.Options();
 // inScaled false keeps the asset's own pixel size regardless of screen density; the resize
 // happens in createScaledBitmap below.
 mOpti.inScaled=false;
 mOpti.inPreferredConfig=Bitmap.Config.ARGB_8888;
 Bitmap mDec=BitmapFactory.decodeStream(Bu,null,mOpti);
 Bu.close();
 // If decodeStream returned null, createScaledBitmap throws, and that counts as a failed attempt.
 // The target size is the first element of UneversalFonS for the given width and for the given
 // height.
 mBit=Bitmap.createScaledBitmap(mDec,(int)mOpe.UneversalFonS(wid)[0],(int)mOpe.UneversalFonS(hei)[0],false);
 PerEndZ=25;
 }catch(Exception e){
   PerEndZ++;
   Log.d("MyFilter", "Ошибка при загрузке");
  }
 }
 return mBit;
}//конец void AssetFile
//----------------------------------------------------------------------------------------------------

}
