/*
 * Runs an Android live wallpaper whose engine copies saved preferences into SetInfo, keeps a
 * background CompThreat running, and redraws its surface in a loop posted on mHandler. drawFrame
 * locks the canvas and records the display size and orientation in CorInfo and DataCore. When the
 * reload flag is set, it also reloads resources and builds a new DrawGlobal. It then draws the
 * scaled background shifted by the current slide offset, runs the DrawGlobal pass and reposts
 * itself while visible. Preference and surface-size changes set the reload flags, and home-screen
 * offset changes start a SlideWallpaper thread when none is working.
 */
package com.obvatra.WallpCoreClass;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.obvatra.BackroundOpe.DataCore;
import com.obvatra.BackroundOpe.SlideWallpaper;
import com.obvatra.Compute.CorInfo;
import com.obvatra.Compute.Operation;
import com.obvatra.Compute.PlayMedia;
import com.obvatra.Compute.SoundPoolCore;
import com.obvatra.Flight.DrawComp;
import com.obvatra.Flight.DrawGlobal;
import com.obvatra.SetingsWallpaper.SetInfo;

public class WallpaperCore extends WallpaperService {

		/**
		 * Name of the private preferences file the engine reads its settings from and listens to.
		 */
		public static final String SHARED_PREFS_NAME = "NameApp";
		
	    /**
	     * Created when the service is constructed; every frame is posted to this Handler, and
	     * pending posts are removed on hide, surface loss and engine destroy.
	     */
	    private final Handler mHandler = new Handler();
	    
	    public void onCreate() {
	        super.onCreate();
	    }

	    public void onDestroy() {
	        super.onDestroy();
	    	try{
	    		// Releases loaded resources through Resurs.Vigruzca and clears the CorInfo compute
	    		// flag; any exception is only logged.
	    		new Resurs(getApplicationContext()).Vigruzca();    	 	    	
		    	CorInfo.setCompOK(false);
	    	}catch(Exception e){
	    		Log.d("MyFilter","Ошибка в MyWallpaper - onDestroy()" );
	    	}
	    }

	    public Engine onCreateEngine() {
	        return new WalpEngine();
	    }
	    
	    class WalpEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
	    	
	        /**
	         * drawFrame posts this Runnable again at its end, so frames chain one after another
	         * while mVisible is true.
	         */
	        private final Runnable RunDraw = new Runnable() {
	            public void run() {
	            	try{
	            		drawFrame();
	            	}catch(Exception e){
	            		Log.d("MyFilter","Ошибка в RunDraw - drawFrame();" );
	            	}
	            }
	        };
	        
	        /**
	         * Set by onVisibilityChanged and cleared by onSurfaceDestroyed; drawFrame reposts
	         * RunDraw only while it is true.
	         */
	        private boolean mVisible;
	    	
	    	/**
	    	 * Null between onSurfaceDestroyed and the next onSurfaceCreated, which starts a new
	    	 * thread only when this is null.
	    	 */
	    	CompThreat mComt = null;
	    	SlideWallpaper Sld = null;
	    	/**
	    	 * Kept as a field so the finally block in drawFrame can unlock the canvas it locked.
	    	 */
	    	Canvas cc = null;
	    	
	    	/**
	    	 * Built in drawFrame whenever the reload flag is set; the constructor sets that flag,
	    	 * so the first frame that gets a canvas creates it.
	    	 */
	    	DrawGlobal mGdraw = null;
	    	
	    	Matrix MatFon = null;
	    	
	    	private SoundPoolCore SoundCore;
	    	
	        private SharedPreferences mPrefs;
	    	
	        WalpEngine() {
	        	
	            // The listener is registered before the first read, then called once with a null
	            // key so every setting is loaded and the reload flags are set before any frame.
	            mPrefs = WallpaperCore.this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
	            mPrefs.registerOnSharedPreferenceChangeListener(this);
	            onSharedPreferenceChanged(mPrefs, null);
	            
	            SoundCore = new SoundPoolCore();
	        }
	         
			@Override
			public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
				
        		// Retry counter: up to ten attempts; setting it to 20 on success leaves the loop.
        		// A failed attempt keeps the setters that ran before the throw, so a bad string
        		// for KeySpeeSlide applies only the first setting, and the same failure repeats
        		// ten times.
        		int PerEror = 0;
        		
