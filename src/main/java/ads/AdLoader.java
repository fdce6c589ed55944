package ads;

import android.os.IInterface;

/**
 * Binder interface of the offline utilities that OfflineUtilsCreator makes.
 */
public interface AdLoader extends IInterface {
}
