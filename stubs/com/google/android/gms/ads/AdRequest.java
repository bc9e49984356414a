// Stand-in for AdMob's com.google.android.gms.ads.AdRequest (the Google Mobile Ads SDK is not served on
// Maven Central). A request carries nothing: the stand-in serves a placeholder ad for any request.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
