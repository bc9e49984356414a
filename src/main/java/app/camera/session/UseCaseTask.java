/*
 * Packs four deferred callbacks into one Runnable, with type deciding how target and payload are
 * cast and used; a mismatch throws ClassCastException when the task runs. The cases mark a use
 * case inactive, report a closed capture request, notify an image reader listener, or forward
 * transformation info.
 */
package app.camera.session;

import java.util.Objects;

import androidx.camera.core.SurfaceRequest;

import cameraimpl.ImageReaderProxy;

public final class UseCaseTask implements Runnable {

    public final int type;

    public final Object target;

    public final Object payload;

    public UseCaseTask(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        // type selects which target/payload pairing is handled
        switch (type) {
            case 0: {
                UseCase useCase = (UseCase) target;
                String name = (String) payload;
                useCase.getClass();
                // The use case is marked inactive before the refresh, so refreshSessionConfig
                // already sees this name as inactive.
                useCase.debugLog("Use case " + name + " INACTIVE", null);
                useCase.attachState.markInactive(name);
                useCase.refreshSessionConfig();
                return;
            }
            case 1: {
                UseCaseGroup useCaseGroup = (UseCaseGroup) target;
                CaptureRequestHolder request = (CaptureRequestHolder) payload;
                // A missing sessionCallback throws NullPointerException here, before any call is
                // made on it.
                Objects.requireNonNull(useCaseGroup.sessionCallback);
                useCaseGroup.sessionCallback.onSessionClosed(request);
                return;
            }
            case 2: {
                ImageReaderProxy cameraUseCase = (ImageReaderProxy) target;
                ImageReaderProxy.CaptureCompleteListener listener = (ImageReaderProxy.CaptureCompleteListener) payload;
                cameraUseCase.getClass();
                // The listener receives the reader itself as its argument.
                listener.onCaptureComplete(cameraUseCase);
                return;
            }
            default:
                ((SurfaceRequest.TransformationInfoListener) target).onTransformationInfoUpdate((SurfaceRequest.TransformationInfo) payload);
                return;
        }
    }
}
