/*
 * Coroutine body started after a translation model download succeeds. It launches a
 * DownloadedLanguagesCollector for its repository in a new IO-dispatcher scope and returns Unit
 * without suspending. create() makes a new instance holding the same repository, and invoke() runs
 * that instance at once.
 */
package app.translation;
import l6.y9_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c="com.example.translatordictionary.LanguageRepository_wajahat$downloadLanguage$2$1$1",f="LanguageRepository_wajahat.kt",l={},m="invokeSuspend")
public final class LanguageRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object>
{
      public final LanguageRepository repository;

      public LanguageRefreshSuspend(LanguageRepository repository,Continuation<? super LanguageRefreshSuspend> continuation)
      {
            super(2,(Continuation)continuation);
            this.repository = repository;
      }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation)
    {
            // value is ignored because the body needs only the repository.
            return (Continuation<Unit>)(Continuation)new LanguageRefreshSuspend(repository, (Continuation)continuation);
    }
  
      @Override
      public final Object invoke(Object obj,Object continuation)
      {
        return ((LanguageRefreshSuspend)(Object)create(obj, (Continuation)continuation))
                .invokeSuspend(Unit.INSTANCE);
      }
  
      @Override
      public final Object invokeSuspend(Object value)
      {
            y9_2.g(value);
            LanguageRepository repository = this.repository;
            // A null repository throws NullPointerException here, in the refresh body, rather than
            // inside the collector.
            repository.getClass();
            // Starts a new DownloadedLanguagesCollector and returns without awaiting it, the same as
            // getLanguages.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),EmptyCoroutineContext.INSTANCE,CoroutineStart.DEFAULT,new DownloadedLanguagesCollector(repository,null));
            // Because it returns Unit at once, the body completes before the collector has loaded
            // anything.
            return Unit.INSTANCE;
      }
}
