/*
 * Translate button handler on the voice screen. It shows an interstitial ad only when a connection
 * exists and remote config enables it; otherwise it calls onFinished() directly.
 */
package app.coroutines;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialAdManager;
import app.config.RemoteConfigHelper;
import app.translation.AppUtilsKt;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public final class VoiceTranslateClickListener implements View.OnClickListener {
    public final VoiceTranslation_wajahat voiceActivity;

    // Constructor to inject VoiceTranslation_wajahat instance
    public VoiceTranslateClickListener(VoiceTranslation_wajahat activity) {
        this.voiceActivity = activity; // Set the VoiceTranslation_wajahat instance
    }

    @Override
    public final void onClick(View view) {
        int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
        VoiceTranslation_wajahat activity = this.voiceActivity;
        // This condition is the negation of "connected and config equals 1". The config is read
        // only when a connection exists, and any value other than 1 takes the no-ad path.
        if (!AppUtilsKt.isNetworkConnected(activity) || !RemoteConfigHelper.getValue(
                activity,
                "KEY_VOICE_TRANSLATE_BTN_INTERSTITIAL"
        ).equals("1")) {
            activity.onFinished();
            return;
        }
        InterstitialAdManager instance = InterstitialAdManager.InstanceProvider.getInstance();
        instance.showAd(activity);
    }
}
