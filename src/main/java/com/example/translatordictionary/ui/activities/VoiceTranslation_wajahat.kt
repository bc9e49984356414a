/*
 * Runs a voice translation screen: speech recognised through speechLauncher fills the input field,
 * and onFinished cancels any running translation, stops speech output and launches a new
 * translation coroutine on the main thread. The injected Constants object supplies the
 * text-to-speech engine, the saved language pair and a doneFlow whose values switch the speak icon
 * between play and stop; the utterance listener switches the same icon from engine callbacks.
 * onResume reloads the language pair off the main thread, looks up each language's country in
 * AppState.history, and then sets flags, names and the last text on the main thread. Button
 * handling is delegated to listener objects that each receive this activity.
 */
package com.example.translatordictionary.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.UtteranceProgressListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.example.translatordictionary.TranslateViewModel_wajahat
import com.phototranslator.cameratranslator.R

import app.coroutines.VoiceFromLanguageClickListener
import app.coroutines.VoiceShareClickListener
import app.coroutines.VoiceTranslateClickListener
import app.coroutines.VoiceTranslateTextJob
import app.coroutines.TranslatorClearClickListener
import app.coroutines.TranslatorSpeakClickListener
import app.coroutines.TranslatorHomeOrClearClickListener
import app.coroutines.TranslatorClickListener
import app.coroutines.TranslateClickListener
import app.coroutines.IntentClickListener
import app.coroutines.DrawerClickListener
import app.coroutines.PrivacyPolicyClickListener
import app.coroutines.HiltVoiceActivityBase

import app.ads.InterstitialAdManager
import app.ads.NativeAdLoader

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.VoiceTranslationBinding

import flags.FlagUtils

import app.prefs.AppPreferences as PrefsHelper

