// Stand-in for AdMob's com.google.android.gms.ads.LoadAdError (the Google Mobile Ads SDK is not served on
// Maven Central): the error an ad load fails with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** A request without an ad unit id. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Checks what a real request would refuse before asking the network: a missing ad unit id. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is empty.",
                    "com.google.android.gms.ads");
        }
        return null;
    }
}
