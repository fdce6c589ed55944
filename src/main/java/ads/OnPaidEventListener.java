package ads;

import android.os.IInterface;

/**
 * Binder interface of a paid-event listener.
 */
public interface OnPaidEventListener extends IInterface {
}
