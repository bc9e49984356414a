/*
 * Click handler that opens the language picker from the voice screen and marks that the source
 * language is being chosen.
 */
package app.coroutines;

import android.content.Intent;
import android.view.View;

import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public final class VoiceFromLanguageClickListener implements View.OnClickListener {
    public final VoiceTranslation_wajahat voiceActivity;
    public final Intent intentLanguageSelection;

    // Constructor to inject VoiceTranslation_wajahat and Intent instances
    public VoiceFromLanguageClickListener(VoiceTranslation_wajahat activity, Intent intent) {
        this.voiceActivity = activity; // Set the VoiceTranslation_wajahat instance
        this.intentLanguageSelection = intent; // Set the Intent instance
    }

    @Override
    public final void onClick(View view) {
        int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
        VoiceTranslation_wajahat activity = this.voiceActivity;
        Intent intent = this.intentLanguageSelection;
        // putExtra changes the stored Intent and returns it, so every click reuses the same Intent
        // with languageSelectionType set again to from.
        activity.startActivity(intent.putExtra("languageSelectionType", "from"));
    }
}
