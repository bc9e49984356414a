/*
 * Holds the app-wide dependency graph: the three modules passed at construction and one provider
 * field per shared object. These objects are a Constants built on the application context, ML
 * Kit's RemoteModelManager, a Retrofit client and its DetailsService, and two Room databases with
 * their DAOs. Every provider is a SingletonProvider with a switch id, passed through tb.a_2.a, and
 * SingletonProvider.get() builds the object for its id. The service reads retrofitProvider and
 * each DAO reads its database provider, so dependents obtain their inputs through this component's
 * own fields.
 */
package app.translation;

import android.content.Context;

import com.example.translatordictionary.database.ConversationDatabase;
import com.example.translatordictionary.database.WordsDatabase;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.mlkit.common.model.RemoteModelManager;

import app.network.gson.GsonConverterFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;


import okhttp3.HttpUrl;

import retrofit2.Retrofit;

import api.DetailsService;
import dao.ConversationDao;
import dao.WordsDao;
import di.AppModule;
import storage.DatabaseModule;

public final class SingletonComponentImpl extends ViewModelComponentBase2
{
      /**
       * Null-checked with getClass() by ids 0 to 3, which build the Constants, the model manager,
       * the Retrofit client and the service.
       */
      public final AppModule applicationModule;
  
      /**
       * Source of the application context that ids 0, 5 and 7 read.
       */
      public final ApplicationContextModule activityRetainedModule;
  
      /**
       * Null-checked by ids 4 to 7: the two databases and their DAOs.
       */
      public final DatabaseModule hiltModule;
  
      public final SingletonComponentImpl self = this;
  
      public ub.a_2<Constants> ttsManagerProvider;
  
      public Provider<RemoteModelManager> modelManagerProvider;
  
      public Provider<Retrofit> retrofitProvider;
  
      public ub.a_2<DetailsService> apiServiceProvider;
  
      public ub.a_2<ConversationDatabase> conversationDatabaseProvider;
  
      public ub.a_2<ConversationDao> conversationDaoProvider;
  
      public ub.a_2<WordsDatabase> wordsDatabaseProvider;
  
      public ub.a_2<WordsDao> wordsDaoProvider;
  
      /**
       * Empty, so the inject() call from HiltApplicationBase.onCreate leaves the application
       * unchanged.
       */
      @Override
      public final void inject()
      {
      }
  
      @Override
      public final SingletonHolder retainedComponentBuilder()
      {
            // Each call makes a new SingletonHolder bound to this component.
            return new SingletonHolder(self);
      }
  
      public SingletonComponentImpl(DatabaseModule hiltModule,AppModule applicationModule,ApplicationContextModule activityRetainedModule)
      {
            this.applicationModule = applicationModule;
            this.activityRetainedModule = activityRetainedModule;
            this.hiltModule = hiltModule;
            // The ids go 0, 1, 3, 2, 5, 4, 7, 6, so every provider that a later id reads is
            // assigned before it. Nothing is built here, since get() is not called.
            ttsManagerProvider = tb.a_2.a(new SingletonProvider<>(this,0));
            modelManagerProvider = tb.a_2.a(new SingletonProvider<>(this,1));
            retrofitProvider = tb.a_2.a(new SingletonProvider<>(this,3));
            apiServiceProvider = tb.a_2.a(new SingletonProvider<>(this,2));
            conversationDatabaseProvider = tb.a_2.a(new SingletonProvider<>(this,5));
            conversationDaoProvider = tb.a_2.a(new SingletonProvider<>(this,4));
            wordsDatabaseProvider = tb.a_2.a(new SingletonProvider<>(this,7));
            wordsDaoProvider = tb.a_2.a(new SingletonProvider<>(this,6));
      }
  
      /**
       * One provider class serves every shared object, with a single switch on switchId in place
       * of a class per type.
       */
      public static final class SingletonProvider<T> implements ub.a_2<T>
      {
            public final SingletonComponentImpl singleton;
      
            public final int switchId;
      
