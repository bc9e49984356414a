/*
 * Runs one of two click actions, chosen by kind. Kind 0 opens this app's own store page from the
 * home drawer and closes the drawer. Any other kind, on the translator activity, shows an
 * interstitial when online and allowed by a stored flag, and otherwise calls onFinished at once.
 * Each branch casts the host to the type it needs.
 */
package app.coroutines;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;
import app.prefs.AppPreferences;
import app.translation.AppUtilsKt;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;

public final class RateOrInterstitialListener implements View.OnClickListener {
    // Selects which of the click behaviours below this listener performs.
    public final int kind;
    public final AppCompatActivity host;

    public RateOrInterstitialListener(AppCompatActivity activity, int i) {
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
                try {
                    // Built from getPackageName, so the link points to whichever package this code
                    // runs in. For example, package com.x.y gives an id parameter of com.x.y.
                    String storeUrl = "https://play.google.com/store/apps/details?id=" + homeActivity_wajahat.getPackageName();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(storeUrl));
                    homeActivity_wajahat.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                homeActivity_wajahat.getNavDrawer().closeDrawers();
                return;
            default:
                LanguageTranslatorActivity_wajahat languageTranslatorActivity_wajahat = (LanguageTranslatorActivity_wajahat) activity;
                int tabPosition = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
                // Read first. Because of &&, the preference is only read when this is true.
                boolean isNetworkConnected = AppUtilsKt.isNetworkConnected(languageTranslatorActivity_wajahat);
                // Shows an interstitial first when online and enabled by the stored flag.
                if (isNetworkConnected && AppPreferences.getString(languageTranslatorActivity_wajahat, "KEY_LANGUAGE_TRANSLATE_BTN_INTERSTITIAL").equals("1")) {
                    Dialog loadingDialog = InterstitialAdManager.loadingDialog;
                    InterstitialAdManager instance = InterstitialAdManager.InstanceProvider.getInstance();
                    instance.showAd(languageTranslatorActivity_wajahat);
                    return;
                }
                // Unlike the home listeners, this path sets no pendingAction before calling
                // onFinished.
                languageTranslatorActivity_wajahat.onFinished();
                return;
        }
    }
}
