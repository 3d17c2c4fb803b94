/*
 * Settings screen built on PreferenceActivity: it binds the preference list to the shared
 * preferences file named by WallpaperCore.SHARED_PREFS_NAME, loads the R.xml.razmetka entries and
 * shows a banner ad. The "app_admode" extra decides which full-screen ad is set up: 4 loads a
 * Google InterstitialAd that is shown only on back press, and 8 fetches an MMInterstitial that is
 * displayed as soon as it arrives. The change listener is registered in onCreate and removed in
 * onDestroy, and its callback does nothing. Every ad step is wrapped in try/catch, so an ad
 * failure never stops the settings screen.
 */
package com.obvatra.SetingsWallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.obvatra.Flight.R;
import com.obvatra.WallpCoreClass.WallpaperCore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

public class WallpaperSeting extends PreferenceActivity implements android.content.SharedPreferences.OnSharedPreferenceChangeListener{
   
	private MMInterstitial adPegeMil=null;
	private InterstitialAd adPegeMod=null;
	private AdView adViewMob=null;
	private int show_page=0;	

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this comes first,
        // ahead of super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
		super.onCreate(savedInstanceState);
        // The file name is set before addPreferencesFromResource, so the preferences inflated next
        // read and write that file rather than the default one.
        getPreferenceManager().setSharedPreferencesName(WallpaperCore.SHARED_PREFS_NAME); 
        addPreferencesFromResource(R.xml.razmetka);
        setContentView(R.layout.activadmob);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        // ----------------------------------------только бал перехода (4-мобан)(8-мил)
        show_page=getIntent().getIntExtra("app_admode",8);
        //---------------------------------------------------------------------
        //Отображаем адверт в меню настройке------------------------------------------------------
		try{
		  // If the view is missing or the ad call throws, the catch only logs, and the screen
		  // still opens without the banner.
		  adViewMob=findViewById(R.id.setid_admob);
		  adViewMob.setAdListener(new AdListener(){
					@Override
					public void onAdFailedToLoad(int errorCode) {}
		            @Override
					public void onAdLoaded() {
		            	// The banner becomes visible only once an ad has loaded; a failed load
		            	// leaves it as the layout defines it.
		            	if(adViewMob!=null)adViewMob.setVisibility(View.VISIBLE);
		            }
	      });
		  adViewMob.loadAd(new AdRequest.Builder()
		           .addTestDevice("1D22ECD34EE97F72EB207555EA94E397")//Asus ZEN
		           .addTestDevice("0C37E2825D852C5627D03F43BF31B74A")//Oppo
		           .addTestDevice("61223BB1B4FE9738FE6A065E6E6D55AC")//Lenovo
		           .addTestDevice("A381AF7E607A06B5C028EF49FAA3F877")//SamMobile
		           .addTestDevice("21DA68D1EA49FBD1BDE911674059754D")//LG HTC
		           .addTestDevice("B0A36281A1A528244F2B8330BD341FB2")//Sony
		           .addTestDevice("CC69AD5B11DC972590B7D11370C580EA")//Samsung
		           .addTestDevice("2EEA59EF74C314F1D5227DFAD7E2098E")//Samsung
		           .build()
		          );
	    }catch(Exception e){Log.d("logo","WallpaperSeting..");} 
		//Полный экран на которое перекидывает------------------------------------------------------
		if(show_page==4){
		 // Mode 4 only loads the interstitial here; onBackPressed shows it later if loading has
		 // finished.
		 try{
	       adPegeMod= new InterstitialAd(this);
	       adPegeMod.setAdUnitId(getString(R.string.admob_apid_page));   
	       adPegeMod.loadAd(new AdRequest.Builder()
	                .addTestDevice("1D22ECD34EE97F72EB207555EA94E397")//Asus ZEN
	                .addTestDevice("0C37E2825D852C5627D03F43BF31B74A")//Oppo
	                .addTestDevice("61223BB1B4FE9738FE6A065E6E6D55AC")//Lenovo
	                .addTestDevice("A381AF7E607A06B5C028EF49FAA3F877")//SamMobile
	                .addTestDevice("21DA68D1EA49FBD1BDE911674059754D")//LG HTC
	                .addTestDevice("B0A36281A1A528244F2B8330BD341FB2")//Sony
	                .addTestDevice("CC69AD5B11DC972590B7D11370C580EA")//Samsung
	                .addTestDevice("2EEA59EF74C314F1D5227DFAD7E2098E")//Samsung
	                .build()
	                );
		 }catch(Exception e){} 
		}
		//Полный экран на которое перекидывает (отображение)
		if(show_page==8){
			// Mode 8 is the default when the intent has no "app_admode" extra; a failed request is
			// ignored and nothing is shown.
			try{
				adPegeMil=new MMInterstitial(this);
				adPegeMil.setApid(this.getResources().getString(R.string.millennial_apid_page));
				adPegeMil.setMMRequest(new MMRequest());
				adPegeMil.setListener(new RequestListener.RequestListenerImpl(){
   
					@Override
					public void requestFailed(MMAd ad, MMException ex) {}
	                @Override
					public void requestCompleted(MMAd ad) {
						// The ad is displayed right after the fetch completes, with no separate
						// show step.
						if(adPegeMil!=null)adPegeMil.display(); 
					}
						
				});
			    adPegeMil.fetch();
			}catch(Exception e){}
		}
		//--------------------------------------------------
    }
    
	
	@Override
	protected void onDestroy() {
        // Unregistering before super.onDestroy stops the preferences from keeping a callback to an
        // activity that is being destroyed.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
    try{ 
       //InterstitialAd
	  if(show_page==4){
		 // The ad is shown only if it has finished loading; otherwise back simply closes the
		 // screen. super.onBackPressed runs in either case.
		 if ((adPegeMod!=null)&&(adPegeMod.isLoaded())) adPegeMod.show();
	  }	 
	}catch(Exception e){} 
	super.onBackPressed();
	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      
	}
}
