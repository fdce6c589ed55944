/*
 * Client proxy for a remote native ad view delegate. Each method writes its arguments into a fresh
 * parcel and sends it under a fixed transaction code, and NativeAdViewDelegateStub.onTransact must
 * read them back in the same order. Every method except lookupView uses transactVoid and returns
 * nothing. lookupView reads a binder from the reply and turns it into an ObjectWrapper.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import dynamic.ObjectWrapper;

public final class NativeAdViewDelegateProxy
    extends BaseProxy
    implements NativeAdViewDelegate {

    public NativeAdViewDelegateProxy(IBinder interfaceBinder) {
        super(interfaceBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final void recordImpression(ObjectWrapper wrapper) {
        Parcel sendParcel = obtainParcel();
        // The stub reads this slot with readStrongBinder under code 3, so the wrapper must go in
        // as a binder entry.
        ParcelWriter.writeNullable(sendParcel, wrapper);
        transactVoid(3, sendParcel);
    }

    @Override
    public final void setMeasurement(ObjectWrapper wrapper, int flags) {
        Parcel sendParcel = obtainParcel();
        ParcelWriter.writeNullable(sendParcel, wrapper);
        // Code 5 carries a wrapper and then an int, and the stub reads them back in that order.
        sendParcel.writeInt(flags);
        transactVoid(5, sendParcel);
    }

    @Override
    public final void destroy(ObjectWrapper wrapper) {
        Parcel sendParcel = obtainParcel();
        ParcelWriter.writeNullable(sendParcel, wrapper);
        transactVoid(9, sendParcel);
    }

    @Override
    public final ObjectWrapper lookupView(String viewId) {
        Parcel sendParcel = obtainParcel();
        sendParcel.writeString(viewId);
        Parcel replyParcel = transactForResult(2, sendParcel);
        // The binder is converted before the reply is recycled, because a recycled parcel may be
        // reused.
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(replyParcel.readStrongBinder());
        replyParcel.recycle();
        return result;
    }

    @Override
    public final void reportClick(ObjectWrapper wrapper) {
        Parcel sendParcel = obtainParcel();
        ParcelWriter.writeNullable(sendParcel, wrapper);
        transactVoid(7, sendParcel);
    }

    @Override
    public final void recordTouch() {
        Parcel sendParcel = obtainParcel();
        // recordTouch takes no argument but still sends null in the wrapper slot, which matches
        // the single binder the stub reads for code 8.
        ParcelWriter.writeNullable(sendParcel, null);
        transactVoid(8, sendParcel);
    }

    @Override
    public final void attachView(ObjectWrapper wrapper) {
        Parcel sendParcel = obtainParcel();
        ParcelWriter.writeNullable(sendParcel, wrapper);
        transactVoid(6, sendParcel);
    }

    @Override
    public final void setAsset(String name, ObjectWrapper wrapper) {
        Parcel sendParcel = obtainParcel();
        sendParcel.writeString(name);
        ParcelWriter.writeNullable(sendParcel, wrapper);
        // The name goes first and the wrapper second, because stub code 1 reads a string and then
        // a binder.
        transactVoid(1, sendParcel);
    }
}
