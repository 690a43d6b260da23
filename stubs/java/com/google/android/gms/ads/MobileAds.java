// Stand-in for an ad service (Google Mobile Ads): it never has an ad to show, so nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here; the real call starts the ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
