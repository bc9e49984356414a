package app.translation;

import android.content.Context;

import com.example.translatordictionary.database.ConversationDatabase;
import com.example.translatordictionary.database.WordsDatabase;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import api.DetailsService;
import dao.ConversationDao;
import dao.WordsDao;
import di.AppModule;
import storage.DatabaseModule;

/**
 * Application-wide component. Each provider field is backed by a SingletonProvider branch chosen
 * by its switch id.
 */
public final class SingletonComponentImpl extends ViewModelComponentBaseSingleton
{
      public final AppModule applicationModule;
  
      public final qb.a_2 activityRetainedModule;
  
      public final DatabaseModule hiltModule;
  
      public final SingletonComponentImpl self = this;
  
      public ub.a_2<Constants> ttsManagerProvider;
  
      public ub.a_2<la.d> modelManagerProvider;
  
      public ub.a_2<bd.k0_2> retrofitProvider;
  
      public ub.a_2<DetailsService> apiServiceProvider;
  
      public ub.a_2<ConversationDatabase> conversationDatabaseProvider;
  
      public ub.a_2<ConversationDao> conversationDaoProvider;
  
      public ub.a_2<WordsDatabase> wordsDatabaseProvider;
  
      public ub.a_2<WordsDao> wordsDaoProvider;
  
      @Override
      public final void inject()
      {
      }
  
      @Override
      public final SingletonHolder b()
      {
            return new SingletonHolder(self);
      }
  
      public SingletonComponentImpl(DatabaseModule hiltModule,AppModule applicationModule,qb.a_2 activityRetainedModule)
      {
            this.applicationModule = applicationModule;
            this.activityRetainedModule = activityRetainedModule;
            this.hiltModule = hiltModule;
            // Switch ids do not follow field order: retrofit is 3 and the API service is 2. Keep
            // each id matched to its branch in get().
            ttsManagerProvider = tb.a_2.a(new SingletonProvider<>(this,0));
            modelManagerProvider = tb.a_2.a(new SingletonProvider<>(this,1));
            // Providers read sibling fields only when get() runs, so every field must be set
            // before any provider is used.
            retrofitProvider = tb.a_2.a(new SingletonProvider<>(this,3));
            apiServiceProvider = tb.a_2.a(new SingletonProvider<>(this,2));
            conversationDatabaseProvider = tb.a_2.a(new SingletonProvider<>(this,5));
            conversationDaoProvider = tb.a_2.a(new SingletonProvider<>(this,4));
            wordsDatabaseProvider = tb.a_2.a(new SingletonProvider<>(this,7));
            wordsDaoProvider = tb.a_2.a(new SingletonProvider<>(this,6));
      }
  
      public static final class SingletonProvider<T> implements ub.a_2<T>
      {
            public final SingletonComponentImpl singleton;
      
            /**
             * Must be 0 to 7; any other value makes get() throw AssertionError.
             */
            public final int switchId;
      
