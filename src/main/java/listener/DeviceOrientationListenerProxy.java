/*
 * Wraps a remote IBinder under the IDeviceOrientationListener interface descriptor, the same one
 * the stub passes, so both ends name one interface.
 */
package listener;

import android.os.IBinder;

import ads.BaseProxy;

/**
 * Proxy for a device orientation listener that lives in another process.
 */
public final class DeviceOrientationListenerProxy extends BaseProxy implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
