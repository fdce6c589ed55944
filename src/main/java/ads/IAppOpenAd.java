package ads;

import android.os.IInterface;

/**
 * Binder interface of a loaded app-open ad.
 */
public interface IAppOpenAd extends IInterface {
}
