/*
 * A parcelable request carrying a version, an AdsContext request, an orientation listener and a
 * location provider callback. The constructor turns each raw IBinder into an interface, using the
 * in-process object when there is one and a proxy otherwise. writeToParcel writes the fields back,
 * with the callbacks as binders, under ids 1 to 4. DeviceOrientationRequestCreator reads them by
 * the same ids and feeds them to this constructor.
 */
package location.orientation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import listener.DeviceOrientationListener;
import listener.DeviceOrientationListenerProxy;
import listener.DeviceOrientationListenerStub;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DeviceOrientationRequest extends AbstractSafeParcelable {
    /**
     * CREATOR is the entry point Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR = new DeviceOrientationRequestCreator();
    public final int version;
    public final AdsContext request;
    public final DeviceOrientationListener listener;
    public final FusedLocationProviderCallback callback;

    public DeviceOrientationRequest(int version, AdsContext request, IBinder listener, IBinder callback) {
        this.version = version;
        this.request = request;
        // Either binder may be null; the matching field then stays null and is written back as a
        // null binder.
        FusedLocationProviderCallback providerCallback = null;
        DeviceOrientationListener orientationListener;
        if (listener == null) {
            orientationListener = null;
        } else {
            int marker = DeviceOrientationListenerStub.marker;
            // Use the local interface when the binder lives in this process, otherwise wrap it in a proxy.
            IInterface localListener = listener.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            orientationListener = localListener instanceof DeviceOrientationListener ? (DeviceOrientationListener) localListener : new DeviceOrientationListenerProxy(listener);
        }
        this.listener = orientationListener;
        if (callback != null) {
            // The same local-or-proxy choice as for the listener, under the provider callback's
            // interface descriptor.
            IInterface localCallback = callback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (localCallback instanceof FusedLocationProviderCallback) {
                providerCallback = (FusedLocationProviderCallback) localCallback;
            } else {
                providerCallback = new FusedLocationProviderCallbackProxy(callback);
            }
        }
        this.callback = providerCallback;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishObjectHeader later records the written length, which the reader uses to find this
        // object's end. Field ids 1 to 4 must match those in DeviceOrientationRequestCreator.
        int header = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeInt(out, 1, this.version);
        SafeParcelWriter.writeParcelable(out, 2, this.request, flags);
        IInterface listenerInterface = this.listener;
        // Only the binder is sent, and the receiving side rebuilds the interface in the
        // constructor.
        SafeParcelWriter.writeIBinder(out, 3, listenerInterface == null ? null : listenerInterface.asBinder());
        IInterface callbackInterface = this.callback;
        SafeParcelWriter.writeIBinder(out, 4, callbackInterface == null ? null : callbackInterface.asBinder());
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
