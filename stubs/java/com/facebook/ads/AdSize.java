// Stand-in for an ad service (Facebook Audience Network): it never has an ad to show, so nothing is shown.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
