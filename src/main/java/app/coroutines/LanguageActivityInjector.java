/*
 * Registered by HiltLanguageActivityBase2 as its context-available listener. inject casts the
 * generated component to LanguageTranslatorInjector and injects the host as a
 * LanguageTranslatorActivity_wajahat.
 */
package app.coroutines;

import app.callbacks.ActivityReadyListener;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;

public final class LanguageActivityInjector implements ActivityReadyListener {
    public final HiltLanguageActivityBase2 host;

    public LanguageActivityInjector(HiltLanguageActivityBase2 hiltLanguageActivityBase2) {
        this.host = hiltLanguageActivityBase2;
    }

    @Override
    public final void inject() {
        HiltLanguageActivityBase2 hiltLanguageActivityBase2 = this.host;
        // The flag is set before injecting, so a second call does nothing. A host of any other
        // type throws ClassCastException.
        if (!hiltLanguageActivityBase2.injected) {
            hiltLanguageActivityBase2.injected = true;
            ((LanguageTranslatorInjector) hiltLanguageActivityBase2.generatedComponent()).inject((LanguageTranslatorActivity_wajahat) hiltLanguageActivityBase2);
        }
    }
}
