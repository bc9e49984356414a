/*
 * Runs the text translation screen: it binds the input and output panels, the tab strip and the
 * language pickers to listener classes, and starts translations of the typed text through the view
 * model. translateText cancels any running job and stops speech before it starts a new collection,
 * so only the newest request writes into the output panel. The first tab goes through
 * TranslatedTextFlow, which drops results while AppState.lastText is blank; the other tabs pass
 * each English result to TranslationLauncher. onResume reloads the chosen languages into AppState
 * on the IO dispatcher, then redraws flags and names on the main thread. The speak icons follow
 * both the speech engine's progress listener and constants.doneFlow.
 */
package com.example.translatordictionary.ui.activities

import android.content.Intent
import android.os.Bundle
import android.speech.tts.UtteranceProgressListener
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager
import app.ads.NativeAdLoader
import com.example.translatordictionary.TranslateViewModel_wajahat
import com.google.android.material.tabs.TabLayout
import com.phototranslator.cameratranslator.R
import app.databinding.TranslatorActivityBinding
import extensions.hideKeyboard
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences.getString as getValue
import app.prefs.AppPreferences.getBoolean as isNativeEnable
import app.coroutines.EditTextSpeakListener
import app.coroutines.HiltLanguageActivityBase
import app.coroutines.HiltLanguageActivityBase2
import app.coroutines.IntentClickListener
import app.coroutines.MenuClickListener
import app.coroutines.RateOrInterstitialListener
import app.coroutines.TextSpeakListener
import screens.TranslationCopyClickListener
import app.coroutines.TranslatorClearClickListener
import app.coroutines.TranslatorClickListener
import app.coroutines.TranslatorHomeOrClearClickListener
import app.coroutines.TranslatorShareClickListener
import app.coroutines.TranslatorSpeakClickListener
import app.translation.AppState
import app.translation.Constants
import app.translation.isNetworkAvailable as isNativeFetch

class LanguageTranslatorActivity_wajahat : HiltLanguageActivityBase2(), InterstitialAdManager.Callback {


    /**
     * Set in onCreate; the helper classes read it through the activity, so none of them may run
     * before onCreate.
     */
    lateinit var binding: TranslatorActivityBinding

    private val viewModel by viewModels<TranslateViewModel_wajahat>()

    @Inject
    lateinit var constants: Constants

    /**
     * Holds the latest translation so the next translateText call or onDestroy can cancel it; null
     * until the first translation starts.
     */
    var translationJob: Job? = null

    // Kotlin callers read these as getViewModel() / getBinding(); the JVM names keep clear of the
    // properties' own getters, which Java callers use.
    @JvmName("viewModelOf")
    fun getViewModel() = viewModel

    @JvmName("bindingOf")
    fun getBinding() = binding

    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

    init {
        // Registration sits in the initializer because the Activity Result API requires it before
        // the activity reaches STARTED; the callback ignores any result.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    fun translateText() {
        // Without this cancel, a slower earlier translation could overwrite the text of the newer
        // one.
        translationJob?.cancel()
        constants.tts?.stop()
        // This placeholder stays until the first emission replaces it. On tab 0 with a blank
        // input, NonBlankTextFilter drops every result, so the placeholder remains. A tab position
        // outside 0–2 launches nothing.
        binding.layoutToText.tvTranslation.text = getString(R.string.downloading_language)

        // first tab translates into the target language, the other two into English
        when (binding.tabLayout.selectedTabPosition) {
            // This scope is not tied to the lifecycle, so translationJob is the only handle that
            // stops it.
            0 -> translationJob = CoroutineScope(Dispatchers.Main).launch {
                // NonBlankTextFilter reads this value, so it must be written before collection
                // starts.
                AppState.lastText = binding.layoutFromText.etText.text.toString()
                // flowOn moves the upstream translation work to IO while the collector still
                // updates views on Main; distinctUntilChanged skips a result equal to the one just
                // shown.
                TranslatedTextFlow(viewModel.translate(AppState.sourceLanguage, AppState.targetLanguage, AppState.lastText))
                    .flowOn(Dispatchers.IO)
                    .distinctUntilChanged()
                    .collect(TranslatedTextCollector(this@LanguageTranslatorActivity_wajahat))
            }
            // `this` is the launched coroutine's scope, so the TranslateCoroutine children that
            // TranslationLauncher starts are cancelled together with translationJob.
            1,2 -> translationJob = CoroutineScope(Dispatchers.Main).launch {
                AppState.lastText = binding.layoutFromText.etText.text.toString()
                viewModel.translateToEnglish(AppState.sourceLanguage, AppState.lastText)
                    .collect(TranslationLauncher(this, this@LanguageTranslatorActivity_wajahat))
            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TranslatorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // The field starts empty here; onResume then fills it from AppState.lastText through
        // LanguageUiUpdater.
        binding.layoutFromText.etText.text.clear()
        binding.layoutFromText.etText.setText("")
        binding.layoutFromText.imagecancel.setOnClickListener(TranslatorClearClickListener(this, 0))
        val languageIntent = Intent(this, LanguageSelectionActivity_wajahat::class.java)

        // Runs for the activity's lifetime and switches both speak icons whenever doneFlow emits.
        lifecycleScope.launch(Dispatchers.Main) {
            constants.doneFlow.collect(PlaybackIconCollector(this@LanguageTranslatorActivity_wajahat))
        }

        // Set listener for UtteranceProgressListener
        constants.tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            // The engine reports progress on its own thread; views change on the UI thread.
            override fun onStart(utteranceId: String?) {
                runOnUiThread {
                binding.layoutFromText.ivSpeak.setImageResource(R.drawable.ic_stop)
                binding.layoutToText.ivSpeak.setImageResource(R.drawable.ic_stop)
                }
            }
            override fun onDone(utteranceId: String?) {}
            override fun onError(utteranceId: String?) {}
            // This fires when speech is cut off, for example by translateText or onPause calling
            // stop, and puts back the volume icons.
            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                super.onStop(utteranceId, interrupted)
                runOnUiThread {
                binding.layoutFromText.ivSpeak.setImageResource(R.drawable.volume_icon)
                binding.layoutToText.ivSpeak.setImageResource(R.drawable.volume_icon)
                }
            }
        })
        binding.ivBack.setOnClickListener(TranslatorHomeOrClearClickListener(this, 0))

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                translateText()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.layoutToText.ivshare.setOnClickListener(TranslatorShareClickListener(this,binding.layoutToText)) // share button

