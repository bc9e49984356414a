/*
 * Runs one of two click actions, chosen by kind. Kind 0 opens the privacy policy page from the
 * home activity and closes its drawer, and any other kind starts the voice activity's
 * speechLauncher. Each branch casts the host, so a kind paired with the wrong activity throws
 * ClassCastException.
 */
package app.coroutines;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    // Selects which of the click behaviours below this listener performs.
    public final int kind;
    public final AppCompatActivity host;

    public PrivacyPolicyClickListener(AppCompatActivity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.host;
        switch (this.kind) {
            case 0:
                HomeActivity_wajahat homeActivity_wajahat = (HomeActivity_wajahat) activity;
                int i = HomeActivity_wajahat.defaultIndex;
                // If no app handles the link, startActivity throws before closeDrawers can run.
                homeActivity_wajahat.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policies.example/2023/07/photo-translator-privacy-policy.html")));
                homeActivity_wajahat.getNavDrawer().closeDrawers();
                return;
            default:
                VoiceTranslation_wajahat voiceTranslation_wajahat = (VoiceTranslation_wajahat) activity;
                int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
                // The empty string is the launcher's input. The result goes to the callback that
                // speechLauncher was registered with, not to this listener.
                voiceTranslation_wajahat.speechLauncher.launch("");
                return;
        }
    }
}
