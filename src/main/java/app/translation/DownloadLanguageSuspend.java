package app.translation;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.e2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.f2_2;

import java.util.HashMap;
import java.util.Locale;

import l6.y9_2;

@zb.e_2(c="com.example.translatordictionary.LanguageRepository_wajahat$downloadLanguage$2",f="LanguageRepository_wajahat.kt",l={},m="invokeSuspend")
public final class DownloadLanguageSuspend extends zb.g_2 implements ec.p_2
{
      public final Locale locale;
  
      public final LanguageRepository repository;
  
      public DownloadLanguageSuspend(LanguageRepository repository, Locale locale, xb.d<? super DownloadLanguageSuspend> continuation)
      {
            super(2,(xb.d)continuation);
            this.repository = repository;
            this.locale = locale;
      }
  
      @Override
      public final xb.d<vb.j_2> d(Object value,xb.d<?> continuation)
      {
            return (xb.d<vb.j_2>)(xb.d)new DownloadLanguageSuspend(repository,locale,(xb.d)continuation);
      }
    
      @Override
      public final Object n(Object obj,Object continuation)
      {
            return ((DownloadLanguageSuspend)(Object)d((mc.z_2)obj,(xb.d)continuation)).o(vb.j_2.a);
      }
  
    @Override
    public final Object o(Object value)
    {
      y9_2.g(value);
      AppState.INSTANCE.getClass();
      // The state becomes Downloading before the language tag is checked.
      AppState.downloadState.setValue(DownloadState.Downloading);
      String language = locale.getLanguage();
      n6.i_2 languageAliases = ra.a_2.a;
      // Lowercased with Locale.US so the result does not depend on the device locale; under a
      // Turkish default, for example, "I" would not become "i".
      String languageTag = language.toLowerCase(Locale.US);
      n6.i_2 aliases = ra.a_2.a;
      // Map the locale's language onto a supported translation language tag
      if (aliases.containsKey(languageTag))
      {
        languageTag = (String) aliases.get(languageTag);
      }
      else if (!ra.a_2.a().contains(languageTag))
      {
        languageTag = null;
      }

      fc.h_2.c(languageTag);
      LanguageRepository repository = this.repository;
      repository.getClass();
      ra.b_2 model = new ra.b_2(languageTag);
      la.b_2 conditions = new la.b_2(false);
      la.d manager = repository.remoteModelManager;
      manager.getClass();
      HashMap managers = manager.a;
      x6.i_2 download;
      // Without a registered manager for ra.b_2, the result is a failed task carrying an error
      // message instead of a download.
      if (managers.containsKey(ra.b_2.class))
      {
        q9.b_2 managerProvider = (q9.b_2) managers.get(ra.b_2.class);
        w5.n_2.h(managerProvider);
        download = ((na.h_2) managerProvider.get()).b(model, conditions);
      }
      else
      {
        download = x6.l_2.d(new ia.a_2(f2_2.c("Feature model '", ra.b_2.class.getSimpleName(),
                "' doesn't have a corresponding modelmanager registered."), 13));
      }
      // On success j2.n_2 receives the repository, and an e2_2 listener is attached. The method
      // returns without awaiting the download.
      return download.b(new j2.n_2(repository)).g(new e2_2());
      }

}
