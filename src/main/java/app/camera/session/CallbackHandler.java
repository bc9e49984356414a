/*
 * Routes five unrelated callback kinds through one class whose single owner field is cast to
 * whatever type each callback expects: a surface output for a close completer, a state flow for
 * recognized text, the home screen activity for a crop result, an analytics proxy for a connector,
 * and the splash activity for a remote config fetch. Each instance is meaningful only for the
 * callback that matches its owner's runtime type; calling any other method throws
 * ClassCastException at the cast. Results leave through AppState's static fields, preferences, the
 * flow and the proxy's fields. Nothing is stored on the handler beyond the owner.
 */
package app.camera.session;

import android.net.Uri;
import android.util.Log;

import com.canhub.cropper.CropImageView;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;
import com.example.translatordictionary.ui.activities.Splash_wajahat;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdRequest;
import analytics.AnalyticsListener;
import analytics.AnalyticsProxy;
import analyticsapi.AnalyticsConnector;
import analyticsapi.ConnectorHandle;
import app.coroutines.HomeCropCoroutine;
import app.coroutines.SplashLoadCallback;
import app.translation.AppState;
import app.translation.VisionTextCollector;
import breadcrumbs.Breadcrumb;
import callbackfutures.CaptureCore;
import callbackfutures.CaptureCore.CompleterHandle;
import androidx.activity.result.ActivityResultCallback;
import crashlog.Logger;
import crumbs.BreadcrumbCollector;
import app.databinding.ActivityHomeBinding;
import kotlinx.coroutines.Dispatchers;
import eventlog.TimedEventLogger;
import imaging.ImageRotation;
import inject.Deferred;
import inject.Provider;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import checks.NullChecks;
import prefs.Prefs;
import processing.SurfaceOutputImpl;
import remoteconfig.RemoteConfig;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.text.Text;

