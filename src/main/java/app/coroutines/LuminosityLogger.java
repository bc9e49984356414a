package app.coroutines;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument function that logs an average luminosity value and returns Unit.
 */
public final class LuminosityLogger extends Lambda implements Function1 {
    public static final LuminosityLogger INSTANCE = new LuminosityLogger();

    public LuminosityLogger() {
        super(1); // Calls the superclass constructor with 1 argument
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not a Number.
        double doubleValue = ((Number) obj).doubleValue(); // Convert object to Double

        // Log the average luminosity value
        Log.d("CameraXApp", "Average luminosity: " + ((double) doubleValue));

        return Unit.INSTANCE; // Return Unit
    }
}
