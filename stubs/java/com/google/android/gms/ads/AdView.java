// Stand-in for an ad service (Google Mobile Ads): it never has an ad to show, so nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner's place in a layout; it stays empty.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the real AdView requests a banner and shows it.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
