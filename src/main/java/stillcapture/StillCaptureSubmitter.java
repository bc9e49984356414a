package stillcapture;

/**
 * The use case that submits still-capture requests; ResultCallback ties each request's outcome to
 * a completer for it.
 */
public final class StillCaptureSubmitter {
}
