// Stand-in for an ad service (Facebook Audience Network): it never has an ad to show, so nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here, unlike the real call, which starts the Audience Network SDK.
     */
    public static void initialize(Context context) {
    }
}
