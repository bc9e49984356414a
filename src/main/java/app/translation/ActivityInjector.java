/*
 * Activity-level component that completes injection for five activity types and hands out the view
 * model factory. ComponentPair.build creates it from the singleton and activity-retained
 * components. Each inject method reads one provider on the singleton component and writes its
 * value into a field of the given activity. The activity-retained component is only passed on to
 * the view model factory.
 */
package app.translation;

import com.example.translatordictionary.ui.activities.CameraActivity;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;
import com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Set;

/**
 * Implements every injector interface gathered in AppComponentBase, so one instance serves all
 * five activity types.
 */
public final class ActivityInjector extends AppComponentBase {
    public final ActivityRetainedComponentImpl activityComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityInjector(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Builds a fresh factory on each call. The key set holds a single view model class name, and
     * the ComponentFactory carries both components so view models can be created from them.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys of the view models that can be created through Hilt.
        Set set = Collections.singleton("com.example.translatordictionary.TranslateViewModel_wajahat");
        ActivityRetainedComponentImpl activityComponent = this.activityComponent;
        SingletonComponentImpl singletonComponent = this.singletonComponent;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, new ComponentFactory(singletonComponent, activityComponent));
    }

    @Override
    public void inject(LanguageTranslatorActivity_wajahat languageTranslatorActivity) {
        // All five inject methods assign the value of this same provider, and any field value set
        // earlier is overwritten.
        languageTranslatorActivity.constants = singletonComponent.ttsManagerProvider.get();
    }

    @Override
    public void injectCameraActivity(CameraActivity cameraActivity) {
        cameraActivity.constants = singletonComponent.ttsManagerProvider.get();
    }

    @Override
    public void injectVoiceTranslation(VoiceTranslation_wajahat voiceTranslation) {
        // Unlike the other activities, the value lands in a field named repository here.
        voiceTranslation.repository = singletonComponent.ttsManagerProvider.get();

    }

    @Override
    public void injectHomeActivity(HomeActivity_wajahat homeActivity) {
        homeActivity.constants = singletonComponent.ttsManagerProvider.get();
    }

    @Override
    public void injectLanguageSelection(LanguageSelectionActivity_wajahat languageSelectionActivity) {
        languageSelectionActivity.constants = singletonComponent.ttsManagerProvider.get();

    }
}
