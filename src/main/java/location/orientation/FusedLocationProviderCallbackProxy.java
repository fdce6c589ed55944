/*
 * Wraps a remote IBinder under the IFusedLocationProviderCallback descriptor, so calls through
 * BaseProxy name that interface to the other process.
 */
package location.orientation;

import android.os.IBinder;

import ads.BaseProxy;

/**
 * Proxy for a fused location provider callback that lives in another process.
 */
public final class FusedLocationProviderCallbackProxy extends BaseProxy implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
