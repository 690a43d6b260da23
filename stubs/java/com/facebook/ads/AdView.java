// Stand-in for an ad service (Facebook Audience Network): it never has an ad to show, so nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner added to a container in code; it keeps the banner's height and stays empty.
 */
public class AdView extends View {

    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    /**
     * Loads nothing in this stub; the real banner fetches an ad.
     */
    public void loadAd() {
    }
}
