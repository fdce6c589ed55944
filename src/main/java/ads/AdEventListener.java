package ads;

import android.os.IInterface;

/**
 * Binder interface of an ad session's event listener.
 */
public interface AdEventListener extends IInterface {
}
