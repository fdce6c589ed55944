/*
 * A one-method callback through which a native load reports its error parcel.
 */
package ads;

import android.os.IInterface;

/**
 * Binder interface of a native-ad callback; NativeCallbackProxy sends its call as code 3.
 */
public interface NativeCallback extends IInterface {
    void onResponseInfo(AdErrorParcel adErrorParcel);
}
