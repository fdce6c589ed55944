package listener;

import android.os.IInterface;

/**
 * Binder interface of a device orientation listener, held by a DeviceOrientationRequest.
 */
public interface DeviceOrientationListener extends IInterface {
}
