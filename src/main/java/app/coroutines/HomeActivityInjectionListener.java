package app.coroutines;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;

/**
 * Performs one-time member injection of the home activity from its base's component.
 */
public final class HomeActivityInjectionListener implements OnContextAvailableListener {

    public final HomeActivityBase component;

    public HomeActivityInjectionListener(HomeActivityBase homeActivityBase) {
        this.component = homeActivityBase; // Initialize the component field
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Check if the component has been injected already
        if (!component.injected) {
            // Set the injected flag to true
            component.injected = true;

            // Get the generated injector component and inject the HomeActivity
            HomeActivityInjector homeActivityInjector = (HomeActivityInjector) component.generatedComponent();
            Object activity = component;
            // The cast requires the base to be a home activity instance. Any other subclass throws
            // ClassCastException here.
            homeActivityInjector.injectHomeActivity((HomeActivity_wajahat) activity); // Perform the injection
        }
    }
}
