package com.dalvitix.bjp.photoframes.photoeditor.Activity;

import android.content.Context;

import com.dalvitix.bjp.photoframes.photoeditor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One shared holder of the AdMob and Facebook interstitials; each screen hands it its context.
 */
public class adsmanager {

    /**
     * Made on the first instance() call and kept for the life of the process.
     */
    private static adsmanager ourInstance;
    /**
     * The last screen's context; loading before any setContext throws NullPointerException.
     */
    private Context context;
    private InterstitialAd mInterstitialAd;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;

    public static adsmanager instance() {
        if (ourInstance == null) {
            ourInstance = new adsmanager();
        }
        return ourInstance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

//    start loading the AdMob interstitial
    public void admob_intrstl() {
        // Each call makes a new ad object, dropping one that may still be loading.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

//    shown only once the SDK has one loaded, then the next one is loaded
    public void showAdmobInterstitalAds() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The next ad is requested right after showing, so a later call has one ready.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

//    start loading the Facebook interstitial
    public void callFBintr() {
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(context, context.getString(R.string.fbinterstitial));
        fbInterstitialAd.loadAd();
    }

    public void showFacebook_intrstl() {
        // A show is skipped unless an ad is already loaded.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
            fbInterstitialAd.loadAd();
        }
    }
}
