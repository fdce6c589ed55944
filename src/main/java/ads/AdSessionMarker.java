package ads;

import android.os.IInterface;

/**
 * Declares no methods and serves only as a binder interface type.
 */
public interface AdSessionMarker extends IInterface {
}
