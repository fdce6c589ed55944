/*
 * Asks a remote creator for an offline utilities object. The wrapper, the request and the fixed
 * int 212910000 go out under code 1. The returned binder comes back as the local AdLoader when it
 * is in-process, and otherwise as an AdLoaderProxy. A null binder yields null.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import dynamic.ObjectWrapper;

public final class OfflineUtilsCreatorProxy
    extends BaseProxy
    implements OfflineUtilsCreator {

    public OfflineUtilsCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
    }

    @Override
    public final AdLoader newOfflineUtils(ObjectWrapper wrapper, AdRequestParcel request) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeNullable(parcel, wrapper);
        ParcelWriter.writeParcelable(parcel, request);
        parcel.writeInt(212910000);
        Parcel reply = transactForResult(1, parcel);
        IBinder binder = reply.readStrongBinder();
        AdLoader adLoader;
        if (binder == null) {
            adLoader = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            adLoader = (iInterface instanceof AdLoader)
                ? (AdLoader) iInterface
                : new AdLoaderProxy(binder);
        }
        // The reply is recycled only after the binder has been read and wrapped.
        reply.recycle();
        return adLoader;
    }
}
