package app.translation;

import android.app.Application;

import com.example.translatordictionary.MyApplication;

public abstract class HiltApplicationBase extends Application implements sb.b_2
{
      public final dagger.hilt.android.internal.managers.d componentManager = new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e_2()
      {
      });
  
      public boolean injected = false;
  
      @Override
        public void onCreate() {
            // The flag keeps injection to a single run, and injection happens before
            // super.onCreate().
            if (!injected)
            {
                  injected = true;
                  ApplicationInjector injector = (ApplicationInjector) a();
                  // This cast requires the subclass to be MyApplication, otherwise onCreate throws
                  // ClassCastException.
                  MyApplication application = (MyApplication) this;
                  injector.inject();
            }
            super.onCreate();
        }
  
      @Override
      public final Object a()
      {
            return componentManager.a();
      }
}
