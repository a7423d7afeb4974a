/*
 * Client side of a binder interface: getOaid sends one synchronous transaction and returns the
 * reply's string as the id.
 */
package deviceid;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Calls Samsung's device id service over its binder.
 */
public final class DeviceIdProxy implements DeviceIdInterface {
    private final IBinder binder;

    public DeviceIdProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public String getOaid() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
            // FIRST_CALL_TRANSACTION selects the interface's first method. Flags 0 make the call
            // wait for the reply, and readException rethrows any error the service wrote back.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
