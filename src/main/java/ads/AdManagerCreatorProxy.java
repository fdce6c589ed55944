/*
 * Client-side binder proxy that asks a remote creator for a new ad manager and returns the raw
 * binder it answers with. newAdManager writes its arguments in a fixed order that the remote side
 * must read the same way, then sends them under transaction code 2.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import dynamic.ObjectWrapper;

public final class AdManagerCreatorProxy
    extends BaseProxy {

    public AdManagerCreatorProxy(IBinder interfaceBinder) {
        super(interfaceBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    public final IBinder newAdManager(ObjectWrapper wrapper,
                                      AdSizeParcel adSizeParcel,
                                      String adUnitIdStr,
                                      AdRequestParcel adRequestParcel,
                                      int clientApi) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeNullable(parcel, wrapper);
        ParcelWriter.writeParcelable(parcel, adSizeParcel);
        parcel.writeString(adUnitIdStr);
        ParcelWriter.writeParcelable(parcel, adRequestParcel);
        // The fixed int 212910000 always goes between the ad unit id and the request, and
        // clientApi is written last.
        parcel.writeInt(212910000);
        parcel.writeInt(clientApi);
        Parcel obtainForResult = transactForResult(2, parcel);
        IBinder binder = obtainForResult.readStrongBinder();
        // The binder is read before recycle, because a recycled parcel may be reused.
        obtainForResult.recycle();
        return binder;
    }
}
