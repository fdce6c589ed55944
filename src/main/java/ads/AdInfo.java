package ads;

import android.os.IInterface;

/**
 * Binder interface for the information an ad session reports about its ad (AdSession.getAdInfo).
 */
public interface AdInfo extends IInterface {
}
