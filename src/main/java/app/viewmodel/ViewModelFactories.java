package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The screens' name for Hilt's DefaultViewModelFactories.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * Hilt's activity factory; view models asked for without the activity's creation extras (as
     * activity-ktx 1.3's viewModels() asks) get them, keeping the view-model key they came with.
     */
    public static ViewModelProvider.Factory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                if (extras.get(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY) != null) {
                    return factory.create(modelClass, extras);
                }
                MutableCreationExtras withActivity = new MutableCreationExtras(creationExtras(activity));
                withActivity.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY));
                return factory.create(modelClass, withActivity);
            }
        };
    }

    /**
     * What an activity hands its view-model factories: itself as the saved-state registry and the
     * view-model store, its application and its intent's extras (activity 1.3 doesn't fill these
     * in itself; Hilt's factory needs them).
     */
    public static CreationExtras creationExtras(ComponentActivity activity) {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, activity.getApplication());
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, activity);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, activity);
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, activity.getIntent().getExtras());
        }
        return extras;
    }
}
