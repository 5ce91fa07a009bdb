/*
 * Declares a Binder interface with one call that sends a Bundle to a receiver and gets an int
 * back. asInterface returns the local implementation when the binder lives in the same process, or
 * else a proxy that marshals the Bundle into a Parcel and makes transaction 1 on the remote
 * binder.
 */
package ppml.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int processBundle(Bundle bundle) throws RemoteException;


    public static abstract class ReceiverStub extends Binder implements IReceiverService {
        public static final int defaultCode;

        static {
            defaultCode = 0;
        }

        /**
         * A null receiver throws NullPointerException on the first call.
         */
        public static IReceiverService asInterface(IBinder receiver) {
            // The descriptor string must match the one the proxy writes as its interface token, or
            // the receiving side will not accept the call.
            IInterface iInterface = receiver.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iInterface != null && iInterface instanceof IReceiverService) {
                return (IReceiverService) iInterface;
            }
            return new ReceiverProxy(receiver);
        }

        public static final class ReceiverProxy implements IReceiverService {
            public final IBinder remote;

            public ReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final int processBundle(Bundle bundle) throws RemoteException {
                // Both parcels come from the platform's pool and are returned in finally, even
                // when the transaction throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The 1 marks a non-null Bundle ahead of its contents; a null bundle throws
                    // NullPointerException at the next line.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int i = ReceiverStub.defaultCode;
                    }
                    // Rethrows any exception the remote side wrote to the reply before the int
                    // result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
