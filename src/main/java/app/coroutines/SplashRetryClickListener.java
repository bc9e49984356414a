/*
 * Asks the splash activity's translator object to retry on each tap. The listener keeps no state
 * of its own.
 */
package app.coroutines;

import android.view.View;

import com.example.translatordictionary.ui.activities.Splash_wajahat;

public final class SplashRetryClickListener implements View.OnClickListener {
    public final Splash_wajahat activity;

    public SplashRetryClickListener(Splash_wajahat splash_wajahat) {
        this.activity = splash_wajahat;
    }

    @Override
    public final void onClick(View view) {
        int i = Splash_wajahat.DEFAULT_VALUE;
        Splash_wajahat splash_wajahat = this.activity;
        splash_wajahat.getTranslator().retry();
    }
}
