package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The splash screen's remote config: the ad unit ids and switches, answered by Firebase Remote
 * Config once fetched.
 */
public final class RemoteConfig {
    public final FirebaseRemoteConfig config;

    public RemoteConfig(FirebaseRemoteConfig config) {
        this.config = config;
    }

    public Task<Boolean> fetchAndActivate() {
        return config.fetchAndActivate();
    }

    public String getString(String key) {
        return config.getString(key);
    }

    public boolean getBoolean(String key) {
        return config.getBoolean(key);
    }
}
