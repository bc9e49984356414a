/*
 * The builder gathers the template, the options and the callbacks. build copies them, so later
 * builder calls never change a config already built. The constructor then wraps those copies
 * read-only.
 */
package cameraimpl;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One capture request's settings: its camera2 template, the request options it sets, and the
 * callbacks told how it ended.
 */
public final class CaptureConfig {

    public final int templateType;

    public final Map<CaptureRequest.Key<?>, Object> options;

    public final List<CaptureCallbackBase> callbacks;

    CaptureConfig(int templateType, Map<CaptureRequest.Key<?>, Object> options, List<CaptureCallbackBase> callbacks) {
        this.templateType = templateType;
        // Read-only wrappers: a put or add on a built config's collections throws
        // UnsupportedOperationException.
        this.options = Collections.unmodifiableMap(options);
        this.callbacks = Collections.unmodifiableList(callbacks);
    }

    public static final class CaptureConfigBuilder {
        /**
         * Used when setTemplateType is never called.
         */
        private int templateType = CameraDevice.TEMPLATE_PREVIEW;
        /**
         * Insertion order is kept. Setting a key again replaces its value but keeps the key's
         * first position.
         */
        private final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();
        private final List<CaptureCallbackBase> callbacks = new ArrayList<>();

        public CaptureConfigBuilder setTemplateType(int templateType) {
            this.templateType = templateType;
            return this;
        }

        /**
         * T ties each value's type to its key at compile time, although the map stores them
         * untyped.
         */
        public <T> CaptureConfigBuilder setOption(CaptureRequest.Key<T> key, T value) {
            options.put(key, value);
            return this;
        }

        public CaptureConfigBuilder addCallback(CaptureCallbackBase callback) {
            callbacks.add(callback);
            return this;
        }

        public CaptureConfig build() {
            // The copies let the builder be reused. Options or callbacks added after this call
            // don't reach this config.
            return new CaptureConfig(templateType, new LinkedHashMap<>(options), new ArrayList<>(callbacks));
        }
    }
}
