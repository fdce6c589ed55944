/*
 * Client-side proxy that sends a nullable wrapped object as transaction 1 to the remote overlay
 * creator and returns the binder it replies with.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.ObjectWrapper;

public final class AdOverlayCreatorProxy extends BaseProxy
	implements WrappedBinderProvider
{

	@Override
	public final IBinder getWrappedBinder(ObjectWrapper objectwrapper)
	{
		Parcel parcel = obtainParcel();
		ParcelWriter.writeNullable(parcel, objectwrapper);
		Parcel parcel1 = transactForResult(1, parcel);
		IBinder ibinder = parcel1.readStrongBinder();
		// The reply is recycled only after the binder has been read out of it.
		parcel1.recycle();
		return ibinder;
	}

	public AdOverlayCreatorProxy(IBinder ibinder)
	{
		super(ibinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
	}
}
