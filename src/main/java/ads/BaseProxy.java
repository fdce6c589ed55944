/*
 * Gives each subclass a fixed binder and descriptor, plus helpers that between them dispose of
 * every Parcel a call uses. The only exception is a successful reply, which the caller owns.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder proxies: the calling end of an interface over a binder. Each call takes a
 * data parcel from obtainParcel (interface token already written), and sends it with transactVoid
 * or transactForResult; the data parcel is recycled by the transact, the reply of
 * transactForResult by the caller after reading it. A RemoteException from the binder reaches the
 * caller unchanged.
 */
public abstract class BaseProxy implements IInterface {
    private final IBinder remote;

    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // With a null descriptor no token is written, so the data parcel starts directly with the
        // arguments.
        if (descriptor != null) {
            data.writeInterfaceToken(descriptor);
        }
        return data;
    }

    /** Sends the call and returns the reply, positioned after its exception header. */
    protected final Parcel transactForResult(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows an exception that the remote side wrote into the reply.
            // Otherwise it moves past the header, so the caller reads results from the right
            // position.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            // rethrow lets a checked RemoteException leave this method without a throws clause, so
            // the callers need none either.
            throw BaseProxy.<RuntimeException>rethrow(e);
        } finally {
            // The data parcel is recycled on every path, so callers must not touch it after
            // passing it in.
            data.recycle();
        }
        return reply;
    }

    protected final void transactVoid(int code, Parcel data) {
        transactForResult(code, data).recycle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
