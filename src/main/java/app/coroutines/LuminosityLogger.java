package app.coroutines;

import android.util.Log;

/**
 * Single-argument function that logs an average luminosity value and returns Unit.
 */
public final class LuminosityLogger extends fc.i_2 implements ec.l_2 {
    public static final LuminosityLogger INSTANCE = new LuminosityLogger();

    public LuminosityLogger() {
        super(1); // Calls the superclass constructor with 1 argument
    }

    @Override
    public final Object i(Object obj) {
        // Throws ClassCastException if the argument is not a Number.
        double doubleValue = ((Number) obj).doubleValue(); // Convert object to Double

        // Log the average luminosity value
        Log.d("CameraXApp", "Average luminosity: " + ((double) doubleValue));

        return vb.j_2.a; // Return Unit
    }
}
