/*
 * Hilt component contract that injects fields into a HomeActivity_wajahat instance.
 */
package app.coroutines;

import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;

public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity_wajahat homeActivity);
}
