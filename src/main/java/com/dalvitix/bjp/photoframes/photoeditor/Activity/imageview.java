/*
 * Shows the image at MyCreationActivty.myUri with two banner ads and a share button. On entry it
 * blocks the screen with a spinner dialog for 3 seconds. onCreate always calls dialog_start, which
 * creates the handler and dialog_main that onDestroy later uses. The URI is copied once in
 * onCreate and is used for both display and sharing.
 */
package com.dalvitix.bjp.photoframes.photoeditor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvitix.bjp.photoframes.photoeditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.lang.reflect.Method;

public class imageview extends Activity {
    ImageView shareimage;
    ImageView imageView;
    Uri imguri;
    private AdView fbbanner;
    private com.google.android.gms.ads.AdView mAdView;
    private Dialog dialog_main;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singleitemview);

        adsmanager.instance().setContext(this);
// Banner Ads initialization.......................................
        String bannerId = getResources().getString(R.string.fbbanner);

        // The banner is 50 dp high; it is attached to its container before loadAd so that the ad
        // has a view to draw into.
        fbbanner = new AdView(this, bannerId, AdSize.BANNER_HEIGHT_50);

        LinearLayout containerBanner = findViewById(R.id.banner_container);

        containerBanner.addView(fbbanner);

        fbbanner.loadAd();


        mAdView = findViewById(R.id.adview_mywork);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);


        // This must run during onCreate, because onDestroy dereferences handler and dialog_main
        // without a null check.
        dialog_start();
        shareimage = findViewById(R.id.btnSharehome);
        imageView = findViewById(R.id.image);
        // The static URI is read once, so later changes to MyCreationActivty.myUri do not affect
        // this screen.
        imguri = MyCreationActivty.myUri;
        imageView.setImageURI(imguri);
        shareimage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // From Android N on, the hidden StrictMode method is called through reflection so
                // that a file URI can go into the share intent without raising
                // FileUriExposedException; if the call fails, the stack trace is printed and
                // sharing goes ahead anyway.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, imguri);
                share.setType("image/*");
                // Gives the receiving app read access to the shared URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share image File"));
            }
        });
    }
    /**
     * Shows a spinning image for 3000 ms and blocks the screen, since it cannot be cancelled, then
     * shows a Facebook interstitial. Leaving the screen sooner closes it in onDestroy.
     */
    private void dialog_start() {
        dialog_main =new Dialog(this);
        dialog_main.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_main.setContentView(R.layout.dialog_anim);
        Window window =dialog_main.getWindow();
        // Makes the dialog as wide as the screen and as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_main.setCancelable(false);

        ImageView spinner=dialog_main.findViewById(R.id.imageView);
        Animation rotate= AnimationUtils.loadAnimation(this,R.anim.rotate);
        spinner.startAnimation(rotate);
        handler=new Handler();
        // The 3000 ms delay counts from when the runnable is posted, just before the dialog is
        // shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog_main.dismiss();
                adsmanager.instance().showFacebook_intrstl();
            }
        },3000);

        dialog_main.show();
    }
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        dialog_main.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity before the ad call runs.
        adsmanager.instance().showAdmobInterstitalAds();
    }

}
