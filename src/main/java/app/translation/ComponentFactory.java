/*
 * Implements the framework's view model component builder. It keeps the singleton and
 * activity-retained components passed in and ignores the saved state and lifecycle it is given.
 * build() passes the two components to a new ViewModelCImpl.
 */
package app.translation;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ComponentFactory implements ViewModelComponentBuilder
{
      public final SingletonComponentImpl singletonComponent;
  
      public final ActivityRetainedComponentImpl activityRetainedComponent;
  
      
      public ComponentFactory(SingletonComponentImpl singletonComponent,ActivityRetainedComponentImpl activityRetainedComponent)
      {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
      }

      /**
       * The view models take nothing from their saved state or lifecycle, so both are accepted and
       * not kept.
       */
      @Override
      public final ComponentFactory savedStateHandle(SavedStateHandle handle)
      {
            return this;
      }

      @Override
      public final ComponentFactory viewModelLifecycle(ViewModelLifecycle lifecycle)
      {
            return this;
      }

      @Override
      public final ViewModelComponent build()
      {
            // Every build() returns a fresh component with its own provider wrappers, and nothing
            // is cached here.
            return new ViewModelCImpl(singletonComponent, activityRetainedComponent);
      }
}
