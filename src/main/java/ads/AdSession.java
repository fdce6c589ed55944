/*
 * Binder-facing contract for one ad session. Setters register listeners and settings, loadAd
 * starts a request that reports to a callback, and getters read the size, response and ad info
 * back. Every method may throw RemoteException, which ForwardingAdListener catches around
 * getAdInfo. Because it extends IInterface, an implementation can be handed across processes as a
 * binder.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;
import dynamic.ObjectWrapper;

public interface AdSession extends IInterface {
    IResponseInfo getResponseInfo() throws RemoteException;

    void setManualImpressions(boolean z) throws RemoteException;

    void setActivity(ObjectWrapper activity) throws RemoteException;

    void loadAd(AdRequestParcel request, AdLoadCallback resp) throws RemoteException;

    void setAdListener(AdEventListener listener) throws RemoteException;

    void setCallback(AppOpenAdLoadCallback callback) throws RemoteException;

    void setPaidEventListener(OnPaidEventListener listener) throws RemoteException;

    void setRequestConfiguration(AdLoadListener configuration) throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;

    void setFullScreenListener(FullScreenListener screenListener) throws RemoteException;

    void setAppEventListener(AppEventListener listener) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void setVideoListener(AdClickListener videoListener) throws RemoteException;

    /**
     * Both getWrappedAd and setActivity pass objects as ObjectWrapper, so each side sees the
     * other's object only as a wrapped reference.
     */
    ObjectWrapper getWrappedAd() throws RemoteException;

    void destroy() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    AdSizeParcel getAdSize() throws RemoteException;

    void setAdSize(AdSizeParcel adSize) throws RemoteException;

    /**
     * isLoading takes the request parcel as its argument, so the caller must pass the request it
     * is asking about.
     */
    boolean isLoading(AdRequestParcel request) throws RemoteException;

    void setIconListener(FullScreenCallback listener) throws RemoteException;

    AdInfo getAdInfo() throws RemoteException;
}
