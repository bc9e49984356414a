/*
 * Runs one of two click actions, chosen by kind. Kind 0 stores pending action 1 on the home
 * activity, then shows an interstitial or calls onFinished. Every other kind launches an
 * ActivityResumeCoroutine on the translator activity's lifecycle scope. The host is cast per
 * branch, so kind and activity type must agree.
 */
package app.coroutines;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.ads.InterstitialAdManager;
import app.lifecycle.LifecycleScopes;
import app.prefs.AppPreferences;
import app.translation.AppUtilsKt;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;

public final class MenuClickListener implements View.OnClickListener {
    // Selects which of the click behaviours below this listener performs.
    public final int kind;
    public final AppCompatActivity host;

    public MenuClickListener(AppCompatActivity activity, int i) {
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
                // The value is 1 here, 2 in CameraClickListener and 3 in VoiceClickListener. It is
                // set before the branch because onFinished takes no argument.
                homeActivity_wajahat.pendingAction = 1;
                // Shows an interstitial first when online and enabled by the stored flag.
                if (AppUtilsKt.isNetworkConnected(homeActivity_wajahat) && AppPreferences.getString(homeActivity_wajahat, "KEY_MAIN_LANGUAGE_TRANSLATION_INTERSTITIAL").equals("1")) {
                    Dialog loadingDialog = InterstitialAdManager.loadingDialog;
                    InterstitialAdManager instance = InterstitialAdManager.InstanceProvider.getInstance();
                    instance.showAd(homeActivity_wajahat);
                    return;
                }
                // Reached when offline, or when the stored flag is anything other than exactly
                // "1".
                homeActivity_wajahat.onFinished();
                return;
            default:
                LanguageTranslatorActivity_wajahat languageTranslatorActivity_wajahat = (LanguageTranslatorActivity_wajahat) activity;
                int tabPosition = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
                // Tied to the activity's lifecycle, so the coroutine is cancelled when the
                // activity is destroyed.
                LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(languageTranslatorActivity_wajahat);
                // Runs on the main dispatcher and starts immediately. A new
                // ActivityResumeCoroutine is built for each click and driven by the launch
                // continuation.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new ActivityResumeCoroutine(languageTranslatorActivity_wajahat).invokeSuspend(continuation));
                return;
        }
    }
}
