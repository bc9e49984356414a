/*
 * Registered by HiltVoiceActivityBase as its context-available listener. inject casts the
 * generated component to VoiceTranslationInjector and injects the host as a
 * VoiceTranslation_wajahat.
 */
package app.coroutines;

import app.callbacks.ActivityReadyListener;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public final class VoiceActivityInjector implements ActivityReadyListener {
    public final HiltVoiceActivityBase host;

    public VoiceActivityInjector(HiltVoiceActivityBase hiltVoiceActivityBase) {
        this.host = hiltVoiceActivityBase;
    }

    @Override
    public final void inject() {
        HiltVoiceActivityBase hiltVoiceActivityBase = this.host;
        // The flag is set before injecting, so a second call does nothing. A host of any other
        // type throws ClassCastException.
        if (!hiltVoiceActivityBase.injected) {
            hiltVoiceActivityBase.injected = true;
            ((VoiceTranslationInjector) hiltVoiceActivityBase.generatedComponent()).injectVoiceTranslation((VoiceTranslation_wajahat) hiltVoiceActivityBase);
        }
    }
}
