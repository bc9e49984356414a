/*
 * Base class for a Hilt-injected voice activity. Its constructor registers a VoiceActivityInjector
 * for the context-available event and turns on SavedStateHandle support. The component manager is
 * created on the first request under a lock and reused after that, while ViewModelFactories
 * supplies the view-model factory and the creation extras.
 */
package app.coroutines;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.components.GeneratedComponentHolder;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltVoiceActivityBase extends AppCompatActivity implements GeneratedComponentHolder {
    /**
     * volatile, so an unlocked reader that sees a non-null value also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * VoiceActivityInjector sets this to true before injecting, so the injection happens once per
     * instance.
     */
    public boolean injected = false;

    public HiltVoiceActivityBase() {
        addOnContextAvailableListener(new VoiceActivityInjector(this));
        // As activity 1.5 does, so that view models can take a SavedStateHandle.
        androidx.lifecycle.SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed over as the fallback. Using super avoids calling back
        // into this override.
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return app.viewmodel.ViewModelFactories.creationExtras(this);
    }
}
