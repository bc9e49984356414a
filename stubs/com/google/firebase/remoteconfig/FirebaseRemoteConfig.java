// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig
// (firebase-config is not served on Maven Central). There is no server: fetchAndActivate activates the
// values of remote_config_defaults.json beside this class (on the class path), at once and with no
// network; edit that file (or name another with the system property remote.config.file) to switch the
// app's ad keys on or off. Before that, and for keys the file
// lacks, values are the static defaults: "" and false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    /** The strings a boolean value is true for, as in Firebase. */
    private static final Set<String> TRUE = Set.of("1", "true", "t", "yes", "y", "on");

    private final Map<String, String> active = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty("remote.config.file");
        InputStream in;
        try {
            in = file != null ? new java.io.FileInputStream(file) : FirebaseRemoteConfig.class.getResourceAsStream("remote_config_defaults.json");
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        if (in == null) {
            return Tasks.forException(new IOException("remote_config_defaults.json is not on the class path"));
        }
        try (in) {
            JSONObject values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                active.put(key, values.getString(key));
            }
            return Tasks.forResult(true);
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return TRUE.contains(getString(key).toLowerCase(Locale.ROOT));
    }
}
