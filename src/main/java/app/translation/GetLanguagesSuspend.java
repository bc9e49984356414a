/*
 * Coroutine body for the view model's language loading. It takes the view model's
 * LanguageRepository and launches a DownloadedLanguagesCollector for it in a new IO-dispatcher
 * scope. create() only copies the view model reference into a new instance, which invoke() runs at
 * once.
 */
package app.translation;

import com.example.translatordictionary.TranslateViewModel_wajahat;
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

@DebugMetadata(c="com.example.translatordictionary.TranslateViewModel_wajahat$getLanguages$1",f="TranslateViewModel_wajahat.kt",l={},m="invokeSuspend")
public final class GetLanguagesSuspend extends SuspendLambda implements Function2<Object, Object, Object>
{
      public final TranslateViewModel_wajahat viewModel;
    
      public GetLanguagesSuspend(TranslateViewModel_wajahat viewModel,Continuation<? super GetLanguagesSuspend> continuation)
      {
            super(2,(Continuation)continuation);
            this.viewModel = viewModel;
      }
  
      @Override
      public final Continuation<Unit> create(Object value,Continuation<?> continuation)
      {
            // value is ignored because the body needs only the view model.
            return (Continuation<Unit>)(Continuation)new GetLanguagesSuspend(viewModel,(Continuation)continuation);
      }
    
      @Override
      public final Object invoke(Object obj,Object continuation)
      {
            return ((GetLanguagesSuspend)(Object)create(obj,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      }
    
      @Override
      public final Object invokeSuspend(Object obj)
      {
            y9_2.g(obj);
            LanguageRepository repository = viewModel.languageRepository;
            // getClass() throws NullPointerException here if the view model has no repository,
            // before any coroutine starts.
            repository.getClass();
            // The collector is built with no continuation; launch supplies the completion it runs
            // with, in a scope made for this call and not kept.
            DownloadedLanguagesCollector loadTask = new DownloadedLanguagesCollector(repository,null);
            // Hands off a DownloadedLanguagesCollector and returns unit without waiting for its result.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),EmptyCoroutineContext.INSTANCE,CoroutineStart.DEFAULT,loadTask);
            // Callers resume before any languages are loaded.
            return Unit.INSTANCE;
      }
}
