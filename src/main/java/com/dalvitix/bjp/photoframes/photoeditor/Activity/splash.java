/*
 * Splash screen that starts both ad SDKs, hands adsmanager this context and calls admob_intrstl.
 * After 7000 ms it opens MainActivity, makes the adsmanager ad calls and finishes, so the splash
 * screen is not left in the back stack.
 */
package com.dalvitix.bjp.photoframes.photoeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.dalvitix.bjp.photoframes.photoeditor.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class splash extends AppCompatActivity {
    /**
     * The delay in milliseconds before the app moves on to MainActivity.
     */
    private static int SPLASH_TIME_OUT = 7000;
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AudienceNetworkAds.initialize(this);
        adsmanager.instance().setContext(this);
        adsmanager.instance().admob_intrstl();
        // Leaving the splash screen sooner cancels this in onDestroy.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
// This method will be executed once the timer is over
                Intent i = new Intent(splash.this, MainActivity.class);
                // MainActivity is started before the ad calls, and finish comes last, so pressing
                // back from MainActivity does not return here.
                startActivity(i);
                adsmanager.instance().showFacebook_intrstl();
                adsmanager.instance().showAdmobInterstitalAds();
                adsmanager.instance().callFBintr();
// close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
