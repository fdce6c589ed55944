/*
 * The abstract local side of the same binder interface: subclasses supply the behaviour, and the
 * constructor passes the descriptor the proxy also uses.
 */
package listener;

import ads.BaseStub;

/**
 * Local end of a device orientation listener. DeviceOrientationRequest reads marker (always 0)
 * before it looks up a listener binder.
 */
public abstract class DeviceOrientationListenerStub extends BaseStub implements DeviceOrientationListener {
    public static final int marker = 0;

    protected DeviceOrientationListenerStub() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }
}
