/*
 * The constructor attaches this stub as its own local interface under the descriptor, so a
 * queryLocalInterface with that descriptor returns this object. Every incoming call passes the
 * token check in the four-argument onTransact before the subclass sees it.
 */
package ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder stubs: the local end of an interface. Binder.transact on this object, from a
 * proxy in the same process or from a remote caller, checks the interface token that the proxy
 * wrote and hands the call to the three-argument onTransact, which a stub overrides; unknown codes
 * return false.
 */
public abstract class BaseStub extends Binder implements IInterface {
    protected BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION belong to the framework, so they go to Binder
        // unchanged and skip the token check.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        String descriptor = getInterfaceDescriptor();
        if (descriptor != null) {
            data.enforceInterface(descriptor);
        }
        return onTransact(code, data, reply);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
