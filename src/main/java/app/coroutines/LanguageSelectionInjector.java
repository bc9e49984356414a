/*
 * Hilt component contract that injects fields into a LanguageSelectionActivity_wajahat instance.
 */
package app.coroutines;

import com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat;

public interface LanguageSelectionInjector {
    void injectLanguageSelection(LanguageSelectionActivity_wajahat activity);
}
