/*
 * Share handler for the voice screen's translation: it sends the trimmed translated text as plain
 * text through the system chooser.
 */
package app.coroutines;

import android.content.Intent;
import android.view.View;

import app.databinding.ToTextLayoutBinding;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public final class VoiceShareClickListener implements View.OnClickListener {
    public final ToTextLayoutBinding binding;
    public final VoiceTranslation_wajahat voiceActivity;

    // Constructor to inject binding and voiceActivity
    public VoiceShareClickListener(ToTextLayoutBinding layoutToTextBinding, VoiceTranslation_wajahat activity) {
        this.binding = layoutToTextBinding; // Set the ToTextLayoutBinding instance
        this.voiceActivity = activity; // Set the VoiceTranslation_wajahat instance
    }

    @Override
    public final void onClick(View view) {
        int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
        ToTextLayoutBinding layoutToTextBinding = this.binding;
        VoiceTranslation_wajahat activity = this.voiceActivity;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // Strip characters up to and including the space from both ends
        String trimmedText = layoutToTextBinding.tvTranslation.getText().toString().trim();
        intent.putExtra("android.intent.extra.TEXT", trimmedText);
        // A chooser is used, so the user picks the target app each time.
        activity.startActivity(Intent.createChooser(intent, "Send With.."));
    }
}
