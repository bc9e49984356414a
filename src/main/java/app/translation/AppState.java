package app.translation;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is static and shared across the whole process. INSTANCE holds no state of its own.
 */
public final class AppState
{
      public static final AppState INSTANCE;

      public static String lastText;

      public static String lastTranslation;

      public static String sourceLanguage;

      public static String sourceCountry;

      public static String targetCountry;

      public static String targetLanguage;

      public static String sourceLabel;

      /**
       * supportedLanguages, imageUri, sourceLabel changes and history are shared by every reader.
       */
      public static List<String> supportedLanguages;

      public static final kotlinx.coroutines.flow.MutableStateFlow<DownloadState> downloadState;

      public static ArrayList<LanguageWithCountry> history;

      /**
       * Starts null, as does supportedLanguages; check before use.
       */
      public static Uri imageUri;

      static
      {
            INSTANCE=new AppState();
            sourceLabel="from";
            sourceLanguage="en";
            sourceCountry="us";
            targetCountry="us";
            targetLanguage="en";
            downloadState=kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(DownloadState.Idle);
            lastText="";
            history=new ArrayList<>();
            lastTranslation="";
      }
}
