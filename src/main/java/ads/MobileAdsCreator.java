/*
 * Binder interface of factory calls. Each call takes the caller's object inside an ObjectWrapper
 * and returns a remote ad session, loader, service, native view delegate or overlay.
 */
package ads;

import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface MobileAdsCreator extends IInterface
{
	public abstract AdSession createBannerAdManager(ObjectWrapper wrapper, AdSizeParcel adSize, String s, AdRequestParcel adrequestparcel);

	public abstract AdLoader createAdLoaderBuilder(ObjectWrapper objectwrapper, String s, AdRequestParcel adrequestparcel);

	/**
	 * This is the only session factory that takes no AdRequestParcel.
	 */
	public abstract AdSession createAdSessionWithoutRequest(ObjectWrapper wrapper, AdSizeParcel adSize, String s);

	public abstract AdSession createInterstitialAdManager(ObjectWrapper wrapper, AdSizeParcel adSize, String s, AdRequestParcel adrequestparcel);

	/**
	 * This call takes two wrapped objects, while every other factory here takes one.
	 */
	public abstract NativeAdViewDelegate createNativeAdViewDelegate(ObjectWrapper wrapper, ObjectWrapper wrapper1);

	public abstract AdService createAdService(ObjectWrapper wrapper, AdRequestParcel adrequestparcel);

	public abstract AdSession newAdSession(ObjectWrapper wrapper, AdSizeParcel adSize, String s, AdRequestParcel adrequestparcel);

	public abstract AdOverlay createAdOverlay(ObjectWrapper wrapper);
}
