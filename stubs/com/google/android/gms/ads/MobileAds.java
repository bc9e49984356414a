// Stand-in for AdMob's com.google.android.gms.ads.MobileAds (the Google Mobile Ads SDK is not served on
// Maven Central). There is no ad network or mediation adapter to start: loads and shows complete in the
// stand-in's own classes, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
        // nothing to set up without a network
    }
}