            @SuppressWarnings("unchecked")
            @Override
            public final T get()
            {
                  switch (switchId)
                  {
                        case 1:
                        {
                              singleton.applicationModule.getClass();
                              Class<la.d> managerClass = la.d.class;
                              la.d manager;
                              // The lookup runs while holding the la.d class monitor, so it cannot
                              // interleave with other code synchronized on that class.
                              synchronized (managerClass)
                              {
                                    manager = ma.g_2.c().a(managerClass);
                              }
                              fc.h_2.e(manager, "getInstance()");
                              return (T) manager;
                        }
                        case 0:
                        {
                              AppModule module = singleton.applicationModule;
                              // The context comes from activityRetainedModule.a, so that module
                              // must hold a context before this is requested.
                              Context context = singleton.activityRetainedModule.a;
                              b2.a_2.m(context);
                              module.getClass();
                              return (T) new Constants(context);
                        }
                        case 3:
                        {
                              // Builds the Retrofit instance for the dictionary API
                              singleton.applicationModule.getClass();
                              bd.f0_2 platform = bd.f0_2.c;
                              ArrayList converterFactories = new ArrayList<>();
                              ArrayList callAdapterFactories = new ArrayList<>();
                              qc.q_2.a_2 urlBuilder = new qc.q_2.a_2();
                              urlBuilder.b(null, "https://api.dictionaryapi.dev/api/v2/entries/en/");
                              qc.q_2 baseUrl = urlBuilder.a();
                              List<String> pathSegments = baseUrl.f;
                              // A base URL ending in '/' parses with an empty last segment. Any
                              // other ending throws here, because relative endpoint paths would
                              // replace that last segment.
                              if (!"".equals(pathSegments.get(pathSegments.size() - 1)))
                              {
                                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                              }
                              aa.h_2 gson = new aa.h_2();
                              converterFactories.add(new cd.a_2(gson));
                              qc.u_2.b_2 clientBuilder = new qc.u_2.b_2();
                              qc.u_2 client = new qc.u_2(clientBuilder);
                              Executor executor = platform.a();
                              ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                              bd.l_2 defaultAdapterFactory = new bd.l_2(executor);
                              // Either 1 or 0, and it sizes the converter list. For example, one
                              // Gson factory with Java 8 support gives a capacity of 1 + 1 + 1 =
                              // 3.
                              int java8Types = platform.a ? 1 : 0;
                              // When platform.a is true, bd.g_2.a is placed ahead of the default
                              // adapter factory; otherwise only the default is added.
                              adapterFactories.addAll(java8Types != 0 ? Arrays.asList(new bd.c_2.a_2[]{bd.g_2.a, defaultAdapterFactory})
                                          : Collections.singletonList(defaultAdapterFactory));
                              ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + java8Types);
                              // Converter order is kept: bd.a_2 first, then the Gson converter,
                              // and bd.x_2.a last only when platform.a is true.
                              converters.add(new bd.a_2());
                              converters.addAll(converterFactories);
                              converters.addAll(java8Types != 0 ? Collections.singletonList(bd.x_2.a) : Collections.emptyList());
                              // Both factory lists are passed on as unmodifiable views.
                              return (T) new bd.k0_2(client, baseUrl, Collections.unmodifiableList(converters),
                                          Collections.unmodifiableList(adapterFactories), executor);
                        }
                        case 2:
                        {
                              // Validates the service interface and creates its proxy
                              AppModule module = singleton.applicationModule;
                              // Builds on the retrofit provider, so this branch depends on case 3.
                              bd.k0_2 retrofit = singleton.retrofitProvider.get();
                              module.getClass();
                              fc.h_2.f(retrofit, "retrofit");
                              if (!DetailsService.class.isInterface())
                              {
                                    throw new IllegalArgumentException("API declarations must be interfaces.");
                              }
                              // Walks the interface and all its superinterfaces breadth-first. Any
                              // generic one is rejected, and the root interface is named when the
                              // offender is a parent.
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
                                    Collections.addAll(deque, candidate.getInterfaces());
                              }
                              // When retrofit.g is set, each non-static method is passed to
                              // retrofit.b before the proxy is made. Default methods are skipped
                              // when platform.a is true.
                              if (retrofit.g)
                              {
                                    bd.f0_2 platform = bd.f0_2.c;
                                    for (Method method : DetailsService.class.getDeclaredMethods())
                                    {
                                          if (!(platform.a && method.isDefault())
                                                      && !Modifier.isStatic(method.getModifiers()))
                                          {
                                                retrofit.b(method);
                                          }
                                    }
                              }
                              // Every interface call on the proxy is dispatched to a bd.j0_2 that
                              // holds this retrofit.
                              Object service = Proxy.newProxyInstance(DetailsService.class.getClassLoader(), new Class[]{DetailsService.class},
                                          new bd.j0_2(retrofit));
                              fc.h_2.e(service, "retrofit.create(\n       \u2026tailsService::class.java)");
                              return (T) service;
                        }
                        case 5:
                        {
                              DatabaseModule module = singleton.hiltModule;
                              Context context = singleton.activityRetainedModule.a;
                              b2.a_2.m(context);
                              module.getClass();
                              return (T) j2.m_2.a(context, ConversationDatabase.class, "conversationDatabase").b();
                        }
                        case 4:
                        {
                              DatabaseModule module = singleton.hiltModule;
                              // The DAO is taken from the database provider, so this branch
                              // depends on case 5.
                              ConversationDatabase database = singleton.conversationDatabaseProvider.get();
                              module.getClass();
                              fc.h_2.f(database, "appDatabase");
                              ConversationDao dao = database.conversationDao();
                              b2.a_2.m(dao);
                              return (T) dao;
                        }
                        case 7:
                        {
                              DatabaseModule module = singleton.hiltModule;
                              Context context = singleton.activityRetainedModule.a;
                              b2.a_2.m(context);
                              module.getClass();
                              j2.o_2.a_2 builder = j2.m_2.a(context, WordsDatabase.class, "englishWordsDb");
                              // Without this migration, a version-2 file has no path to version 3.
                              builder.a(new Migration2To3());
                              builder.m = "en_words.db";
                              return (T) builder.b();
                        }
                        case 6:
                        {
                              DatabaseModule module = singleton.hiltModule;
                              // Depends on case 7 for the database.
                              WordsDatabase database = singleton.wordsDatabaseProvider.get();
                              module.getClass();
                              fc.h_2.f(database, "database");
                              WordsDao dao = database.wordsDao();
                              b2.a_2.m(dao);
                              return (T) dao;
                        }
                  }
                  // Reached only for a switch id outside 0 to 7.
                  throw new AssertionError(switchId);
            }
        
            public SingletonProvider(SingletonComponentImpl singleton,int switchId)
            {
                  this.singleton = singleton;
                  this.switchId = switchId;
            }
    }
}
