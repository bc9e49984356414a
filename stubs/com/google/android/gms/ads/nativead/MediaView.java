// Stand-in for AdMob's com.google.android.gms.ads.nativead.MediaView (the Google Mobile Ads SDK is not
// served on Maven Central): the frame a native ad's main image or video goes in. Placeholder ads have no
// media, so it stays as the layout draws it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