import eventlog.OriginEventLogger;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CallbackHandler implements CaptureCore.CompleterCallback, OnSuccessListener<Object>, ActivityResultCallback<CropImageView.CropResult>, OnCompleteListener<Boolean>, Deferred.Handler {

    /**
     * Set once in the constructor; its runtime type decides which interface method may be called
     * on this instance.
     */
    public final Object owner;

    public CallbackHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public final String attachCompleter(CompleterHandle completer) {
        ((SurfaceOutputImpl) owner).closeCompleter = completer;
        return "SurfaceOutputImpl close future complete";
    }

    @Override
    public final void onSuccess(Object o) {
        MutableStateFlow flow = (MutableStateFlow) owner;
        Text visionText = (Text) o;
        String text = visionText.getText();
        NullChecks.checkExpression(text, "visionText.text");
        // Blank text, such as an empty result or only spaces and newlines, is dropped, so nothing
        // is emitted to the flow.
        if (!StringsKt.isBlank(text)) {
            // Emission runs in a new coroutine scope on the IO dispatcher, which is not tied to
            // any lifecycle, so this method returns at once; VisionTextCollector receives both the
            // flow and the whole Text object.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VisionTextCollector(flow, visionText).emitResult(continuation));
        }
    }

    @Override
    public final void onActivityResult(CropImageView.CropResult result) {
        HomeActivity_wajahat activity = (HomeActivity_wajahat) owner;
        int defaultIndex = HomeActivity_wajahat.defaultIndex;
        NullChecks.checkParameter(activity, "this$0");
        // A null error means the crop succeeded; only then is the image stored and follow-up work
        // started.
        if ((result.getError() == null ? 1 : 0) != 0) {
            Uri imageUri = result.getUriContent();
            // The content URI is recorded first and then replaced below by the rotated file's URI,
            // so after success AppState.imageUri holds the file URI; the content URI stays only if
            // the steps in between throw.
            if (imageUri != null) {
                AppState.INSTANCE.getClass();
                AppState.imageUri = imageUri;
            }
            AppState appState = AppState.INSTANCE;
            String path = result.getUriFilePath(activity, false);
            // A null file path throws here, before any rotation or coroutine launch.
            NullChecks.checkNotNull(path);
            // ImageRotation produces a file for the cropped path, and that file's URI becomes the
            // image shared through AppState.
            Uri fileUri = Uri.fromFile(ImageRotation.getRotatedFile(activity, path));
            NullChecks.checkExpression(fileUri, "fromFile(GetProperImageR…is@HomeActivity_wajahat))");
            appState.getClass();
            AppState.imageUri = fileUri;
            // Launched in the activity's lifecycle scope, so the follow-up work is cancelled if
            // the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeCropCoroutine(activity, scope).run(continuation));
        } else {
            // On a crop error only the progress view is hidden; AppState is left unchanged.
            ActivityHomeBinding binding = activity.binding;
            if (binding == null) {
                // binding is expected to be set before any crop result arrives; a null binding
                // goes to throwUninitialized, and the throw after it keeps execution from
                // continuing.
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding.progressView.setVisibility(8);
        }
    }

    @Override
    public final void onResultsAvailable(Provider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) owner;
        proxy.getClass();
        Logger logger = Logger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        // The connector taken from the provider feeds both the event logger and the listener
        // registration below.
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        OriginEventLogger eventHandler = new OriginEventLogger(analyticsConnector);
        AnalyticsListener listener = new AnalyticsListener();
        // Registration is tried under the origin "clx" first; a null handle means that origin
        // could not be registered.
        ConnectorHandle handle = analyticsConnector.register("clx", listener);
        if (handle == null) {
            // The debug line is written only when the FirebaseCrashlytics tag allows that log
            // level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // Falls back to the "crash" origin; success there logs a warning recommending an
            // analytics SDK update, while failure leaves handle null.
            handle = analyticsConnector.register("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // Success under either origin enables breadcrumbs and event logging; if both returned
        // null, only a warning is logged and the proxy's fields are left unchanged.
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbCollector collector = new BreadcrumbCollector(12);
            TimedEventLogger eventLogger = new TimedEventLogger(eventHandler, TimeUnit.MILLISECONDS);
            // The replay and the field swap both happen under the proxy's monitor, so other code
            // synchronized on the proxy sees either the old state or the fully filled collector,
            // never one in between.
            synchronized (proxy) {
                // replay breadcrumbs gathered before the connector was available
                for (Breadcrumb breadcrumb : (ArrayList<Breadcrumb>) proxy.pendingBreadcrumbs) {
                    collector.add(breadcrumb);
                }
                // The listener and the proxy share the same collector and event logger instances.
                listener.breadcrumbCollector = collector;
                listener.eventLogger = eventLogger;
                proxy.breadcrumbCollector = collector;
                proxy.eventLogger = eventLogger;
            }
        } else {
            logger.warning("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void onComplete(Task task) {
        Splash_wajahat splash = (Splash_wajahat) owner;
        int defaultValue = Splash_wajahat.DEFAULT_VALUE;
        NullChecks.checkParameter(splash, "this$0");
        NullChecks.checkParameter(task, "task");
        // A failed fetch does nothing here: no preferences are written, no ad is loaded and no
        // navigation is posted.
        if (task.isSuccessful()) {
            // Each remote config value is copied into preferences, mostly under the same key name;
            // every read first checks again that splash.remoteConfig is non-null.
            RemoteConfig remoteConfig = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig);
            Prefs.putString(splash, "KEY_LOADING_INTERSTITIAL_AD_ID", remoteConfig.getString("KEY_LOADING_INTERSTITIAL_AD_ID"));
            RemoteConfig remoteConfig1 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig1);
            Prefs.putString(splash, "KEY_INTERSTITIAL_AD_ID", remoteConfig1.getString("KEY_INTERSTITIAL_AD_ID"));
            RemoteConfig remoteConfig3 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig3);
            Prefs.putString(splash, "KEY_BANNER_AD_ID", remoteConfig3.getString("KEY_BANNER_AD_ID"));
            RemoteConfig remoteConfig4 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig4);
            Prefs.putString(splash, "KEY_NATIVE_AD_ID", remoteConfig4.getString("KEY_NATIVE_AD_ID"));
            RemoteConfig remoteConfig5 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig5);
            // The native ad id is stored a second time under SPLASH_NATIVE_AD_ID, so both keys
            // hold the same remote value.
            Prefs.putString(splash, "SPLASH_NATIVE_AD_ID", remoteConfig5.getString("KEY_NATIVE_AD_ID"));
            RemoteConfig remoteConfig6 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig6);
            Prefs.putBoolean(splash, "KEY_LOADING_INTERSTITIAL", remoteConfig6.getBoolean("KEY_LOADING_INTERSTITIAL"));
            RemoteConfig remoteConfig7 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig7);
            Prefs.putBoolean(splash, "KEY_ALL_INTERSTITIAL", remoteConfig7.getBoolean("KEY_ALL_INTERSTITIAL"));
            RemoteConfig remoteConfig8 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig8);
            Prefs.putBoolean(splash, "KEY_ALL_BANNER", remoteConfig8.getBoolean("KEY_ALL_BANNER"));
            RemoteConfig remoteConfig9 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig9);
            Prefs.putBoolean(splash, "KEY_ALL_NATIVE", remoteConfig9.getBoolean("KEY_ALL_NATIVE"));
            RemoteConfig remoteConfig10 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig10);
            Prefs.putString(splash, "KEY_HOME_SCREEN_NATIVE", remoteConfig10.getString("KEY_HOME_SCREEN_NATIVE"));
            RemoteConfig remoteConfig11 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig11);
            Prefs.putString(splash, "KEY_VOICE_TRANSLATOR_NATIVE", remoteConfig11.getString("KEY_VOICE_TRANSLATOR_NATIVE"));
            RemoteConfig remoteConfig12 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig12);
            Prefs.putString(splash, "KEY_LANGUAGE_TRANSLATOR_NATIVE", remoteConfig12.getString("KEY_LANGUAGE_TRANSLATOR_NATIVE"));
            RemoteConfig remoteConfig13 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig13);
            Prefs.putString(splash, "KEY_LANGUAGE_SPLASH_NATIVE", remoteConfig13.getString("KEY_LANGUAGE_SPLASH_NATIVE"));
            RemoteConfig remoteConfig14 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig14);
            Prefs.putString(splash, "KEY_MAIN_VOICE_TRANSLATION_INTERSTITIAL", remoteConfig14.getString("KEY_MAIN_VOICE_TRANSLATION_INTERSTITIAL"));
            RemoteConfig remoteConfig15 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig15);
            Prefs.putString(splash, "KEY_MAIN_LANGUAGE_TRANSLATION_INTERSTITIAL", remoteConfig15.getString("KEY_MAIN_LANGUAGE_TRANSLATION_INTERSTITIAL"));
            RemoteConfig remoteConfig16 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig16);
            Prefs.putString(splash, "KEY_MAIN_CAMERA_TRANSLATION_INTERSTITIAL", remoteConfig16.getString("KEY_MAIN_CAMERA_TRANSLATION_INTERSTITIAL"));
            RemoteConfig remoteConfig17 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig17);
            Prefs.putString(splash, "KEY_MAIN_PHOTO_TRANSLATION_INTERSTITIAL", remoteConfig17.getString("KEY_MAIN_PHOTO_TRANSLATION_INTERSTITIAL"));
            RemoteConfig remoteConfig18 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig18);
            Prefs.putString(splash, "KEY_VOICE_TRANSLATE_BTN_INTERSTITIAL", remoteConfig18.getString("KEY_VOICE_TRANSLATE_BTN_INTERSTITIAL"));
            RemoteConfig remoteConfig19 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig19);
            Prefs.putString(splash, "KEY_LANGUAGE_TRANSLATE_BTN_INTERSTITIAL", remoteConfig19.getString("KEY_LANGUAGE_TRANSLATE_BTN_INTERSTITIAL"));
            RemoteConfig remoteConfig20 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig20);
            Prefs.putString(splash, "KEY_PHOTO_TRANSLATE_BTN_INTERSTITIAL", remoteConfig20.getString("KEY_PHOTO_TRANSLATE_BTN_INTERSTITIAL"));
            RemoteConfig remoteConfig21 = splash.remoteConfig;
            NullChecks.checkNotNull(remoteConfig21);
            // The flag is read from remote config again, not from the pref just written. When set,
            // an interstitial loads using the stored KEY_LOADING_INTERSTITIAL_AD_ID; otherwise navigation
            // is posted with a delay.
            if (remoteConfig21.getBoolean("KEY_LOADING_INTERSTITIAL")) {
                // The id is read back from the preference written at the start of this block.
                String adId = Prefs.getString(splash, "KEY_LOADING_INTERSTITIAL_AD_ID");
                NullChecks.checkExpression(adId, "id");
                AdRequest.Builder builder = new AdRequest.Builder();
                // SplashLoadCallback receives the load outcome for the splash activity; this
                // branch posts no navigation itself.
                InterstitialAd.load(splash, adId, builder.build(), new SplashLoadCallback(splash));
            } else {
                splash.postDelayedNavigation();
            }
        }
    }
}
