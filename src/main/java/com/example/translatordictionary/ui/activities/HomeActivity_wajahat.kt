/*
 * Runs the home screen by inflating the layout, loading supported languages off the main thread
 * and copying each emitted list into shared app state. It registers itself with the shared
 * interstitial manager in onCreate, and again in onResume, where it also requests an ad. When an
 * ad finishes, onFinished reads pendingAction to open the translator, camera or voice screen, or
 * to launch image picking. The native ad frame is shown only when the network and two preference
 * flags allow it.
 */
package com.example.translatordictionary.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads.InterstitialAdManager
import app.ads.NativeAdLoader
import app.camera.session.CallbackHandler
import callbacks.ImagePickCallback
import app.coroutines.CameraClickListener
import app.coroutines.DeveloperPageClickListener
import app.coroutines.DrawerClickListener
import app.coroutines.HomeActivityBase
import app.coroutines.HomeInterstitialClickListener
import app.coroutines.MenuClickListener
import app.coroutines.PrivacyPolicyClickListener
import app.coroutines.RateOrInterstitialListener
import common.ShareUsClickListener
import app.coroutines.VoiceClickListener
import app.prefs.AppPreferences as AdSettings
import app.databinding.ActivityHomeBinding
import app.translation.Constants
import app.translation.PickImageContract
import app.translation.isNetworkAvailable
import speech.SpeechResultContract
import com.example.translatordictionary.TranslateViewModel_wajahat
import com.google.android.material.navigation.NavigationView
import com.phototranslator.cameratranslator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivity_wajahat : HomeActivityBase(), InterstitialAdManager.Callback {
    companion object {
        /**
         * Exposed as a static field for Java callers, and passed as the index argument to several
         * click listeners.
         */
        @JvmField
        val defaultIndex: Int = 0

        // Media permissions depending on Android version
        private val permissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                // For legacy, only read/write to SD card
                val perms = mutableListOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                // API 28 and lower also need write access, so API 30 yields two permissions and
                // API 28 yields three.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                perms.toTypedArray()
            }
    }



    lateinit var binding: ActivityHomeBinding
    private lateinit var translateViewModelWajahat: TranslateViewModel_wajahat
   private  var shareUsLayout: LinearLayout? = null
  private var rateUsLayout: LinearLayout? = null
   private var privacyPolicyLayout: LinearLayout? = null
    private var moreAppsLayout: LinearLayout? = null
    private lateinit var navDrawer: DrawerLayout
    private var drawerButton: ImageView? = null
    /**
     * Chooses what onFinished does after the interstitial: 1 translator, 2 camera, 3 voice, 4
     * image pick; any other value, including the initial 0, does nothing.
     */
    @JvmField
    var pendingAction: Int = 0

    // Activity result launchers
    private val permissionLauncher: androidx.activity.result.ActivityResultLauncher<String> =
        registerForActivityResult(PickImageContract(), ImagePickCallback(this))
    /**
     * Both launchers are registered in property initializers during construction, which
     * registerForActivityResult requires to happen before the activity is started.
     */
    val intentLauncher: androidx.activity.result.ActivityResultLauncher<Unit?> =
        registerForActivityResult(SpeechResultContract(), CallbackHandler(this))
    lateinit var constants: Constants



    override fun onFinished() {
        val action = this.pendingAction
        val nextActivity: Intent = when (action) {
            1 -> Intent(this, LanguageTranslatorActivity_wajahat::class.java)
            2 -> Intent(this, CameraActivity::class.java)
            3 -> Intent(this, VoiceTranslation_wajahat::class.java)
            // There is no activity to start here, so it returns before startActivity, and the
            // result goes to ImagePickCallback.
            4 -> {
                permissionLauncher.launch("")
                return
            }
            else -> return
        }
        startActivity(nextActivity)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The also block stores the binding in the lateinit field too, so other code can read it
        // after onCreate.
        val binding = ActivityHomeBinding.inflate(layoutInflater).also { this.binding = it }

        setContentView(binding.root)
        supportActionBar?.hide()
        translateViewModelWajahat = ViewModelProvider(this).get(TranslateViewModel_wajahat::class.java)
        // Loading runs off the main thread in the view model's scope, which is cancelled only when
        // the view model is cleared.
        translateViewModelWajahat.viewModelScope.launch(Dispatchers.Default) {
            translateViewModelWajahat.loadSupportedLanguages()
        }
        lifecycleScope.launch {
            // Collection is tied to the activity lifecycle, and each emitted list overwrites
            // AppState.supportedLanguages.
            translateViewModelWajahat.languages.collect(WordListCollector.instance)
        }

        // Register this activity as the interstitial callback
        InterstitialAdManager.InstanceProvider.getInstance()!!.apply {
            // The !! throws if the provider has no instance; once set, the manager can call
            // onFinished on this activity.
            callback = this@HomeActivity_wajahat
        }

        drawerButton = findViewById<ImageView>(R.id.drawer)
        val navToolbar: NavigationView = findViewById<NavigationView>(R.id.navigation)
        // The four option layouts live in the first header view, not the menu; if one is missing,
        // its field stays null and the safe call below skips its listener.
        val navHeader = navToolbar.getHeaderView(0)
        shareUsLayout = navHeader.findViewById(R.id.shareus)
        rateUsLayout = navHeader.findViewById(R.id.rateus)
        privacyPolicyLayout = navHeader.findViewById(R.id.pivacypolicy)
        moreAppsLayout = navHeader.findViewById(R.id.moreapps)
        navDrawer = findViewById(R.id.drawerLayout)

        // The frame stays visible only if the network is up, KEY_ALL_NATIVE is true and
        // KEY_HOME_SCREEN_NATIVE equals "1"; for example, network up with a home value of "0"
        // hides it.
        if (isNetworkAvailable() && AdSettings.getBoolean(this, "KEY_ALL_NATIVE")) {
            if (AdSettings.getString(this, "KEY_HOME_SCREEN_NATIVE")!="1") {
                binding.frameNativeLayoutCreated.setVisibility(View.GONE)
            } else {
                val adLoader = NativeAdLoader(this)
                adLoader.loadNativeAd(binding.frameNativeLayoutCreated)
            }
        } else {
            binding.frameNativeLayoutCreated.setVisibility(View.GONE)
        }

        // Setup click handlers

        drawerButton?.setOnClickListener(DrawerClickListener(this, defaultIndex))
        rateUsLayout?.setOnClickListener(RateOrInterstitialListener(this, defaultIndex))
        shareUsLayout?.setOnClickListener(ShareUsClickListener(this))
        privacyPolicyLayout?.setOnClickListener(PrivacyPolicyClickListener(this, defaultIndex))
        moreAppsLayout?.setOnClickListener(DeveloperPageClickListener(this))

        binding.cardLanguageTranslator.setOnClickListener(MenuClickListener(this, defaultIndex))
        binding.cardCameraTranslation.setOnClickListener(CameraClickListener(this))
        binding.cardVoiceTranslation.setOnClickListener(VoiceClickListener(this))
        binding.cardSettings.setOnClickListener(HomeInterstitialClickListener(this))
    }


    override fun onResume() {
        super.onResume()

        // Ensure callback is set again
        InterstitialAdManager.InstanceProvider.getInstance()!!.apply {
            // Reset on each resume so the shared manager points at this activity again before
            // loadAd requests the next ad.
            callback = this@HomeActivity_wajahat
        }
        InterstitialAdManager.InstanceProvider.getInstance()!!.loadAd()
    }




    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns navDrawer.
     */
    fun getNavDrawer(): DrawerLayout {
        return navDrawer
    }


    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * so back exits instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

}
