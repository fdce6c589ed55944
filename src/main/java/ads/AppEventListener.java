package ads;

import android.os.IInterface;

/**
 * Binder interface of an app-event listener.
 */
public interface AppEventListener extends IInterface {
}