import app.translation.AppState
import app.translation.Constants
import app.translation.SpeechRecognitionContract
import app.translation.isNetworkAvailable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class VoiceTranslation_wajahat : HiltVoiceActivityBase(), InterstitialAdManager.Callback {
    /**
     * This is a Lazy wrapper rather than the model itself, so callers read viewModel.value; the
     * activity-scoped model is created on that first read.
     */
    val viewModel = lazy { ViewModelProvider(this)[TranslateViewModel_wajahat::class.java] }
    lateinit var binding: VoiceTranslationBinding
    /**
     * Holds the latest translation coroutine so onFinished and onDestroy can cancel it. It runs in
     * its own CoroutineScope on Dispatchers.Main rather than in lifecycleScope, so only these
     * cancel calls stop it.
     */
    private var translationJob: Job? = null
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started.
     */
    @JvmField val speechLauncher = registerForActivityResult(SpeechRecognitionContract()) { text ->
        // The first recognised phrase becomes the input (kept in AppState.lastText, which onResume
        // shows again); a cancelled recognizer gives "" and leaves the input as it was.
        if (text.isNotEmpty()) {
            AppState.lastText = text
            binding.layoutFromText.etText.setText(text)
        }
    }

    /**
     * Hilt fills this field during super.onCreate, so constants cannot be read before that call.
     */
    @Inject
    lateinit var repository: Constants

    // The screen's own code reads the injected Constants as constants.
    private val constants: Constants get() = repository

    // Swaps the speak icon depending on whether playback has finished
    private class SpeechIconUpdater(private val activity: VoiceTranslation_wajahat) : FlowCollector<String> {
        /**
         * The value "done" restores the volume icon; any other value, for example "speaking",
         * shows the stop icon.
         */
        override suspend fun emit(value: String) {
            if (value == "done")
                activity.binding.layoutToText.ivSpeak.setImageResource(R.drawable.volume_icon)
            else
                activity.binding.layoutToText.ivSpeak.setImageResource(R.drawable.ic_stop)
        }
    }

    /**
     * Called through InterstitialAdManager.Callback. The previous job is cancelled first so that
     * two translations cannot both write to tvTranslation; tvTranslation then shows the
     * downloading message until the new job replaces it.
     */
    override fun onFinished() {
        // The keyboard is hidden for the window that holds the translate button, using that
        // button's token.
        val imm = binding.layoutFromText.btnTranslates.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.layoutFromText.btnTranslates.windowToken, 0)
        translationJob?.cancel(null)
        constants.tts?.stop()
        binding.layoutToText.tvTranslation.text = getString(R.string.downloading_language)
        translationJob = CoroutineScope(Dispatchers.Main).launch { VoiceTranslateTextJob(this@VoiceTranslation_wajahat).invokeSuspend() }
    }

    override fun onCreate(p0: Bundle?) {
        super.onCreate(p0)
        val layoutInflater: LayoutInflater = layoutInflater
        // The view is inflated with no parent and is not attached; setContentView attaches its
        // root.
        val inflate = VoiceTranslationBinding.inflate(layoutInflater, null as ViewGroup?, false)
        this.binding = inflate
        setContentView(inflate.getRoot())
        supportActionBar?.hide()
        binding.ivBack.setOnClickListener(TranslatorClearClickListener(this, 1))
        // The field starts empty here, but onResume later writes AppState.lastText back into it.
        binding.layoutFromText.etText.text.clear()
        binding.layoutFromText.etText.setText("")
        binding.layoutFromText.imagecancel.setOnClickListener(TranslatorHomeOrClearClickListener(this, 1))
        binding.layoutFromText.etText.text.clear()
        binding.layoutFromText.etText.setText("")
        // Collection lasts until the activity's lifecycle ends; each emitted value is passed to
        // SpeechIconUpdater.
        lifecycleScope.launch(Dispatchers.Main) {
            constants.doneFlow.collect(SpeechIconUpdater(this@VoiceTranslation_wajahat))
        }
        // When tts is null no listener is set, and the icon then changes only through doneFlow.
        constants.tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            // The engine reports progress on its own thread; the view changes on the UI thread.
            override fun onStart(p0: String?) {
                runOnUiThread {
                binding.layoutToText.ivSpeak.setImageResource(R.drawable.ic_stop)
                }
            }

            // Finishing or failing an utterance leaves the icon as it is; only onStop or a "done"
            // value from doneFlow restores it.
            override fun onDone(p0: String?) {}
            override fun onError(p0: String?) {}
            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                super.onStop(utteranceId, interrupted)
                runOnUiThread {
                binding.layoutToText.ivSpeak.setImageResource(R.drawable.volume_icon)
                }
            }
        })
        binding.layoutFromText.btnTranslates.setOnClickListener(VoiceTranslateClickListener(this))
        binding.layoutFromText.ivCopy.setOnClickListener(TranslateClickListener(this, binding.layoutFromText, 1))
        binding.layoutFromText.btnSpeak.setOnClickListener(PrivacyPolicyClickListener(this, 1))
        binding.layoutToText.ivCopy.setOnClickListener(IntentClickListener(this, binding.layoutToText, 1))
        binding.layoutToText.ivshare.setOnClickListener(VoiceShareClickListener(binding.layoutToText, this))
        binding.layoutToText.ivSpeak.setOnClickListener(TranslatorSpeakClickListener(this, binding.layoutToText, 1))

        // The same intent is passed to the listeners of both the target and the source language
        // rows.
        val fromLanguageIntent = Intent(this, LanguageSelectionActivity_wajahat::class.java)
        binding.languageSelectionLayout.layoutToLanguage.setOnClickListener (TranslatorClickListener(this, fromLanguageIntent, 1))
        binding.languageSelectionLayout.ivSwap.setOnClickListener(DrawerClickListener(this, 1))

        // A native ad is loaded only when the network is available, KEY_ALL_NATIVE is true and
        // KEY_VOICE_TRANSLATOR_NATIVE is "1". With "0", or when offline, the frame is hidden.
        if (!isNetworkAvailable(this) || !PrefsHelper.getBoolean(this, "KEY_ALL_NATIVE")) {
            binding.frameNativeLayoutCreated.visibility = View.GONE
        } else if (PrefsHelper.getString(this, "KEY_VOICE_TRANSLATOR_NATIVE") == "1") {
            NativeAdLoader(this).loadNativeAd(binding.frameNativeLayoutCreated)
        } else {
            binding.frameNativeLayoutCreated.visibility = View.GONE
        }

        binding.languageSelectionLayout.layoutFromLanguage.setOnClickListener(
            VoiceFromLanguageClickListener(this, fromLanguageIntent)
        )
    }

    public override fun onResume() {
        super.onResume()
        // The language reads and the history scan run on the IO dispatcher; all view changes are
        // switched back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            AppState.sourceLanguage = constants.getFromLanguage()
            AppState.targetLanguage = constants.getToLanguage()

            // Every history entry is checked and the last match wins. If no entry matches, the
            // country keeps the value it had before.
            for (i in AppState.history) {
                if (i.languageCode == AppState.sourceLanguage) {
                    AppState.sourceCountry = i.countryCode
                }
                if (i.languageCode == AppState.targetLanguage) {
                    AppState.targetCountry = i.countryCode
                }
            }

            withContext(Dispatchers.Main) {
                binding.languageSelectionLayout.ivFromFlag.setImageResource(FlagUtils.getFlagResId(this@VoiceTranslation_wajahat , AppState.sourceCountry))
                // The name comes from the language code in the device's default locale, so "fr"
                // shows as "French" on an English device.
                binding.languageSelectionLayout.tvFromLanguage.text = Locale(AppState.sourceLanguage).displayName
                binding.languageSelectionLayout.ivToFlag.setImageResource(FlagUtils.getFlagResId(this@VoiceTranslation_wajahat , AppState.targetCountry))
                binding.languageSelectionLayout.tvToLanguage.text = Locale(AppState.targetLanguage).displayName
                // After speech recognition, this is the recognised phrase, because the launcher
                // stored it in AppState.lastText.
                binding.layoutFromText.etText.setText(AppState.lastText)
            }
        }
        // The !! throws if no manager instance exists. Setting the callback on each resume routes
        // the ad's completion to this screen's onFinished.
        val interstitialAdManager = InterstitialAdManager.InstanceProvider.getInstance()!!
        interstitialAdManager.callback = this
    }

    override fun onPause() {
        // Speech is stopped only if it is playing, so playback does not continue after the screen
        // leaves the foreground.
        val obj = constants.tts
        if (obj != null && obj.isSpeaking()) {
            obj.stop()
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A translation still running stops with the screen.
        translationJob?.cancel()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
