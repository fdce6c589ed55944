/*
 * A one-call factory: given a wrapped object and a request, it returns the offline utilities as an
 * AdLoader.
 */
package ads;

import android.os.IInterface;

import dynamic.ObjectWrapper;

/**
 * Binder interface that makes the offline utilities (code 1 in OfflineUtilsCreatorProxy).
 */
public interface OfflineUtilsCreator extends IInterface {
    AdLoader newOfflineUtils(ObjectWrapper wrapper, AdRequestParcel request);
}
