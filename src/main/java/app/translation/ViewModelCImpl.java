/*
 * Component for one view model scope. getHiltViewModelMap maps the TranslateViewModel_wajahat
 * class name to a provider that creates the view model. That provider asks the two wrapped
 * providers for a LanguageRepository and a DatabaseDaos, which draw the model manager, the API
 * service and both DAOs from the singleton component.
 */
package app.translation;

import com.example.translatordictionary.TranslateViewModel_wajahat;

import androidx.lifecycle.ViewModel;


import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelCImpl extends ViewModelComponentBase
{
      public ub.a_2<LanguageRepository> languageRepositoryProvider;
  
      public ub.a_2<DatabaseDaos> databaseDaosProvider;
  
      public ViewModelProvider viewModelsFactoryProvider;
  
      @Override
      public final Map<String, Provider<ViewModel>> getHiltViewModelMap()
      {
            // The key is the view model's fully qualified class name, the form the map is looked
            // up by.
            return Collections.<String, Provider<ViewModel>>singletonMap("com.example.translatordictionary.TranslateViewModel_wajahat",viewModelsFactoryProvider);
      }
  
      public ViewModelCImpl(SingletonComponentImpl singletonComponent,ActivityRetainedComponentImpl activityRetainedComponent)
      {
        languageRepositoryProvider = tb.a_2.a(new ViewModelProvider<>(singletonComponent,this,1));
        databaseDaosProvider = tb.a_2.a(new ViewModelProvider<>(singletonComponent,this,2));
        // This provider is used without tb.a_2.a, so each get() with id 0 builds a new view model.
        viewModelsFactoryProvider = new ViewModelProvider<>(singletonComponent,this,0);
      }
  
      public static final class ViewModelProvider<T> implements ub.a_2<T>
      {
            public final SingletonComponentImpl singleton;
      
            public final ViewModelCImpl viewModelImpl;
      
            public final int switchId;
      
            @SuppressWarnings("unchecked")
            @Override
            public final T get()
            {
                  switch (switchId)
                  {
                        case 0:
                              // Ids 1 and 2 are read through the wrapped fields, which the
                              // constructor sets before this provider exists.
                              return (T)new TranslateViewModel_wajahat(viewModelImpl.languageRepositoryProvider.get(),viewModelImpl.databaseDaosProvider.get());
                        case 1:
                              return (T)new LanguageRepository(singleton.modelManagerProvider.get(),singleton.apiServiceProvider.get());
                        case 2:
                              return (T)new DatabaseDaos(singleton.conversationDaoProvider.get(),singleton.wordsDaoProvider.get());
                  }
                  // Any id other than 0, 1 or 2 fails with AssertionError.
                  throw new AssertionError(switchId);
            }
        
            public ViewModelProvider(SingletonComponentImpl singleton,ViewModelCImpl viewModelImpl,int switchId)
            {
                  this.singleton = singleton;
                  this.viewModelImpl = viewModelImpl;
                  this.switchId = switchId;
            }
    }
}