	        	while(PerEror < 10){
	        		try{
	        			// "Classic animation" settings
					    SetInfo.setTrueSlideClasic(prefs.getBoolean("KeyFlightSlide", true));
						// Slide speed is stored as a string preference and parsed to an int, with
						// a default of "1".
						SetInfo.setSpeeSlideClasic(Integer.parseInt(prefs.getString("KeySpeeSlide", "1")));
						
						SetInfo.setSpeeTucha(prefs.getInt("KeySpeeTuch", 5));
						
						// "Balloons" settings
						SetInfo.setTochShari(prefs.getBoolean("KeyTochAero", true));
						SetInfo.setSpeeShari(prefs.getInt("KeySpeeAero", 10));
						SetInfo.setSizeShari(prefs.getInt("KeySizeAero", 20));
						SetInfo.setTrueSouS(prefs.getBoolean("KeyVolumTrueAero", false));
						
						SetInfo.setSoundShari(prefs.getInt("KeyBaseVolAero", 50));
						
						// Balloon counts for indices 0 to 4, each defaulting to 3.
						SetInfo.setCouAero(prefs.getInt("KeyCouAero_1", 3),0);
						SetInfo.setCouAero(prefs.getInt("KeyCouAero_2", 3),1);
						SetInfo.setCouAero(prefs.getInt("KeyCouAero_3", 3),2);
						SetInfo.setCouAero(prefs.getInt("KeyCouAero_4", 3),3);
						SetInfo.setCouAero(prefs.getInt("KeyCouAero_5", 3),4);
						
						// "Plane" settings
						SetInfo.setVizibPlane(prefs.getBoolean("KeyVizibPlane", true));
						SetInfo.setTochPlane(prefs.getBoolean("KeyTachPlane", true));
						SetInfo.setPlanePeriod(prefs.getInt("KeyPeriodAero", 50));
						SetInfo.setTrueSouPl(prefs.getBoolean("KeyVolumTruePlane", false));
						SetInfo.setVolumPlane(prefs.getInt("KeyBaseVolPlane", 50));
						
	        			PerEror = 20;					
	        		}catch(Exception e){
	        			PerEror++;
						Log.d("MyFilter","Ошибка при извлечении настроек" );        			
	        		}
	        	}
	
