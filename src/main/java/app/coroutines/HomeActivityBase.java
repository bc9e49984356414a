/*
 * Base for the home activity that wires up Hilt injection. The constructor registers
 * HomeActivityInjectionListener, which calls generatedComponent() once a context exists and then
 * injects the activity. The view model methods route creation through Hilt's activity factory.
 */
package app.coroutines;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HomeActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in generatedComponent() never hands out a half-built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();  // Lock for synchronization
    /**
     * Set by HomeActivityInjectionListener before it injects, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    public HomeActivityBase() {
        // Add an injection listener
        this.addOnContextAvailableListener(new HomeActivityInjectionListener(this));
        // As activity 1.5 does, so that view models can take a SavedStateHandle.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the stock factory so that Hilt builds Hilt view models and all others fall back to
        // the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return app.viewmodel.ViewModelFactories.creationExtras(this);
    }
}
