/*
 * Binder interface whose client-side Proxy2 turns newSession and warmup into transactions on a
 * remote IBinder. Each call writes the service descriptor token and one argument into a pooled
 * Parcel and sends it with a fixed code. It then rethrows any exception the remote side wrote into
 * the reply, and reads an int where nonzero means true. Both parcels are recycled in finally, even
 * when the call throws.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface
{
    boolean newSession(android.support.customtabs.ICustomTabsCallback.Stub callback) throws RemoteException;

    boolean warmup() throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService
    {
        public static final int version = 0;

        public static final class Proxy2 implements ICustomTabsService {
            public final IBinder remote;

            /**
             * Stores the binder as given; no descriptor check or local-interface lookup happens
             * here.
             */
            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final boolean newSession(android.support.customtabs.ICustomTabsCallback.Stub callback) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    parcelObtain.writeStrongBinder(callback);
                    // Code 3 selects newSession on the remote side; the callback goes as a strong
                    // binder so the service can call back into this process.
                    if (!remote.transact(3, parcelObtain, parcelObtain2, 0)) {
                        int i = Stub.version;
                    }
                    parcelObtain2.readException();
                    return parcelObtain2.readInt() != 0;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // warmup carries a long argument on the wire, and 0 is sent on every call.
                    parcelObtain.writeLong(0L);
                    if (!remote.transact(2, parcelObtain, parcelObtain2, 0)) {
                        int i = Stub.version;
                    }
                    parcelObtain2.readException();
                    return parcelObtain2.readInt() != 0;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }
        }
    }
}
