package useragent;

import android.content.Context;

/**
 * Parts of the app's user-agent string that depend on the device.
 */
public final class LibraryVersion {

    private LibraryVersion() {
    }

    /** Tells what kind of device the context runs on ("tv", "watch", ... or ""). */
    public interface Extractor {
        String getDeviceType(Context context);
    }
}