	  			// Set whether or not loading succeeded, so the next drawFrame reloads resources
	  			// and rebuilds DrawGlobal.
	  			CorInfo.setPerezagruzca(true);
	            CorInfo.setPerezagruzcaCom(true);
	        	
			}
	    	
	        public void onCreate(SurfaceHolder surfaceHolder) {
	            super.onCreate(surfaceHolder);
	            
	            // Needed so onTouchEvent receives the touch-down coordinates.
	            setTouchEventsEnabled(true);
	            
	            // Started here; onSurfaceCreated skips starting a second thread because mComt is
	            // no longer null.
	            mComt = new CompThreat();
	            mComt.start();
	        }

	        public void onDestroy() {
	        	try{
	        		super.onDestroy();
	        		
	                // The thread is stopped and interrupted, then dropped so a later surface
	                // creation would start a fresh one.
	                if (mComt != null) {
	                	mComt.setRunning(false);
	                	mComt.interrupt();
	                	mComt = null;
	                }
	                // Removing the pending RunDraw ends the frame loop, and unregistering stops
	                // preference changes from calling into this engine.
	                mHandler.removeCallbacks(RunDraw);
	                mPrefs.unregisterOnSharedPreferenceChangeListener(this);
	                
	                SoundCore.workMedia(2);
	        	}catch(Exception e){
	        		Log.d("MyFilter","Ошибка в WalpEngine - onDestroy" );
	        	}
	        } 

	        public void onVisibilityChanged(boolean visible) {
	        	try{
	        		// mVisible is set before drawFrame so that frame reposts itself and starts the
	        		// loop.
	        		mVisible = visible;
	        		if (visible) {
	        			drawFrame();        			
	        			
	        			CorInfo.Sound = SoundCore;
	        			
	        			SoundCore.workMedia(1);
	        			
	        		} else {
	        			
	        			// Hiding pauses the compute thread, stops the frame loop and sound, and
	        			// asks DrawComp to reset the plane.
	        			mComt.setPause(true);
	        			mHandler.removeCallbacks(RunDraw);
	        			SoundCore.workMedia(2);
	        			DrawComp.setPerezagPlane(true);
	        			PlayMedia.MediaStop();
	        		}        		
	            }catch(Exception e){
	        		Log.d("MyFilter","Ошибка в onVisibilityChanged" );
	        	}	        	
	        	 
	        }
	        
	        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	        	try{
	        		super.onSurfaceChanged(holder, format, width, height);

		    			// The compute thread stays paused until drawFrame next gets a canvas and
		    			// unpauses it.
		    			mComt.setPause(true);
		    			
		    			CorInfo.setWidDisplay(width);
		    			CorInfo.setHeiDisplay(height);
		    			
		    			DataCore.setResetSlide(true);
		    			
		            	int Mx;
		            	int Mn;
		            	
		            	// The longer side becomes Mx and the background width; a 1080x1920 surface
		            	// gives Mx 1920, Mn 1080 and a background width of 1920, and 1920x1080
		            	// gives the same values.
		            	if(height > width){
		            		Mx = height;
		            		Mn = width;
		            	
		            		CorInfo.setWidStatFon(height);
		            	}else{ 
		            		Mx = width;
		            		Mn = height;
		            	
		            		CorInfo.setWidStatFon(width);
		            	}
		            	
		            	DataCore.setScreenMax(Mx);
		            	DataCore.setScreenMin(Mn);
		            	
		  	    		 
		  			    // A size change forces the next frame to reload resources and rebuild
		  			    // DrawGlobal.
		  			    CorInfo.setPerezagruzca(true);
		  			    CorInfo.setPerezagruzcaCom(true);

		  			    drawFrame();	    			
                    	  
	        	}catch(Exception e){
	        		Log.d("MyFilter","Ошибка в onSurfaceChanged" );	        		
	        	}
	        }
	        
	        public void onSurfaceCreated(SurfaceHolder holder) {
	            super.onSurfaceCreated(holder);
	            
	            // A surface created again after onSurfaceDestroyed gets a new compute thread.
	            if (mComt == null) {
	            	mComt = new CompThreat();
	            	mComt.start();
	            }
	        }

	        public void onSurfaceDestroyed(SurfaceHolder holder) {
	        	try{
	        		super.onSurfaceDestroyed(holder);
	        		
	                if (mComt != null) {
	                	mComt.setRunning(false);
	                	mComt.interrupt();
	                	mComt = null;
	                }
	        		
	                // Cleared so a frame that is still running won't repost RunDraw.
	                mVisible = false;
	                mHandler.removeCallbacks(RunDraw);
	        	}catch(Exception e){
	        		Log.d("MyFilter","Ошибка в onSurfaceDestroyed" );        		
	        	}	        	
	        	 
	        }
	        
	        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
	        super.onOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
	        	
	        	try{
	            	 // When the launcher reports every offset and step as zero,
	            	 // SlideWallpaper.ModeView is called instead of tracking the offset.
	            	 if(xOffset == 0	&&	yOffset == 0 &&	xStep == 0 && yStep == 0){
	            		 	SlideWallpaper.ModeView();
	            	 }else{
	            			
	            		 // Format 2 is set by drawFrame when width exceeds height; in that format
	            		 // the horizontal offset is ignored.
	            		 if(DataCore.getFormat() != 2){              		
		                	DataCore.setXoffset(xOffset);
		                	
		                	// A new slide thread starts only when none exists or the previous one
		                	// has set endwork; while one is still working, the new offset is only
		                	// stored in DataCore.
		                	if(Sld == null || Sld.endwork){ 
		        				if (Sld != null) {
		        					Sld.setRunning(false);
		        					Sld.interrupt();
		        					Sld = null;
		        				}
		        				          				
		        				Sld = new SlideWallpaper();
		        				// endwork is cleared before start, so an offset event arriving
		        				// before the thread runs won't start another one.
		        				Sld.endwork = false;
		        				Sld.start();
		        				 
		                	}
	            		 } 
	            	 }
	            	 
	            }catch (Exception e){
	                Log.d("logo","Error onOffsetsChanged....");	
	            }
	            
	         }    
	         
			public void onTouchEvent(MotionEvent event){
				try {
					// Only touch-down coordinates are recorded in CorInfo; move and up events do
					// nothing here.
					if(event.getAction () == MotionEvent.ACTION_DOWN) {
						CorInfo.setTochDownX(event.getX());
						CorInfo.setTochDownY(event.getY());
					}
					if(event.getAction () == MotionEvent.ACTION_MOVE) {
					}
					if(event.getAction () == MotionEvent.ACTION_UP) {
					}
					
				} catch (Exception e) {
					Log.d("MyFilter","Ошибка в onTouchEvent" );	
				}

				super.onTouchEvent(event);
			}
	                
	        void drawFrame() {	    	
	        	
	        	try{
	        		SurfaceHolder holder = getSurfaceHolder();
	            	
	        		try{
	        			// lockCanvas can return null, in which case nothing is drawn, but the
	        			// repost below still runs while visible.
	        			cc = holder.lockCanvas();
	        		
		            	if (cc != null) {
		            		
		            		CorInfo.setWidDisplay(cc.getWidth());
		            		CorInfo.setHeiDisplay(cc.getHeight());

		            		// Orientation comes from the canvas: 1920x1080 gives a background
		            		// width of 1920 and format 2, and 1080x1920 gives 1920 and format 1.
		            		if(CorInfo.getWidDisplay() > CorInfo.getHeiDisplay()){
		            			CorInfo.setWidStatFon(CorInfo.getWidDisplay());
		            			DataCore.setFormat(2);
		            		}else{
		            			 CorInfo.setWidStatFon(CorInfo.getHeiDisplay());
		            			 DataCore.setFormat(1);
		            		}
		            		
		            		// The zoom is element 1 of the array from UneversalFonS(100); it must
		            		// be stored before drawFon reads it.
		            		CorInfo.setCoreZoom(new Operation().UneversalFonS(100)[1]);		            		
		           		 
			            	// On reload, the context is published first, resources are loaded (a
			            	// failure is only logged), and a new DrawGlobal replaces the old one.
			            	if(CorInfo.getPerezagruzca()){
			            		CorInfo.setContex(getApplicationContext());
			            		
			            		try{
			            			new Resurs(getApplicationContext()).Zagruzca(); 
			            		}catch(Exception e){
			  	    				Log.d("MyFilter","Ошибка_1 в drawFrame при перезагрузке" );
			  	    			}
			 			    
							    mGdraw = new DrawGlobal();
			            	}
		            	    	
		            	  mComt.setPause(false);
		            	  drawFon(cc);
		            	  
		  				  mGdraw.StartDraw(cc);// main drawing pass
		            	    			    
		  				  // The flag is cleared only after a full draw; if StartDraw throws, the
		  				  // next frame reloads again.
		  				  CorInfo.setPerezagruzca(false);
		                }			    
	        		}finally{
	        			if (cc != null) {
	        				// Unlocking in finally posts the canvas even when drawing throws, so
	        				// the surface is not left locked.
	        				holder.unlockCanvasAndPost(cc);
	        			}    	
	        		}   
	        	}catch(Exception e){
		  				Log.d("MyFilter","Ошибка_1 в drawFrame" );	  				
		  		}
	        	  	
	        	try{
	        		// Removing before posting keeps at most one RunDraw queued; the post has no
	        		// delay, so pacing comes from lockCanvas.
	        		mHandler.removeCallbacks(RunDraw);
	                if (mVisible) {
	                	mHandler.post(RunDraw);
	                }
	        	}catch(Exception e){
	        		Log.d("MyFilter","Ошибка_2 в drawFrame" );	
	        	}
	        } 
	        
	        /**
	         * The background is scaled by CoreZoom and drawn on a canvas shifted by the negative
	         * slide offset. DrawGlobal draws after it on the same canvas, so it sees that shift.
	         * The offset used is also published to CorInfo as the global slide.
	         */
	        public void drawFon(Canvas c) {  
         	   
          	   int Sx = 0; // background drawing offset
      		   int Sy = 0; 
      		   
          	   if(DataCore.getFormat() == 1){
           		   MatFon = new Matrix();
           		   // Sx and Sy are zero, so the matrix only scales.
           		   MatFon.postTranslate(Sx, Sy);
           		   MatFon.preScale(CorInfo.getCoreZoom(),CorInfo.getCoreZoom()); 
				
           		   if(SetInfo.getTrueSlideClasic()){
           			   // With the classic slide on, a TranslatX of 120 shifts the canvas 120
           			   // pixels left and sets the global slide X to 120.
           			   c.translate(DataCore.getTranslatX()*(-1),0.0f);
           			   CorInfo.setGlobalSlideX(DataCore.getTranslatX());
           			   CorInfo.setGlobalSlideY(0.0f);
           		   }else{
           			   c.translate(DataCore.getTranslatN()*(-1),0.0f);
           			   CorInfo.setGlobalSlideX(DataCore.getTranslatN());
           			   CorInfo.setGlobalSlideY(0.0f);
           		   }
				
           		   c.drawBitmap(Resurs.BitFon, MatFon, null);
           	   }else{
           		   MatFon = new Matrix();
                   MatFon.postTranslate(0, 0);
                   MatFon.preScale(CorInfo.getCoreZoom(),CorInfo.getCoreZoom());

                   // In landscape the shift is vertical, using TranslatN, and the global slide X
                   // is reset to zero.
                   c.translate(0.0f,DataCore.getTranslatN()*(-1));
                   c.drawBitmap(Resurs.BitFon, MatFon, null);
				   
                   CorInfo.setGlobalSlideX(0.0f);
       			   CorInfo.setGlobalSlideY(DataCore.getTranslatN());	
           	   }
          	   
          	   c.save();
         }
	        
	    }	 
	    
	   
}
