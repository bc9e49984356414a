/*
 * Context-available listener that runs Hilt field injection for the language selection activity
 * exactly once, using the component built by HiltLanguageActivityBase.
 */
package app.coroutines;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat;

public final class LanguageSelectionInjectionListener implements OnContextAvailableListener {
    public final HiltLanguageActivityBase component;

    // Constructor to inject HiltLanguageActivityBase instance
    public LanguageSelectionInjectionListener(HiltLanguageActivityBase hiltLanguageActivityBase) {
        this.component = hiltLanguageActivityBase; // Set the HiltLanguageActivityBase instance
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltLanguageActivityBase hiltLanguageActivityBase = this.component; // Access component
        // The flag is set before injecting, so a second context-available event skips injection.
        if (!hiltLanguageActivityBase.injected) {
            // Set injected to true
            hiltLanguageActivityBase.injected = true;

            // Cast the generated component to LanguageSelectionInjector
            LanguageSelectionInjector languageSelectionInjector = (LanguageSelectionInjector) hiltLanguageActivityBase.generatedComponent();
            // Both casts throw ClassCastException unless the component implements
            // LanguageSelectionInjector and the base is really a
            // LanguageSelectionActivity_wajahat.
            Object activity = hiltLanguageActivityBase;

            // Call the injectLanguageSelection method
            languageSelectionInjector.injectLanguageSelection((LanguageSelectionActivity_wajahat) activity);
        }
    }
}
