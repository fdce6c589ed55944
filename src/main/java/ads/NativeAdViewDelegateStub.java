/*
 * Server side of the native ad view delegate binder interface. onTransact reads each code's
 * arguments in the order the proxy writes them, then writes a no-exception reply. Code 2 instead
 * replies with a null entry and returns early, and any code outside 1 to 9 returns false.
 * Subclasses must also be NativeAdViewLock, because code 9 casts this to that type.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import dynamic.ObjectWrapper;

public abstract class NativeAdViewDelegateStub
    extends BaseStub
    implements NativeAdViewDelegate {

    public NativeAdViewDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    /**
     * Returns the local implementation if present, otherwise a proxy; null for a null binder.
     */
    public static NativeAdViewDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface(
            "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        if (iInterface instanceof NativeAdViewDelegate) {
            return (NativeAdViewDelegate) iInterface;
        }
        return new NativeAdViewDelegateProxy(binder);
    }

    @Override
    public final boolean onTransact(int code,
                                    Parcel data,
                                    Parcel reply) {
        switch (code) {
            case 3:
            case 6:
            case 7:
                // Codes 3, 6 and 7 each carry one wrapper binder. They match recordImpression,
                // attachView and reportClick on the proxy.
                ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                break;
            case 8: {
                IBinder binder = data.readStrongBinder();
                // A null binder for code 8 skips the interface lookup but still gets a success
                // reply.
                if (binder == null) {
                    break;
                }
                IInterface iInterface = binder.queryLocalInterface(
                    "com.google.android.gms.ads.internal.formats.client.IMediaContent");
                if ((iInterface instanceof MediaContent)) {
                    MediaContent mediaContent = (MediaContent) iInterface;
                }
                break;
            }
            case 2: {
                data.readString();
                // Code 2 writes the no-exception header before its result and returns directly, so
                // the shared reply at the end is not written a second time.
                reply.writeNoException();
                ParcelWriter.writeNullable(reply, null);
                return true;
            }
            case 1: {
                data.readString();
                ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                break;
            }
            case 9: {
                ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The runtime object must be a NativeAdViewLock, or code 9 throws
                // ClassCastException.
                synchronized ((NativeAdViewLock) this) {
                    break;
                }
            }
            case 5: {
                ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                data.readInt();
                break;
            }
            case 4:
                // Code 4 has no arguments and gets a plain success reply; the proxy's methods
                // never send it.
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
