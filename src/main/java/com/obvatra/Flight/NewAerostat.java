package com.obvatra.Flight;

import android.graphics.Matrix;

import com.obvatra.Compute.CorInfo;
import com.obvatra.Compute.Operation;
import com.obvatra.SetingsWallpaper.SetInfo;

import java.util.Random;

/**
 * A balloon that flies from one screen edge toward a random end point, shrinking in zoom and
 * speed, and is pushed upward by up to 15 PiceAero offsets.
 */
public class NewAerostat {
	//синхронизированные
	private Matrix matAero,matFaer;
	private boolean PiceFS;
	private int animFaer,IdEer,TypeGrafi;

	public static int NumberId=0;//id
	private float FaeCorX=0,FaeCorY=0;//координаты лица
	private float PerCX=0,PerCY=0;//начальные координаты
	private int PerVLP=1,PerAnimC=0;//откуда летит,картинка для анимции
	private Matrix m1=null,m2=null;//Матриса для вывода
	private float PerFlyX=0,PerFlyY=0,PerSpeS=0.85f,PerZomB=0.89f,PerNachD=80;//полетные координаты и скорость, начальное зумирование
	private boolean PerRef=true;//сброс на начальные позиции
	private float PerConstZomMax=0,PerConstZomMin=0,PerConstSpeMax=0,PerConstSpeMin=0;//Максимальное и минимальное зумирование, границы скорости
	int PerAnim2=0,PerAS=3;//анимация картинки полета и лица
	private float EndCordinatX=0,EndCordinatY=0;//конечная кардинавата
	int PerWHV=0,PerWHV2=1,PerPiNe=new Random().nextInt(2000)+400;//куда летит,откуда летится
	private float PiceEnd=0,PiceBuf=0;//тень
	int[] MasNo=new int[15];//масив тени
	int PerNo=-1;//тень
	float[] MasB={0,0};//тень
	float[] MasEnd=new float[15];//тень
	private PiceAero[] mPice=new PiceAero[15];//анимации тени
	/**
	 * Indexed by IdEer, so the instances built from NumberId must stay below this length or
	 * setEeraxViv throws.
	 */
	public static float EeraxViv[]=new float[SetInfo.getCouAero(0)+SetInfo.getCouAero(1)+SetInfo.getCouAero(2)+SetInfo.getCouAero(3)+SetInfo.getCouAero(4)];//живой или нет
	/**
	* Конструктор
	*/
	NewAerostat(int PerNach,
			int PerVibLP,
			float PerCordX,
			float PerCordY,
			float PerZomMax,
			float PerZomMin,
			float PerSpeMax,
			float PerSpeMin,
			int TypSh){	
		Operation mOpe=new Operation();
		PerNachD=PerNach;
		// NewCordinat runs after these and replaces PerVLP, PerCX and PerCY with a random route.
		PerVLP=PerVibLP;
		PerCX=mOpe.RealCordinatS(PerCordX);
		PerCY=mOpe.RealCordinatS(PerCordY);
		PerConstZomMax=PerZomMax;
		PerConstZomMin=PerZomMin;
		PerConstSpeMax=PerSpeMax;
		PerConstSpeMin=PerSpeMin;
		//установка начальной картинки анимации
		PerAnimC=new Random().nextInt(10);
		//установка начальных координат
		NewCordinat();
		//установка лица
		switch(TypSh){
		// TypSh outside 1 to 5 leaves the face offset at 0,0.
		case 1:FaeCorX=mOpe.RealCordinatS(37);
		FaeCorY=mOpe.RealCordinatS(121);break;
		case 2:FaeCorX=mOpe.RealCordinatS(38);
		FaeCorY=mOpe.RealCordinatS(121);break;
		case 3:FaeCorX=mOpe.RealCordinatS(37);
		FaeCorY=mOpe.RealCordinatS(112);break;
		case 4:FaeCorX=mOpe.RealCordinatS(37);
		FaeCorY=mOpe.RealCordinatS(114);break;
		case 5:FaeCorX=mOpe.RealCordinatS(38);
		FaeCorY=mOpe.RealCordinatS(116);
		break;
		}
		setIdEer(NumberId);
		NumberId++;
	}
	/**
	* Метод с отрисовкой аеростата
	*/
	public void drawShip(){
		Operation mOpe=new Operation();
		float CorectMat=mOpe.UneversalFonS(100)[1];
		float PerEnX=0,PerEnY=0,PerViB,PerNS1,PerNS2,PerZB,PerSiB,PerMaS,PerMiS,PerMinY,PerNaX,PerNaY,PerNachR=0;
		float PerCorect=0;
		if(PerVLP==1){PerCorect=(mOpe.RealCordinatS(146))*(-1)*PerConstZomMax;}
		if(PerRef){			
			PerSpeS=PerConstSpeMax;
			PerZomB=PerConstZomMax;
		}		
		PerNS1=PerConstZomMin;
		PerNS2=PerConstZomMax;
		PerMaS=PerConstSpeMax;			
		PerMiS=PerConstSpeMin;
		PerNaX=PerCX;
		PerNaY=PerCY;
		switch(PerVLP){
		case 1:PerEnX=(EndCordinatX+PerNaX+(-1*PerCorect));
		// PerNachR is PerNachD percent of the travel distance; with PerEnX 500 and PerNachD 80 the
		// warm-up stops at 400.
		PerNachR=PerEnX/100;
		PerNachR=PerNachR*PerNachD;break;
		// Right-to-left flights measure from the 1024 edge: with RealCordinatS(1024) at 1024 and
		// EndCordinatX 500, PerEnX is 524 and PerNachR is 1024-419.2=604.8.
		case 2:PerEnX=(mOpe.RealCordinatS(1024)-(EndCordinatX));
		PerNachR=PerEnX/100;
		PerNachR=PerNachR*PerNachD;
		PerNachR=mOpe.RealCordinatS(1024)-PerNachR;break;
		}
		PerEnY=EndCordinatY;
		PerZB=PerNS2-PerNS1;
		PerViB=PerEnY-PerNaY;
		PerSiB=PerMaS-PerMiS;
		switch(PerVLP){
		case 1:
			do{
				// Zoom and speed each drop by their range over the step count PerEnX/PerSpeS, so
				// both move from max toward min during the flight.
				PerZomB=PerZomB-(PerZB/(PerEnX/PerSpeS));//уменьшение зумирования-увеличение картинки
				PerSpeS=PerSpeS-(PerSiB/(PerEnX/PerSpeS));//уменьшение скорости
				PerMinY=(PerViB/(PerEnX/PerSpeS));//перемещение по y				
				PerFlyX=PerFlyX+PerSpeS;
				PerFlyY=PerFlyY+PerMinY;
				// Passing the end point restarts speed, zoom and offsets and picks a new route.
				if(PerEnX<(PerFlyX+PerNaX)){
					//установить начальные скорости
					PerSpeS=PerConstSpeMax;
					PerZomB=PerConstZomMax;
					//установить начальные позиции
					PerFlyX=0;
					PerFlyY=0;
					//установить начальные координаты				
					NewCordinat();					
				}
				//дополнительная установка начальной точки после замены
				if(PerNachR>(PerNaX+PerFlyX) && PerRef==true){continue;}
				break;
			}while(true);break;
		case 2:
			do{
				PerZomB=PerZomB-(PerZB/(PerEnX/PerSpeS));//уменьшение зумирования-увеличение картинки
				PerSpeS=PerSpeS-(PerSiB/(PerEnX/PerSpeS));//уменьшение скорости
				PerMinY=(PerViB/(PerEnX/PerSpeS));//перемещение по y				
				PerFlyX=PerFlyX-PerSpeS;
				PerFlyY=PerFlyY+PerMinY;
				if(EndCordinatX>(PerFlyX+PerNaX)){
					//установить начальные скорости
					PerSpeS=PerConstSpeMax;
					PerZomB=PerConstZomMax;
					//установить начальные позиции
					PerFlyX=0;
					PerFlyY=0;
					//установить начальные координаты
					NewCordinat();					
				}
				//дополнительная установка начальной точки после замены
				if(PerNachR<(PerNaX+PerFlyX) && PerRef==true){continue;}
				break;
			}while(true);break;
		}
		//set Ancor
		m1=new Matrix();
		m2=new Matrix();
		//отрисовка измождения если произошол взрыв
		PiceSharFly(PerFlyX+PerNaX+PerCorect,PerFlyY+PerNaY-PiceEnd);
		m1.postTranslate(PerFlyX+PerNaX+PerCorect,PerFlyY+PerNaY-PiceEnd);
		// preScale applies the scale before the translation, so the sprite grows from its top-left
		// anchor.
		m1.preScale(PerZomB*CorectMat, PerZomB*CorectMat);	
		m2.postTranslate(PerFlyX+PerNaX+PerCorect+(FaeCorX*PerZomB),PerFlyY+PerNaY-PiceEnd+(FaeCorY*PerZomB));
		m2.preScale(PerZomB*CorectMat, PerZomB*CorectMat);	
		// The face frame advances every frame while PiceFS is set, otherwise every third frame,
		// and cycles through 0 to 9.
		if(getPiceFS()){PerAS=1;}
		else{PerAS=3;}
		if(PerAnim2>=PerAS){PerAnimC++;PerAnim2=0;}
		PerAnim2++;
		if(PerAnimC>=10){PerAnimC=0;}		
		PerRef=false;//двигать без сброса пока новый аеростат не переключит
		setEeraxViv(PerZomB,getIdEer());//то насколько живой зумом и для анимации и для тени
		setAnimFaer(PerAnimC);//номер анимации лица
		setMatFaer(m2);//матрица для отрисовки лица
		setMatAero(m1);//матрица для отрисовки аеростата
		//логика для вызова следующей тени
		PiceNext();
	}
	/**
	* Метод устанавливает новые координаты полета аеростата
	*/
	private void NewCordinat(){
		PiceEnd=0;
		Operation mOpe=new Operation();
		Random mRan=new Random();		
		// End X is 475 to 600 and end Y 325 to 344 before scaling.
		EndCordinatX=mOpe.RealCordinatS(mRan.nextInt(126)+475);//ограничиваем в 126 пикселях
		EndCordinatY=mOpe.RealCordinatS(mRan.nextInt(20)+325);//ограничиваем в 20 пикселях
		// Start at the left edge flying right (PerVLP 1), or at 1024 flying left (PerVLP 2).
		if(mRan.nextBoolean()){PerWHV=0;PerWHV2=1;}
		else {PerWHV=1024;PerWHV2=2;}
		PerVLP=PerWHV2;//направление полета(чтоб не инвертировать)
		PerCX=mOpe.RealCordinatS(PerWHV);
		// nextInt throws if the cast bound is zero or less.
		PerCY=mRan.nextInt((int)mOpe.RealCordinatS(1024));
		//рандомим смену тени и установки всех масивов в 0
		for(int Per1=0;Per1!=mPice.length;Per1++){
			mPice[Per1]=new PiceAero();
			MasNo[Per1]=-1;
			MasEnd[Per1]=0;
		}
	}
	/**
	* Метод для вызова еще теней
	*/
	private void PiceNext(){
		PerPiNe--;
		if(PerPiNe<0){
			PerPiNe=new Random().nextInt(2000)+400;
			// Volume follows zoom: at zoom 0.89 it is about 0.153.
			CorInfo.Sound.setSouIndivi((0.34482756f*PerZomB)/2);
			CorInfo.Sound.playSound(new Random().nextInt(3));
			// Slots form a ring of 15; re-triggering a running slot does not restart it.
			if(PerNo>=14){PerNo=-1;}
			PerNo++;MasNo[PerNo]=1;				
		}
	}
	/**
	* Метод для воспроизведения разлета аеростата
	* @param PerX-координата полета по x
	* @param PerY-координата полета по y
	*/
	private void PiceSharFly(float PerX,float PerY){
		Operation mOpe=new Operation();
		if(SetInfo.getTochShari()){
			if(PerX<(CorInfo.getGlobalSlideX()+CorInfo.getTochDownX()) &&
					(PerX+mOpe.RealCordinatS(146)*PerZomB)>(CorInfo.getGlobalSlideX()+CorInfo.getTochDownX()) &&
					(PerY-CorInfo.getGlobalSlideY())<CorInfo.getTochDownY() &&
					(PerY-CorInfo.getGlobalSlideY()+(mOpe.RealCordinatS(179)*PerZomB))>CorInfo.getTochDownY()){
						CorInfo.Sound.setSouIndivi((0.34482756f*PerZomB)/2);
						CorInfo.Sound.playSound(new Random().nextInt(3));
						if(PerNo>=14){PerNo=-1;}
						PerNo++;MasNo[PerNo]=1;				
			}
		}
		if(CorInfo.getPerezagruzcaCom()){
			for(int Per1=0;Per1!=mPice.length;Per1++){
				mPice[Per1]=new PiceAero();
				MasNo[Per1]=-1;
				MasEnd[Per1]=0;
			}
		}
		if(MasNo[0]==1){MasB=mPice[0].Start(MasNo[0],PerZomB,PerVLP);MasNo[0]=(int)MasB[1];MasEnd[0]=MasB[0];}
		if(MasNo[1]==1){MasB=mPice[1].Start(MasNo[1],PerZomB,PerVLP);MasNo[1]=(int)MasB[1];MasEnd[1]=MasB[0];}
		if(MasNo[2]==1){MasB=mPice[2].Start(MasNo[2],PerZomB,PerVLP);MasNo[2]=(int)MasB[1];MasEnd[2]=MasB[0];}
		if(MasNo[3]==1){MasB=mPice[3].Start(MasNo[3],PerZomB,PerVLP);MasNo[3]=(int)MasB[1];MasEnd[3]=MasB[0];}
		if(MasNo[4]==1){MasB=mPice[4].Start(MasNo[4],PerZomB,PerVLP);MasNo[4]=(int)MasB[1];MasEnd[4]=MasB[0];}
		if(MasNo[5]==1){MasB=mPice[5].Start(MasNo[5],PerZomB,PerVLP);MasNo[5]=(int)MasB[1];MasEnd[5]=MasB[0];}
		if(MasNo[6]==1){MasB=mPice[6].Start(MasNo[6],PerZomB,PerVLP);MasNo[6]=(int)MasB[1];MasEnd[6]=MasB[0];}
		if(MasNo[7]==1){MasB=mPice[7].Start(MasNo[7],PerZomB,PerVLP);MasNo[7]=(int)MasB[1];MasEnd[7]=MasB[0];}
		if(MasNo[8]==1){MasB=mPice[8].Start(MasNo[8],PerZomB,PerVLP);MasNo[8]=(int)MasB[1];MasEnd[8]=MasB[0];}
		if(MasNo[9]==1){MasB=mPice[9].Start(MasNo[9],PerZomB,PerVLP);MasNo[9]=(int)MasB[1];MasEnd[9]=MasB[0];}
		if(MasNo[10]==1){MasB=mPice[10].Start(MasNo[10],PerZomB,PerVLP);MasNo[10]=(int)MasB[1];MasEnd[10]=MasB[0];}
		if(MasNo[11]==1){MasB=mPice[11].Start(MasNo[11],PerZomB,PerVLP);MasNo[11]=(int)MasB[1];MasEnd[11]=MasB[0];}
		if(MasNo[12]==1){MasB=mPice[12].Start(MasNo[12],PerZomB,PerVLP);MasNo[12]=(int)MasB[1];MasEnd[12]=MasB[0];}
		if(MasNo[13]==1){MasB=mPice[13].Start(MasNo[13],PerZomB,PerVLP);MasNo[13]=(int)MasB[1];MasEnd[13]=MasB[0];}
		if(MasNo[14]==1){MasB=mPice[14].Start(MasNo[14],PerZomB,PerVLP);MasNo[14]=(int)MasB[1];MasEnd[14]=MasB[0];}
		//прибавление длины тени
		PiceEnd=MasEnd[0]+MasEnd[1]+MasEnd[2]+MasEnd[3]+MasEnd[4]+MasEnd[5]+MasEnd[6]+MasEnd[7]+MasEnd[8]+MasEnd[9]+MasEnd[10]+MasEnd[11]+MasEnd[12]+MasEnd[13]+MasEnd[14];
		// PiceFS is true while the summed offset grows, which speeds the face animation.
		if(PiceEnd>PiceBuf){setPiceFS(true);}else{setPiceFS(false);}
		PiceBuf=PiceEnd;	
		// MasB is the array last returned by Start, so these writes land in that PiceAero's MasEn;
		// Start rewrites both entries on every call.
		MasB[0]=0;
		MasB[1]=-1;
	}

//парвки
	public synchronized void setMatAero(Matrix m){matAero=m;}	
	public synchronized Matrix getMatAero(){return matAero;}
	public synchronized void setMatFaer(Matrix m){matFaer=m;}
	public synchronized Matrix getMatFaer(){return matFaer;}
	public synchronized void setAnimFaer(int m){animFaer=m;}
	public synchronized int getAnimFaer(){return animFaer;}
	public static synchronized void setEeraxViv(float m,int id){EeraxViv[id]=m;}
	/**
	 * A negative id returns the array length instead of an entry.
	 */
	public static synchronized float getEeraxViv(int id){return id<0?EeraxViv.length:EeraxViv[id];}
	public synchronized void setIdEer(int m){IdEer=m;}
	public synchronized int getIdEer(){return IdEer;}
	public synchronized void setTypeGrafi(int m){TypeGrafi=m;}
	public synchronized int getTypeGrafi(){return TypeGrafi;}
	public synchronized void setPiceFS(boolean m){PiceFS=m;}
	public synchronized boolean getPiceFS(){return PiceFS;}
}
