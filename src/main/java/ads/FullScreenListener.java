package ads;

import android.os.IInterface;

/**
 * Binder interface of a full-screen listener.
 */
public interface FullScreenListener extends IInterface {
}
