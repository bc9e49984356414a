package camera2impl;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;

import cameraimpl.CaptureConfig;

/**
 * Builds the one-off requests a capture session sends besides its repeating one.
 */
public final class CaptureRequestBuilder {

    /**
     * The given request with the flash turned off: same template and options, FLASH_MODE set to
     * OFF, no callbacks.
     */
    public static CaptureConfig toFlashOffConfig(CaptureConfig config) {
        CaptureConfig.CaptureConfigBuilder builder = new CaptureConfig.CaptureConfigBuilder().setTemplateType(config.templateType);
        for (Map.Entry<CaptureRequest.Key<?>, Object> option : config.options.entrySet()) {
            builder.setOption((CaptureRequest.Key<Object>) option.getKey(), option.getValue());
        }
        return builder.setOption(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF).build();
    }
}
