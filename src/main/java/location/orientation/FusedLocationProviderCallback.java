package location.orientation;

import android.os.IInterface;

/**
 * Binder interface of the fused location provider callback held by a DeviceOrientationRequest.
 */
public interface FusedLocationProviderCallback extends IInterface {
}
