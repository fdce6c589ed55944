package ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder client proxy. Each method writes its arguments to a fresh data parcel, sends a fixed
 * transaction code and reads the reply in the order the remote side writes it.
 */
public final class NativeCustomTemplateAdProxy extends BaseProxy implements NativeCustomTemplateAd {
    public NativeCustomTemplateAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final boolean performClickWithView(dynamic.ObjectWrapper objectWrapper) {
        Parcel data = obtainParcel();
        ParcelWriter.writeNullable(data, objectWrapper);
        // Codes 10, 4 and 9 must match the remote stub's numbering. Each reply is read fully
        // before it is recycled.
        Parcel reply = transactForResult(10, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final String getTemplateId() {
        Parcel reply = transactForResult(4, obtainParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final dynamic.ObjectWrapper getMediaContent() {
        Parcel reply = transactForResult(9, obtainParcel());
        dynamic.ObjectWrapper wrapper = dynamic.ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
