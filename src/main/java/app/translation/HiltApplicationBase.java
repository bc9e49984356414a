/*
 * Base application class that owns the singleton dependency graph. Its ApplicationComponentManager
 * builds a SingletonComponentImpl from new database, app and context modules when the component is
 * first requested. onCreate() fetches that component and calls inject() before the platform's own
 * onCreate runs.
 */
package app.translation;

import android.app.Application;

import com.example.translatordictionary.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import di.AppModule;

import storage.DatabaseModule;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object>
{
      public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier()
      {
            @Override
            public Object get()
            {
                  return new SingletonComponentImpl(new DatabaseModule(), new AppModule(), new ApplicationContextModule(HiltApplicationBase.this));
            }
      });
  
      public boolean injected = false;
  
      @Override
        public void onCreate() {
            if (!injected)
            {
                  // The flag is set first, so a second onCreate on the same object skips
                  // injection.
                  injected = true;
                  ApplicationInjector injector = (ApplicationInjector) generatedComponent();
                  // Only a MyApplication subclass passes this cast; any other subclass fails here
                  // with ClassCastException.
                  MyApplication application = (MyApplication) this;
                  injector.inject();
            }
            super.onCreate();
        }
  
      @Override
      public final Object generatedComponent()
      {
            return componentManager.generatedComponent();
      }
}
