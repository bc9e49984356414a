/*
 * Runs one of two click actions, chosen by kind. Kind 0 opens or closes the home activity's
 * navigation drawer, and every other kind launches a coroutine on the voice activity's lifecycle
 * scope. Each branch casts the host to the type it needs, so a kind paired with the wrong activity
 * throws ClassCastException on click.
 */
package app.coroutines;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.phototranslator.cameratranslator.R;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.lifecycle.LifecycleScopes;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public final class DrawerClickListener implements View.OnClickListener {
    // Selects which of the click behaviours below this listener performs.
    public final int kind;
    public final AppCompatActivity host;

    /**
     * The activity comes first and the kind second. Any int except 0 reaches the default branch.
     */
    public DrawerClickListener(AppCompatActivity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean drawerOpen = false;
        switch (this.kind) {
            case 0:
                HomeActivity_wajahat homeActivity_wajahat = (HomeActivity_wajahat) this.host;
                int i = HomeActivity_wajahat.defaultIndex;
                // 8388611 is Gravity.START: toggles the start drawer.
                View drawerView = homeActivity_wajahat.getNavDrawer().findViewById(R.id.navigation);
                // A missing navigation view counts as closed, so the code goes on to the open path
                // and throws there.
                if (drawerView != null) {
                    drawerOpen = homeActivity_wajahat.getNavDrawer().isDrawerOpen(drawerView);
                }
                DrawerLayout navDrawer = homeActivity_wajahat.getNavDrawer();
                if (!drawerOpen) {
                    View startDrawer = navDrawer.findViewById(R.id.navigation);
                    if (startDrawer != null) {
                        navDrawer.openDrawer(startDrawer);
                        return;
                    }
                    // Reached only when no view with the navigation id is inside the drawer
                    // layout.
                    throw new IllegalArgumentException("No drawer view found with gravity LEFT");
                }
                // closeDrawers closes every open drawer in the layout, not only the navigation
                // one.
                navDrawer.closeDrawers();
                return;
            default:
                VoiceTranslation_wajahat voiceTranslation_wajahat = (VoiceTranslation_wajahat) this.host;
                int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
                // The scope is bound to the activity's lifecycle, so the launched coroutine is
                // cancelled when the activity is destroyed.
                LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(voiceTranslation_wajahat);
                // The coroutine runs on the main dispatcher and is scheduled immediately, not
                // lazily. Each click builds a fresh VoiceTranslationResumeCoroutine and passes it
                // the launch continuation.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new VoiceTranslationResumeCoroutine(voiceTranslation_wajahat).run(continuation));
                return;
        }
    }
}
