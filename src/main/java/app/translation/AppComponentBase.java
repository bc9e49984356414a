/*
 * Abstract activity component contract that gathers the five activity injector interfaces, Hilt's
 * view model factory entry point and the activity component marker; ActivityInjector supplies the
 * implementations.
 */
package app.translation;

import app.coroutines.CameraActivityInjector;
import app.coroutines.HomeActivityInjector;
import app.coroutines.LanguageSelectionInjector;
import app.coroutines.LanguageTranslatorInjector;
import app.coroutines.VoiceTranslationInjector;

public abstract class AppComponentBase implements CameraActivityInjector, HomeActivityInjector,
 LanguageSelectionInjector, LanguageTranslatorInjector, VoiceTranslationInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
 dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
