// Stand-in for an ad service (Google Mobile Ads): it never has an ad to show, so nothing is shown.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
