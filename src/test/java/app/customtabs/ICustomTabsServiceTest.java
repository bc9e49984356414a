/*
 * Robolectric tests of the Binder proxy for the custom tabs service. FakeService is a local Binder
 * whose onTransact checks the interface token, records the transaction code and its argument, and
 * writes either an exception or a boolean answer as an int. The tests show that warmup sends code
 * 2 with flags 0, that newSession sends code 3 with the callback's binder, and that the int reply
 * becomes the returned boolean. An exception written by the service is thrown again in the caller.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.support.customtabs.ICustomTabsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {
    /** A service end that checks the descriptor and answers what the test sets. */
    static final class FakeService extends Binder {
        int code;
        /**
         * Starting at -1 lets the test tell that warmup really wrote 0 rather than nothing.
         */
        long flags = -1;
        IBinder callback;
        boolean answer = true;
        RuntimeException failure;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int f) {
            // enforceInterface throws SecurityException when the proxy writes a different token.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            this.code = code;
            // Each code carries a different argument, so only the one matching the code is read.
            if (code == 2) flags = data.readLong();
            if (code == 3) callback = data.readStrongBinder();
            // Writing the exception in place of the no-exception header makes the proxy's reply
            // reader throw it.
            if (failure != null) {
                reply.writeException(failure);
                return true;
            }
            reply.writeNoException();
            // The boolean answer travels as 1 or 0.
            reply.writeInt(answer ? 1 : 0);
            return true;
        }
    }

    /**
     * A no-op callback; only its binder identity matters to newSession.
     */
    static final class Callback extends ICustomTabsCallback.Stub {
        @Override public void onNavigationEvent(int navigationEvent, Bundle extras) { }
        @Override public void extraCallback(String callbackName, Bundle args) { }
        @Override public Bundle extraCallbackWithResult(String callbackName, Bundle args) { return null; }
        @Override public void onMessageChannelReady(Bundle extras) { }
        @Override public void onPostMessage(String message, Bundle extras) { }
        @Override public void onRelationshipValidationResult(int relation, android.net.Uri origin, boolean result, Bundle extras) { }
    }

    @Test
    public void warmupAndNewSessionGoOverTheBinder() throws Exception {
        FakeService service = new FakeService();
        ICustomTabsService.Stub.Proxy2 proxy = new ICustomTabsService.Stub.Proxy2(service);
        assertSame(service, proxy.asBinder());

        assertTrue(proxy.warmup());
        assertEquals(2, service.code);
        assertEquals(0L, service.flags);

        Callback callback = new Callback();
        service.answer = false;
        assertFalse(proxy.newSession(callback));
        assertEquals(3, service.code);
        // In one process readStrongBinder returns the local object, so the very same callback
        // arrives.
        assertSame(callback, service.callback);
    }

    @Test
    public void exceptionWrittenByTheServiceIsRethrown() throws Exception {
        FakeService service = new FakeService();
        // SecurityException is among the exception types a Parcel can carry back to the caller.
        service.failure = new SecurityException("not allowed");
        try {
            new ICustomTabsService.Stub.Proxy2(service).warmup();
            fail();
        } catch (SecurityException e) {
            assertEquals("not allowed", e.getMessage());
        }
    }
}
