/*
 * Coroutine body that starts downloading the ML Kit translation model for a locale's language and
 * reports progress through AppState.downloadState. It sets Downloading first, turns the locale's
 * language into a translation language tag, builds the remote model with default conditions and
 * asks the repository's RemoteModelManager to download it. create() copies the repository and
 * locale into a new instance, and invoke() runs that copy at once. The body never suspends and
 * returns the download task with its listeners attached.
 */
package app.translation;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.Locale;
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

@DebugMetadata(c="com.example.translatordictionary.LanguageRepository_wajahat$downloadLanguage$2",f="LanguageRepository_wajahat.kt",l={},m="invokeSuspend")
public final class DownloadLanguageSuspend extends SuspendLambda implements Function2<Object, Object, Object>
{
      public final Locale locale;
  
      public final LanguageRepository repository;
  
      public DownloadLanguageSuspend(LanguageRepository repository, Locale locale, Continuation<? super DownloadLanguageSuspend> continuation)
      {
            super(2,(Continuation)continuation);
            this.repository = repository;
            this.locale = locale;
      }
  
      // value is ignored because the copy needs only the repository and locale.
      @Override
      public final Continuation<Unit> create(Object value,Continuation<?> continuation)
      {
            return (Continuation<Unit>)(Continuation)new DownloadLanguageSuspend(repository,locale,(Continuation)continuation);
      }
    
      @Override
      public final Object invoke(Object obj,Object continuation)
      {
            return ((DownloadLanguageSuspend)(Object)create(obj,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      }
  
    @Override
    public final Object invokeSuspend(Object value)
    {
      y9_2.g(value);
      AppState.INSTANCE.getClass();
      AppState.downloadState.setValue(DownloadState.Downloading);
      String language = locale.getLanguage();
      String languageTag = language.toLowerCase(Locale.US);
      // Map the locale's language onto a supported translation language tag
      languageTag = TranslateLanguage.fromLanguageTag(languageTag);

      // fromLanguageTag gives null for a language ML Kit cannot translate, and that null is what
      // fc.h_2.c receives.
      fc.h_2.c(languageTag);
      LanguageRepository repository = this.repository;
      repository.getClass();
      TranslateRemoteModel model = new TranslateRemoteModel.Builder(languageTag).build();
      // Default conditions put no Wi-Fi, charging or idle requirement on the download.
      DownloadConditions conditions = new DownloadConditions.Builder().build();
      RemoteModelManager manager = repository.remoteModelManager;
      manager.getClass();
      Task download = manager.download(model, conditions);
      // On success the state becomes Succeeded and the downloaded languages are loaded again; a
      // failure sets Failed. The method returns without awaiting the download.
      return download.addOnSuccessListener(unused -> {
        AppState.downloadState.setValue(DownloadState.Succeeded);
        // The refresh is launched in a new IO-dispatcher scope that is not stored anywhere.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguageRefreshSuspend(repository, null));
      }).addOnFailureListener(e -> AppState.downloadState.setValue(DownloadState.Failed));
      }

}
