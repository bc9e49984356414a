package com.example.translatordictionary.ui.activities

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.camera.session.CallbackHandler
import app.coroutines.ConnectivityClickListener
import app.coroutines.NativeAdLoadedListener
import app.coroutines.SplashNavigateCoroutine
import app.coroutines.SplashRetryClickListener
import app.databinding.SplashBinding
import app.prefs.AppPreferences
import app.tasks.SplashViewSwitcher
import app.translation.isNetworkAvailable
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.phototranslator.cameratranslator.R
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfig

/**
 * The launcher screen: fetches remote config into the preferences, loads the saved languages, then
 * swaps its loading view for the Start button; Start goes on to home, through the interstitial when
 * one loaded.
 */
class Splash_wajahat : AppCompatActivity() {
    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    @JvmField
    var viewBinding: SplashBinding? = null

    @JvmField
    var remoteConfig: RemoteConfig? = null

    /** The loaded interstitial, shown after Start; null when none loaded. */
    @JvmField
    var adHelper: InterstitialAd? = null

    @JvmField
    var interstitialDialog: Dialog? = null

    @JvmField
    var splashAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SplashBinding.inflate(layoutInflater)
        viewBinding = binding
        setContentView(binding.root)
        supportActionBar?.hide()
        interstitialDialog = Dialog(this).apply { setContentView(R.layout.intersitiallayout) }
        binding.btnStart.setOnClickListener(ConnectivityClickListener(this))
        binding.btnRetry.setOnClickListener(SplashRetryClickListener(this))
        lifecycleScope.launch { SplashNavigateCoroutine().run(this) }
        retry()
    }

    /** The splash's own fetch: Retry runs it again. */
    fun getTranslator(): Splash_wajahat = this

    /** Fetches remote config; CallbackHandler stores it and loads the interstitial or navigates. */
    fun retry() {
        val config = RemoteConfig(FirebaseRemoteConfig.getInstance())
        remoteConfig = config
        config.fetchAndActivate().addOnCompleteListener(CallbackHandler(this))
    }

    /** Loads the splash native ad when enabled, then shows the Start button after a short wait. */
    fun postDelayedNavigation() {
        val frame = viewBinding!!.frameNativeLayoutCreated
        if (isNetworkAvailable() && AppPreferences.getBoolean(this, "KEY_ALL_NATIVE")
            && AppPreferences.getString(this, "KEY_LANGUAGE_SPLASH_NATIVE") == "1") {
            AdLoader.Builder(this, AppPreferences.getString(this, "SPLASH_NATIVE_AD_ID"))
                .forNativeAd(NativeAdLoadedListener(this, frame)).build().loadAd(AdRequest.Builder().build())
        } else {
            frame.visibility = View.GONE
        }
        Handler(Looper.getMainLooper()).postDelayed(SplashViewSwitcher(this), 2000L)
    }

    override fun onDestroy() {
        splashAd?.destroy()
        interstitialDialog?.dismiss()
        super.onDestroy()
    }
}
