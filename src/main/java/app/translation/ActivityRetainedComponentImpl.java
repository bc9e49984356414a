/*
 * Represents the activity-retained level of the dependency graph. It keeps the singleton component
 * it was built from and a provider for the retained lifecycle. activityComponentBuilder pairs the
 * two components in a new ComponentPair, and getActivityRetainedLifecycle asks the provider on
 * each call.
 */
package app.translation;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityComponentBase
{
      public final SingletonComponentImpl singletonComponent;
  
      public final ActivityRetainedComponentImpl self = this;
  
      public Provider<ActivityRetainedLifecycle> viewModelComponentProvider;
  
      @Override
      public final ActivityRetainedLifecycle getActivityRetainedLifecycle()
      {
            return viewModelComponentProvider.get();
      }
    
      @Override
      public final ComponentPair activityComponentBuilder()
      {
            return new ComponentPair(singletonComponent, self);
      }
  
      public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent)
      {
        this.singletonComponent = singletonComponent;
        // BuilderProvider on its own makes a new RetainedLifecycleImpl on each get(), but the
        // lifecycle actually returned is whatever the object from tb.a_2.a yields.
        viewModelComponentProvider = tb.a_2.a(new BuilderProvider<>());
      }
  
  public static final class BuilderProvider<T> implements ub.a_2<T>
  {
        @SuppressWarnings("unchecked")
        @Override
        public final T get()
        {
              // Every call builds a new RetainedLifecycleImpl. The unchecked cast assumes callers only ask for
              // that type.
              return (T) new RetainedLifecycleImpl();
        }
  }
}
