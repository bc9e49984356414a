/*
 * Keeps process-wide app state in static fields: the last text and translation, the chosen source
 * and target languages with their flag countries, the download state as an observable flow, a
 * history list and an image URI. The static block sets the defaults: English with the us flag on
 * both sides, an Idle download state and empty text. loadHistory builds a fresh list from the
 * language table on each call and leaves the static history field as it is.
 */
package app.translation;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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

      public static List<String> supportedLanguages;

      public static final MutableStateFlow<DownloadState> downloadState;

      public static ArrayList<LanguageWithCountry> history;

      public static Uri imageUri;

      static
      {
            INSTANCE=new AppState();
            sourceLabel="from";
            sourceLanguage="en";
            sourceCountry="us";
            targetCountry="us";
            targetLanguage="en";
            // Starts at Idle, and DownloadLanguageSuspend moves it to Downloading, then Succeeded
            // or Failed. Collectors of this flow see each change.
            downloadState=StateFlowKt.MutableStateFlow(DownloadState.Idle);
            lastText="";
            history=new ArrayList<>();
            lastTranslation="";
      }

      /**
       * Each translation language with the country whose flag stands for it, as language:country.
       */
      public static final String LANGUAGE_COUNTRIES = "af:za,ar:sa,be:by,bg:bg,bn:bd,ca:ad,cs:cz,cy:gb,da:dk,de:de,el:gr,en:us,"
                  + "eo:eu,es:es,et:ee,fa:ir,fi:fi,fr:fr,ga:ie,gl:es,gu:in,he:il,hi:in,hr:hr,ht:ht,hu:hu,id:id,is:is,it:it,"
                  + "ja:jp,ka:ge,kn:in,ko:kr,lt:lt,lv:lv,mk:mk,mr:in,ms:my,mt:mt,nl:nl,no:no,pl:pl,pt:pt,ro:ro,ru:ru,sk:sk,"
                  + "sl:si,sq:al,sv:se,sw:ke,ta:in,te:in,th:th,tl:ph,tr:tr,uk:ua,ur:pk,vi:vn,zh:cn";

      /**
       * The languages the app offers, each with its country, in the order of LANGUAGE_COUNTRIES.
       */
      public static ArrayList<LanguageWithCountry> loadHistory()
      {
            ArrayList<LanguageWithCountry> languages = new ArrayList<>();
            for (String entry : LANGUAGE_COUNTRIES.split(","))
            {
                  String[] codes = entry.split(":");
                  // For the entry af:za, split gives [af, za]. An entry without a colon would
                  // throw ArrayIndexOutOfBoundsException at codes[1].
                  languages.add(new LanguageWithCountry(codes[0], codes[1]));
            }
            return languages;
      }
}
