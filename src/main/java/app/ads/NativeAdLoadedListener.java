/*
 * Fills an AdMob native ad layout from a freshly loaded NativeAd and shows it. The loader keeps
 * only the newest ad. The layout's child views are registered with the NativeAdView, then filled
 * from the ad's assets, and the ad is attached last. The frame ends up holding only this view.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.phototranslator.cameratranslator.R;

/**
 * NativeAdLoader's listener: keeps the loaded ad in the loader (destroying the one before), fills a
 * native_ad_admob view with it and puts that view alone in the frame.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader loader;
    public final FrameLayout frameLayout;

    public NativeAdLoadedListener(NativeAdLoader loader, FrameLayout frameLayout) {
        this.loader = loader;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The previous ad is destroyed before its reference is overwritten, because once it is
        // replaced nothing here holds it any more.
        if (loader.nativeAd != null) {
            loader.nativeAd.destroy();
        }
        loader.nativeAd = nativeAd;
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied;
        // addView below gives it the frame's default layout params.
        NativeAdView adView = (NativeAdView) loader.activity.getLayoutInflater().inflate(R.layout.native_ad_admob, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The media view is registered only if the layout shows it, so a layout that hides
        // ad_media gets no media content.
        if (mediaView.getVisibility() == View.VISIBLE) {
            adView.setMediaView(mediaView);
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body or call to action becomes INVISIBLE and keeps its space, while a missing
        // icon becomes GONE and frees its space, so the layout's spacing changes only around the
        // icon.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // setNativeAd comes after every asset view has been registered and filled, which ties the
        // ad's clicks and impressions to those views.
        adView.setNativeAd(nativeAd);
        // Clearing first leaves exactly one ad view in the frame, however often ads load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
