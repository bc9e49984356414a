/*
 * Sets up app-wide services when the Application is created. After the base class's onCreate it
 * starts the default Firebase app and makes sure the shared FirebaseAnalytics instance exists. It
 * then runs the start-up initializer and, last, stores itself as the application context
 * singleton.
 */
package com.example.translatordictionary;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.Preconditions;

import platform.PlatformApp;

import app.core.ContextHolder;

import analytics.FirebaseAnalyticsHolder;

import startup.StartupInitializer;

import app.translation.HiltApplicationBase;

public final class MyApplication extends HiltApplicationBase {
    @Override
    public final void onCreate() {
        super.onCreate();
        // The default Firebase app, as Firebase's start-up provider makes it on a device.
        FirebaseApp.initializeApp(this);
        // Double-checked locking on the holder's lock. The unlocked check skips the lock once the
        // instance is set, and the re-check inside stops two threads from both creating it.
        if (FirebaseAnalyticsHolder.instance == null) {
            synchronized (FirebaseAnalyticsHolder.lock) {
                if (FirebaseAnalyticsHolder.instance == null) {
                    PlatformApp app = PlatformApp.getInstance();
                    app.ensureAvailable();
                    FirebaseAnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalyticsHolder.instance;
        Preconditions.checkNotNull(firebaseAnalytics);
        StartupInitializer.initialize();
        ContextHolder.applicationContextSingleton = this;
    }
}
