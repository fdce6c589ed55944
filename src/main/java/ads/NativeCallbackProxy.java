package ads;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCallbackProxy extends BaseProxy implements NativeCallback {
    public NativeCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
    }

    @Override
    public final void onResponseInfo(AdErrorParcel adErrorParcel) {
        Parcel data = obtainParcel();
        ParcelWriter.writeParcelable(data, adErrorParcel);
        // Code 3 must match the remote stub. No result is read back.
        transactVoid(3, data);
    }
}
