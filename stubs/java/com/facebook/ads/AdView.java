// Stand-in for an ad service (Facebook Audience Network): it never has an ad to show, so nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner added to a container in code; it stays empty.
 */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
