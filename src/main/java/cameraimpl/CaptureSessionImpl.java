package cameraimpl;

import java.util.Collections;
import java.util.Map;

/**
 * The tags a capture session attached to the images it produced (an image's tag bundle).
 */
public final class CaptureSessionImpl {

    public final Map<String, Object> tags;

    public CaptureSessionImpl(Map<String, Object> tags) {
        this.tags = Collections.unmodifiableMap(tags);
    }
}
