/*
 * Turns a binder into a MobileAdsSettingManager. When the binder is in-process, the local object
 * of that type is reused; otherwise the binder is wrapped in a new proxy. A null binder yields
 * null.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;

import dynamic.CreatorBase;

public final class MobileAdsSettingManagerCreator extends CreatorBase
{
	@Override
	public final Object asInterface(IBinder ibinder)
	{
		if (ibinder == null)
		{
			return null;
		}
		IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
		if (iinterface instanceof MobileAdsSettingManager)
		{
			return (MobileAdsSettingManager)iinterface;
		} else
		{
			return new MobileAdsSettingManager(ibinder);
		}
	}

	public MobileAdsSettingManagerCreator()
	{
		// Gives CreatorBase the implementation class name to load.
		super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
	}
}
