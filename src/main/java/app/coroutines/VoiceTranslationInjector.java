/*
 * Hilt component contract that injects fields into a VoiceTranslation_wajahat instance.
 */
package app.coroutines;

import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public interface VoiceTranslationInjector {
    void injectVoiceTranslation(VoiceTranslation_wajahat activity);
}