            @SuppressWarnings("unchecked")
            @Override
            public final T get()
            {
                  switch (switchId)
                  {
                        // Id 1 returns ML Kit's shared RemoteModelManager instance.
                        case 1:
                        {
                              // getClass() throws NullPointerException if the module is null,
                              // before the manager is fetched.
                              singleton.applicationModule.getClass();
                              Class<RemoteModelManager> managerClass = RemoteModelManager.class;
                              RemoteModelManager manager;
                              // The lookup runs while holding the RemoteModelManager class monitor, so it cannot
                              // interleave with other code synchronized on that class.
                              synchronized (managerClass)
                              {
                                    manager = RemoteModelManager.getInstance();
                              }
                              fc.h_2.e(manager, "getInstance()");
                              return (T) manager;
                        }
                        // Id 0 builds a new Constants around the application context.
                        case 0:
                        {
                              AppModule module = singleton.applicationModule;
                              // The context comes from activityRetainedModule, so that module
                              // must hold a context before this is requested.
                              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.activityRetainedModule);
                              // checkNotNullFromProvides throws if the context module yields null,
                              // so Constants never receives a null context.
                              Preconditions.checkNotNullFromProvides(context);
                              module.getClass();
                              return (T) new Constants(context);
                        }
                        case 3:
                        {
                              // Builds the Retrofit instance for the dictionary API
                              singleton.applicationModule.getClass();
                              // The base URL is a setting whose default is the dictionary API.
                              HttpUrl baseUrl = HttpUrl.get(System.getProperty("dictionary.base.url", "https://api.dictionaryapi.dev/api/v2/entries/en/"));
                              // OkHttp reports a trailing slash as an empty last segment. For
                              // .../entries/en/ the last segment is empty and passes, while
                              // .../entries/en would end in en and be rejected.
                              List<String> pathSegments = baseUrl.pathSegments();
                              if (!"".equals(pathSegments.get(pathSegments.size() - 1)))
                              {
                                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                              }
                              // Gson with default settings converts response bodies.
                              Gson gson = new Gson();
                              return (T) new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(new GsonConverterFactory(gson)).build();
                        }
                        case 2:
                        {
                              // Validates the service interface and creates its proxy
                              AppModule module = singleton.applicationModule;
                              // Id 2 depends on id 3 through this field.
                              Retrofit retrofit = singleton.retrofitProvider.get();
                              module.getClass();
                              fc.h_2.f(retrofit, "retrofit");
                              // A class here fails before any proxy is made.
                              if (!DetailsService.class.isInterface())
                              {
                                    throw new IllegalArgumentException("API declarations must be interfaces.");
                              }
                              // Breadth-first walk over DetailsService and every interface it
                              // extends. If it extended a generic Base<T>, Base would be reached
                              // on a later pass and rejected with a message naming both types.
                              ArrayDeque deque = new ArrayDeque<>(1);
                              deque.add(DetailsService.class);
                              while (!deque.isEmpty())
                              {
                                    Class candidate = (Class) deque.removeFirst();
                                    if (candidate.getTypeParameters().length != 0)
                                    {
                                          StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                                          builder.append(candidate.getName());
                                          if (candidate != DetailsService.class)
                                          {
                                                builder.append(" which is an interface of ");
                                                builder.append(DetailsService.class.getName());
                                          }
                                          throw new IllegalArgumentException(builder.toString());
                                    }
                                    // Queuing the super-interfaces of each visited type checks the
                                    // whole hierarchy, not only the direct parents.
                                    Collections.addAll(deque, candidate.getInterfaces());
                              }
                              // create() returns a dynamic proxy implementing DetailsService.
                              Object service = retrofit.create(DetailsService.class);
                              fc.h_2.e(service, "retrofit.create(\n       \u2026tailsService::class.java)");
                              return (T) service;
                        }
                        // Id 5 builds the conversationDatabase Room database with no migrations or
                        // prepackaged data.
                        case 5:
                        {
                              DatabaseModule module = singleton.hiltModule;
                              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.activityRetainedModule);
                              Preconditions.checkNotNullFromProvides(context);
                              module.getClass();
                              return (T) Room.databaseBuilder(context, ConversationDatabase.class, "conversationDatabase").build();
                        }
                        // Id 4 asks conversationDatabaseProvider for the database and returns its
                        // DAO; a null DAO throws.
                        case 4:
                        {
                              DatabaseModule module = singleton.hiltModule;
                              ConversationDatabase database = singleton.conversationDatabaseProvider.get();
                              module.getClass();
                              fc.h_2.f(database, "appDatabase");
                              ConversationDao dao = database.conversationDao();
                              Preconditions.checkNotNullFromProvides(dao);
                              return (T) dao;
                        }
                        // Id 7 builds the englishWordsDb database.
                        case 7:
                        {
                              DatabaseModule module = singleton.hiltModule;
                              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.activityRetainedModule);
                              Preconditions.checkNotNullFromProvides(context);
                              module.getClass();
                              RoomDatabase.Builder<WordsDatabase> builder = Room.databaseBuilder(context, WordsDatabase.class, "englishWordsDb");
                              // Migration2To3 is registered so that Room can move a version 2 file
                              // to version 3 by adding wordtype.
                              builder.addMigrations(new Migration2To3());
                              // When no database file exists yet, Room first copies en_words.db
                              // from the app assets.
                              builder.createFromAsset("en_words.db");
                              return (T) builder.build();
                        }
                        // Id 6 asks wordsDatabaseProvider for the database and returns its DAO; a
                        // null DAO throws.
                        case 6:
                        {
                              DatabaseModule module = singleton.hiltModule;
                              WordsDatabase database = singleton.wordsDatabaseProvider.get();
                              module.getClass();
                              fc.h_2.f(database, "database");
                              WordsDao dao = database.wordsDao();
                              Preconditions.checkNotNullFromProvides(dao);
                              return (T) dao;
                        }
                  }
                  // Any id outside 0 to 7 fails here with an AssertionError carrying the id.
                  throw new AssertionError(switchId);
            }
        
            /**
             * switchId picks the branch of get(), and the enclosing component passes only ids 0 to
             * 7.
             */
            public SingletonProvider(SingletonComponentImpl singleton,int switchId)
            {
                  this.singleton = singleton;
                  this.switchId = switchId;
            }
    }
}
