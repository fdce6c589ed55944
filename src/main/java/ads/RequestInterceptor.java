/*
 * Binder-facing loader contract, so loadAd can fail with RemoteException.
 */
package ads;

import android.os.RemoteException;

/**
 * An ad loader: takes one ad request.
 */
public interface RequestInterceptor {
    void loadAd(AdRequestParcel request) throws RemoteException;
}
