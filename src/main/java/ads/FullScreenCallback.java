package ads;

import android.os.IInterface;

/**
 * Binder interface of a full-screen content callback; FullScreenCallbackStub is its local end.
 */
public interface FullScreenCallback extends IInterface {
}
