/*
 * Renders a newly loaded native ad into the given container on the splash screen. It destroys any
 * ad already stored on the activity and stores the new one in its place. It then inflates the ad
 * layout and binds the headline, body, call-to-action, icon and optional media views. Each view is
 * filled or hidden from the ad's fields, and the container's contents are replaced with the new ad
 * view.
 */
package app.coroutines

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.translatordictionary.ui.activities.Splash_wajahat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.phototranslator.cameratranslator.R

class NativeAdLoadedListener(
    private val activity: Splash_wajahat,
    private val frameLayout: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        var adView: NativeAdView
        val frameLayout = frameLayout
        // Destroying the previous ad before overwriting the reference means only the newest ad is
        // kept alive.
        if (activity.splashAd != null) {
            activity.splashAd!!.destroy()
        }
        activity.splashAd = nativeAd
        adView = activity.layoutInflater.inflate(R.layout.native_ad_admob, null) as NativeAdView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        // The media view is registered only when the layout already shows it as visible; otherwise
        // the ad gets no media view.
        if (adView.findViewById<View>(R.id.ad_media).visibility == View.VISIBLE) {
            adView.mediaView = adView.findViewById(R.id.ad_media)
        }
        (adView.headlineView as TextView)!!.setText(nativeAd.headline)
        // A missing body or call to action keeps its space with INVISIBLE, while a missing icon
        // collapses with GONE.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView)!!.setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        // The ad is attached only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd)
        // Clearing first leaves exactly one ad view in the container.
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }
}
