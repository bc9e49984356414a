// Stand-in for AdMob's com.google.android.gms.ads.nativead.NativeAd (the Google Mobile Ads SDK is not
// served on Maven Central). The only ad there is: a plain placeholder naming its ad unit, with a grey
// square for an icon.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract void destroy();

    /** The placeholder the stand-in's AdLoader serves for adUnitId. */
    public static NativeAd placeholder(String adUnitId) {
        return new NativeAd() {
            private boolean destroyed;

            @Override
            public String getHeadline() {
                return destroyed ? null : "Placeholder ad";
            }

            @Override
            public String getBody() {
                return destroyed ? null : "Stand-in ad for unit " + adUnitId;
            }

            @Override
            public String getCallToAction() {
                return destroyed ? null : "Open";
            }

            @Override
            public Image getIcon() {
                return destroyed ? null : new Image() {
                    @Override
                    public Drawable getDrawable() {
                        return new ColorDrawable(Color.GRAY);
                    }
                };
            }

            @Override
            public void destroy() {
                destroyed = true;
            }
        };
    }
}
