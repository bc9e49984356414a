/*
 * Keeps a camera's capture request holders in three insertion-ordered sets guarded by a single
 * lock, and reacts to camera device state changes through its inner StateCallback. Readers get
 * copies made under the lock, so iteration and closing happen outside it. On disconnect or error,
 * the active and pending holders are first handed to a DispatchTask on the executor; then every
 * set is cleared and the holders are force-closed. On close, only the clearing and force-closing
 * happen.
 */
package app.camera.session;

import android.hardware.camera2.CameraDevice;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import app.executor.SequentialExecutor;

public final class CameraRequestManager {

    /**
     * Guards all three sets; every read or write of them in this class takes this lock.
     */
    public final Object lock = new Object();

    public final Executor executor;

    /**
     * LinkedHashSet keeps insertion order and ignores a second add of the same holder.
     */
    public final LinkedHashSet pendingRequests = new LinkedHashSet();

    public final LinkedHashSet repeatingRequests = new LinkedHashSet();

    public final LinkedHashSet activeRequests = new LinkedHashSet();

    public final StateCallback stateCallback = new StateCallback();

    public CameraRequestManager(SequentialExecutor executor) {
        this.executor = executor;
    }

    // closes every request queued ahead of the given holder
    public final void cancelPrevious(CaptureRequestHolder holder) {
        // The order is pending holders, then active ones; if holder is in neither set, every
        // listed request is closed. Repeating requests are never closed here.
        for (CaptureRequestHolder request : (ArrayList<CaptureRequestHolder>) getAllRequests()) {
            if (request == holder) break;
            request.forceClose();
        }
    }

    public final ArrayList getPendingRequests() {
        synchronized (lock) {
            return new ArrayList(pendingRequests);
        }
    }

    public final ArrayList getRepeatingRequests() {
        synchronized (lock) {
            return new ArrayList(repeatingRequests);
        }
    }

    public final ArrayList getActiveRequests() {
        synchronized (lock) {
            return new ArrayList(activeRequests);
        }
    }

    /**
     * Repeating requests are left out. The nested getters take the same lock again, which Java's
     * reentrant monitors allow, so the two copies are consistent with each other.
     */
    public final ArrayList getAllRequests() {
        synchronized (lock) {
            ArrayList list = new ArrayList();
            list.addAll(getPendingRequests());
            list.addAll(getActiveRequests());
            return list;
        }
    }

    public final void addActiveRequest(CaptureRequestHolder holder) {
        synchronized (lock) {
            activeRequests.add(holder);
        }
    }

    public final class StateCallback extends CameraDevice.StateCallback {

        public static final int DEFAULT_FLAG = 0;

        StateCallback() {}

        @Override
        public final void onDisconnected(CameraDevice device) {
            dispatchPendingRequests();
            closeAllRequests();
        }

        @Override
        public final void onError(CameraDevice device, int errorCode) {
            dispatchPendingRequests();
            closeAllRequests();
        }

        @Override
        public final void onOpened(CameraDevice device) {}

        @Override
        public final void onClosed(CameraDevice device) {
            closeAllRequests();
        }

        public final void closeAllRequests() {
            ArrayList list;
            synchronized (CameraRequestManager.this.lock) {
                // The snapshot is taken before clearing; repeating holders are dropped from their
                // set but are force-closed only if they are also pending or active.
                list = CameraRequestManager.this.getAllRequests();
                CameraRequestManager.this.activeRequests.clear();
                CameraRequestManager.this.pendingRequests.clear();
                CameraRequestManager.this.repeatingRequests.clear();
            }
            // forceClose is called after the lock is released, so the lock is not held during any
            // close.
            for (CaptureRequestHolder holder : (ArrayList<CaptureRequestHolder>) list) {
                holder.forceClose();
            }
        }

        public final void dispatchPendingRequests() {
            // Merges active holders and then pending ones, keeping that order and listing a holder
            // found in both sets only once.
            AbstractCollection collection = new LinkedHashSet();
            synchronized (CameraRequestManager.this.lock) {
                collection.addAll(CameraRequestManager.this.activeRequests);
                collection.addAll(CameraRequestManager.this.pendingRequests);
            }
            // The collection is a separate copy, so the task still sees these holders after
            // closeAllRequests empties the sets in the callbacks above.
            CameraRequestManager.this.executor.execute(new DispatchTask(1, collection));
        }
    }
}
