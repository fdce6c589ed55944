package ads;

import android.os.IInterface;

/**
 * Binder interface of an ad click listener; AdClickListenerStub is its local end.
 */
public interface AdClickListener extends IInterface {
}