        binding.layoutFromText.ivCopy.setOnClickListener(TranslatorClickListener(this, binding.layoutFromText, 0))
        binding.layoutFromText.ivSpeak.setOnClickListener(EditTextSpeakListener(this, binding.layoutFromText))
        binding.layoutFromText.btnTranslates.setOnClickListener(RateOrInterstitialListener(this, 1))

        binding.layoutToText.ivCopy.setOnClickListener(TranslationCopyClickListener(this, binding.layoutToText))
        binding.layoutToText.ivSpeak.setOnClickListener(TextSpeakListener(this, binding.layoutToText)) //speak text to speech button

    binding.languageSelectionLayout.layoutToLanguage.setOnClickListener(IntentClickListener(this, languageIntent, 0))
    binding.languageSelectionLayout.layoutFromLanguage.setOnClickListener(TranslatorSpeakClickListener(this, languageIntent, 0))
    binding.languageSelectionLayout.ivSwap.setOnClickListener(MenuClickListener(this, 1))


        // The native ad loads only when the network is up, KEY_ALL_NATIVE is true and
        // KEY_LANGUAGE_TRANSLATOR_NATIVE equals "1". For example, a value of "0" with the network
        // up hides the frame.
        if (isNativeFetch(this)) {
            if (isNativeEnable(this, "KEY_ALL_NATIVE")) {
                if (getValue(this,"KEY_LANGUAGE_TRANSLATOR_NATIVE") == "1") {
                    NativeAdLoader(this).loadNativeAd(binding.frameNativeLayoutCreated)
                }else{
                    binding.frameNativeLayoutCreated.visibility = View.GONE
                }
            }else{
                binding.frameNativeLayoutCreated.visibility = View.GONE
            }

        }
        else {
            binding.frameNativeLayoutCreated.visibility = View.GONE
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing it means the next visit's LanguageUiUpdater fills an empty input field.
        AppState.lastText = ""
        // A translation still running stops with the screen.
        translationJob?.cancel()
    }
    override fun onPause() {
        // Reading into a local means the null check and the calls use the same engine reference.
        val speech = constants.tts
        if (speech != null){
            if(speech.isSpeaking) speech.stop()
        }
        super.onPause()
    }
    public override fun onResume() {
        super.onResume()
        // The language lookups run on IO; the view updates switch back to Main below.
        lifecycleScope.launch(Dispatchers.IO) {

            AppState.sourceLanguage = constants.getFromLanguage()
            AppState.targetLanguage  = constants.getToLanguage()

            // For each side, the last history entry with a matching language code sets the
            // country. If none matches, the previous country stays. For example, two entries for
            // "en" with "US" then "GB" leave "GB".
            AppState.history.forEach {
                if (it.languageCode == AppState.sourceLanguage) AppState.sourceCountry = it.countryCode
                if (it.languageCode == AppState.targetLanguage) AppState.targetCountry = it.countryCode
            }
            withContext(Dispatchers.Main) {
                // Creating the updater is the update itself, because its init block does all the
                // work.
                LanguageUiUpdater(this@LanguageTranslatorActivity_wajahat)
            }

        }
        // The callback is set on every resume so onFinished reaches this screen; the !! throws if
        // no instance exists.
        InterstitialAdManager.InstanceProvider.getInstance()!!.callback = this
    }

    /**
     * super is not called, so Back opens the home screen without finishing this activity by
     * itself.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, HomeActivity_wajahat::class.java))
    }
    /**
     * The ad manager calls this when an interstitial finishes; the keyboard is hidden, then the
     * current text is translated.
     */
    override fun onFinished() {
        binding.layoutFromText.btnTranslates.hideKeyboard()
        translateText()
    }
}
