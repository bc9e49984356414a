package app.coroutines;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.dispatch.CoroutineDispatchers;
import app.lifecycle.LifecycleScopes;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

/**
 * kind 0 expects a HomeActivity_wajahat host and any other kind a VoiceTranslation_wajahat host.
 * This listener carries no payload.
 */
public final class DrawerClickListener implements View.OnClickListener {
    // Selects which of the click behaviours below this listener performs.
    public final int kind;
    public final AppCompatActivity host;

    public DrawerClickListener(AppCompatActivity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Stays false when no start drawer view exists. That case then reaches the branch below
        // that needs the view, and it throws.
        boolean drawerOpen = false;
        switch (this.kind) {
            case 0:
                HomeActivity_wajahat homeActivity_wajahat = (HomeActivity_wajahat) this.host;
                int i = HomeActivity_wajahat.defaultIndex;
                // 8388611 is Gravity.START: toggles the start drawer.
                View drawerView = homeActivity_wajahat.getNavDrawer().e(8388611);
                if (drawerView != null) {
                    drawerOpen = DrawerLayout.m(drawerView);
                }
                DrawerLayout navDrawer = homeActivity_wajahat.getNavDrawer();
                if (!drawerOpen) {
                    View startDrawer = navDrawer.e(8388611);
                    if (startDrawer != null) {
                        navDrawer.o(startDrawer);
                        return;
                    }
                    // Reached only when no drawer view with the start gravity is found; the
                    // message names that gravity.
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(8388611));
                }
                navDrawer.c();
                return;
            default:
                VoiceTranslation_wajahat voiceTranslation_wajahat = (VoiceTranslation_wajahat) this.host;
                int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
                // The coroutine is started from the voice activity's own lifecycle scope, so it is
                // bound to that activity.
                LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(voiceTranslation_wajahat);
                kotlinx.coroutines.scheduling.c_2 defaultDispatcher = CoroutineDispatchers.DEFAULT;
                androidx.navigation.c_2.f(scope, kotlinx.coroutines.internal.k_2.a, 0, new VoiceTranslationResumeCoroutine(voiceTranslation_wajahat, null), 2);
                return;
        }
    }
}
