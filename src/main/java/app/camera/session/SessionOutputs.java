package app.camera.session;

/**
 * What a CaptureSession is created with besides its config and device: the outputs it opens its
 * session on. CaptureSession only passes it through.
 */
public interface SessionOutputs {
}
