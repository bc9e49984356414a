package app.coroutines;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the camera activity. It owns the lazily created component manager and the one-shot
 * injected flag.
 */
public abstract class CameraActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager; // Manager for Hilt dependency injection
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CameraActivityBase() {
        // Add an injection listener to handle Hilt injection
        this.addOnContextAvailableListener(new CameraActivityInjectionListener(this));
        // As activity 1.5 does, so that view models can take a SavedStateHandle.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    // Method to get the generated Hilt component
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The lock ensures one manager per activity even if the first
        // calls happen at once, and volatile makes the assignment visible across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this); // Create the manager if null
                }
            }
        }
        return componentManager.generatedComponent(); // Return the generated component
    }

    // Override the default ViewModelProvider Factory
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return app.viewmodel.ViewModelFactories.creationExtras(this);
    }
}
