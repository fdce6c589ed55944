package ads;

import android.os.IInterface;

/**
 * Binder interface of an app-open load callback; AppOpenAdLoadCallbackStub is its local end.
 */
public interface AppOpenAdLoadCallback extends IInterface {
}
