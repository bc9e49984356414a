/*
 * Shows a language picker that fills either the "from" or the "to" slot, chosen by the tab held in
 * AppState.sourceLabel. Supported languages come from TranslateViewModel_wajahat and are stored in
 * AppState. Typing in the search box filters AppState.history into the adapter. Tapping a language
 * starts a download through the view model, but only if none is running. A single collector turns
 * each finished download into a toast and puts the state back to Idle.
 */
package com.example.translatordictionary.ui.activities

import app.adapters.LanguageSelectionAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.example.translatordictionary.TranslateViewModel_wajahat
import com.google.android.material.tabs.TabLayout
import app.databinding.ActivityLanguageSelectionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.coroutines.HiltLanguageActivityBase
import app.coroutines.LanguageSearchEditorActionListener
import app.coroutines.LanguageSelectionBackClickListener
import app.coroutines.LanguageSelectionRecyclerSetup
import app.coroutines.LanguageSelectionSelectedCoroutine
import listeners.LanguageItemClickListener
import app.translation.AppState
import app.translation.Constants
import app.translation.DownloadLanguageAction
import app.translation.DownloadState
import app.translation.GetLanguagesSuspend
import app.translation.LanguageWithCountry
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class LanguageSelectionActivity_wajahat : HiltLanguageActivityBase(), LanguageItemClickListener {
   /**
    * Must already be set when onCreate passes it to the adapter. This class never assigns it, so
    * reading it unset throws UninitializedPropertyAccessException.
    */
   lateinit var  constants : Constants
    lateinit var binding: ActivityLanguageSelectionBinding
    lateinit var languageSelectionAdapterWajahat: LanguageSelectionAdapter  // instance adapter
    /**
     * The same list instance is cleared and refilled on every search keystroke, then resubmitted
     * to the adapter.
     */
    private val filteredLanguages = ArrayList<LanguageWithCountry>()
    private lateinit var translateViewModelWajahat: TranslateViewModel_wajahat
    private var toast: Toast? = null
    /**
     * Flips to true once so that only the first item click starts the download-state collector.
     */
    private val collectingDownloads = AtomicBoolean()

    fun getAdapter() = languageSelectionAdapterWajahat

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        binding.ivBack.setOnClickListener(LanguageSelectionBackClickListener(this))
        binding.etSearchLanguage.clearFocus()
        languageSelectionAdapterWajahat = LanguageSelectionAdapter(this,constants)

        lifecycleScope.launch(Dispatchers.IO) { LanguageSelectionSelectedCoroutine(this@LanguageSelectionActivity_wajahat).run() }

       // Starts the recycler setup on the main thread with no parent view.
       CoroutineScope(Dispatchers.Main).launch(block = LanguageSelectionRecyclerSetup(this@LanguageSelectionActivity_wajahat, null) as suspend CoroutineScope.() -> Unit)

        // An intent extra overrides the remembered tab. Without one, the previous
        // AppState.sourceLabel is kept.
        val label = intent.getStringExtra("languageSelectionType")
        label?.let { AppState.sourceLabel = it }

        // "from" selects tab 0 and "to" selects tab 1; any other value leaves the tabs as they
        // are. This runs before the tab listener is added below, so it does not trigger
        // onTabSelected.
        when (AppState.sourceLabel) {
            "from" -> (binding.include.tabLayout as TabLayout).getTabAt(0)?.select()
            "to" -> (binding.include.tabLayout as TabLayout).getTabAt(1)?.select()
        }

        binding.etSearchLanguage.setOnEditorActionListener(LanguageSearchEditorActionListener(this))
        translateViewModelWajahat = ViewModelProvider(this)[TranslateViewModel_wajahat::class.java]
        translateViewModelWajahat.loadSupportedLanguages()

        lifecycleScope.launch {
            // Each emission replaces AppState.supportedLanguages and redraws the whole list.
            translateViewModelWajahat.languages.collect { languageList ->
                AppState.supportedLanguages = languageList
                languageSelectionAdapterWajahat.notifyDataSetChanged()
            }
        }

        val tabLayout = binding.include.tabLayout as TabLayout
        // The TabLayout's first child holds one view per tab. Each tab view gets an equal weight
        // and margins of 25 pixels on both sides.
        val tabStrip = tabLayout.getChildAt(DEFAULT_TAB_INDEX) as ViewGroup

        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i)
            val p = tab.layoutParams as LinearLayout.LayoutParams
            p.weight = 1f
            p.marginStart = 25
            p.marginEnd = 25
            tab.layoutParams = p
            tabLayout.requestLayout()
        }

        (binding.include.tabLayout as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 maps to "from" and 1 to "to". Any other position, or a null tab,
                // returns without changing state.
                val tabLang = when (tab?.position) {
                    0 -> "from"
                    1 -> "to"
                    else -> return
                }
                AppState.sourceLabel = tabLang
                languageSelectionAdapterWajahat.notifyDataSetChanged()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.etSearchLanguage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A language matches when the display name of its code, in the device's default
                // locale, contains the typed text in any case. For example, "span" matches code
                // "es" when the name is "Spanish".
                val searchText = binding.etSearchLanguage.text.toString()

                if (!binding.etSearchLanguage.text.isNullOrBlank()) {
                    filteredLanguages.clear()
                    AppState.history.forEach { lang ->
                        if (Locale(lang.languageCode).displayLanguage.lowercase(Locale.ROOT)
                                .contains(searchText, ignoreCase = true)
                        ) {
                            filteredLanguages.add(lang)
                        }
                    }
                    // If nothing matches, the list is hidden and the no-data view is shown
                    // instead.
                    if (filteredLanguages.size == 0) {
                        binding.noDataFound.visibility = View.VISIBLE
                        binding.rvLanguages.visibility = View.GONE
                    } else {
                        binding.noDataFound.visibility = View.GONE
                        binding.rvLanguages.visibility = View.VISIBLE
                        languageSelectionAdapterWajahat.submitList(filteredLanguages)
                    }
                } else {
                    // Show the full list again after an empty search result
                    binding.noDataFound.visibility = View.GONE
                    binding.rvLanguages.visibility = View.VISIBLE
                    // Blank or whitespace-only text restores the full history.
                    languageSelectionAdapterWajahat.submitList(AppState.history)
                }
                // Redraws on every keystroke, including when the same filteredLanguages instance
                // is submitted again.
                languageSelectionAdapterWajahat.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    override fun onItemClick(position: LanguageWithCountry) {
        lifecycleScope.launch (Dispatchers.IO){
                      // A download starts only when nothing is in progress; checking and leaving
                      // Idle are one step, so two quick clicks start one download.
                      if (AppState.downloadState.compareAndSet(DownloadState.Idle, DownloadState.Downloading)) {
            // Marks which language is downloading. showDownloadResult clears it once the download
            // ends.
            AppState.lastTranslation = position.languageCode
            // Runs in viewModelScope, so the download is not tied to this activity's
            // lifecycleScope.
            translateViewModelWajahat.viewModelScope.launch (Dispatchers.IO, block = DownloadLanguageAction(translateViewModelWajahat, Locale(position.languageCode)))

        }
        // The first click launches the collector; it runs until lifecycleScope is cancelled.
        if (!collectingDownloads.compareAndSet(false, true)) return@launch
        // collectLatest cancels an unfinished handler when a newer state arrives. Clicks after the
        // first only start downloads and rely on this one collector.
        AppState.downloadState.collectLatest { downloadState ->
           handleDownloadState(downloadState)
        }
        }

    }

    private suspend fun handleDownloadState(state: DownloadState) {
        when (state) {
            DownloadState.Idle -> {}
            // Downloading gets no visible feedback; the handler only hops to the main thread.
            DownloadState.Downloading -> withContext(Dispatchers.Main) {}
            DownloadState.Succeeded ->  {
                withContext(Dispatchers.Main) {
                showDownloadResult("Downloading Success")
                }
                // Going back to Idle lets the next click's compareAndSet succeed. The resulting
                // Idle emission is ignored by this handler.
                AppState.downloadState.value = DownloadState.Idle
            }
            DownloadState.Failed -> {
                withContext(Dispatchers.Main) {
                showDownloadResult("Downloading Failed")
                }
                AppState.downloadState.value = DownloadState.Idle
            }
        }
    }

    /**
     * Cancels any previous toast so quick results replace each other instead of queueing. It then
     * clears the downloading marker and redraws the list.
     */
    private fun showDownloadResult(message: String) {
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
        AppState.lastTranslation = ""
        languageSelectionAdapterWajahat.notifyDataSetChanged()
    }
}
