/*
 * Declares the operations of a camera capture session: building it from a session config and a
 * device, issuing or aborting capture requests, swapping and reading its session config, exposing
 * a stop future, and closing it.
 */
package app.camera.session;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import cameraimpl.CaptureConfig;
import cameraimpl.SessionConfig;
import com.google.common.util.concurrent.ListenableFuture;

public interface CaptureSession {

	ListenableFuture<Void> createSession(SessionConfig sessionConfig, CameraDevice device, SessionOutputs sessionOutputs);

	void issueCaptureRequests(List<CaptureConfig> captureConfigs);

	void abortCaptures();

	void setSessionConfig(SessionConfig sessionConfig);

	List<CaptureConfig> getCaptureConfigs();

	ListenableFuture getStopFuture();

	SessionConfig getSessionConfig();

	void close();

}
