package app.translation;

import app.api.WordDetailsService;
import app.camera.session.StatusCallback;

import com.google.android.gms.internal.ads.al0;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageRepository {
    public final kotlinx.coroutines.flow.w_2 languageState;
    public final kotlinx.coroutines.flow.w_2 languages;
    public final la.d remoteModelManager;
    public final WordDetailsService wordDetailsService;

    public LanguageRepository(la.d remoteModelManager, WordDetailsService wordDetailsService) {
        Intrinsics.checkNotNullParameter(remoteModelManager, "remoteModelManager");
        Intrinsics.checkNotNullParameter(wordDetailsService, "wordDetailsService");
        this.remoteModelManager = remoteModelManager;
        this.wordDetailsService = wordDetailsService;
        // languageState and languages refer to the same flow object, so an update through either
        // one is seen through both.
        kotlinx.coroutines.flow.w_2 state = androidx.navigation.t_2.f(wb.h_2.u);
        this.languageState = state;
        this.languages = state;
    }

    /**
     * Static, so it needs no repository instance. It returns at once with a flow that starts at
     * "Downloading Language…". Callers watch this flow for progress and for the result, because
     * the return value is only the flow.
     */
    public static kotlinx.coroutines.flow.w_2 downloadLanguage(String fromLang, String toLang, final String text) {
        Intrinsics.checkNotNullParameter(fromLang, "fromLang");
        Intrinsics.checkNotNullParameter(toLang, "toLang");
        Intrinsics.checkNotNullParameter(text, "text");
        final kotlinx.coroutines.flow.w_2 state = androidx.navigation.t_2.f("Downloading Language\u2026");
        TranslatorImpl translator = ra.c_2.a(new ra.e_2(fromLang, toLang));
        la.b_2 conditions = new la.b_2(true);
        // The value is not used.
        Object sharedState = ma.f_2.b;
        ma.r_2 executor = ma.r_2.INSTANCE;
        al0 downloadTask = new al0(translator, 15, conditions);
        x6.i_2 pending = translator.z.m(executor, downloadTask);
        // StatusCallback and the translate listener share the returned flow, so their updates
        // replace each other's values on it.
        StatusCallback statusCallback = new StatusCallback(2, state);
        x6.y_2 download = (x6.y_2) pending;
        download.f(x6.k_2.a, statusCallback);
        // Once the model is available the text gets translated.
        download.i(new TranslateOnDownloadListener(translator, text, state));
        return state;
    }
}
