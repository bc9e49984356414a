/*
 * Member-injection entry point that LanguageActivityInjector casts the generated component to.
 */
package app.coroutines;

import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;

public interface LanguageTranslatorInjector {
    void inject(LanguageTranslatorActivity_wajahat activity);
}
