package ads;

import android.os.IInterface;

public interface NativeCallbackListener extends IInterface {
    /**
     * Single binder callback that receives an AdErrorParcel.
     */
    void onResponseInfo(AdErrorParcel adErrorParcel);
}
