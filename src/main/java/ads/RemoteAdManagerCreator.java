/*
 * Obtains an ad session from a creator in another package. The base class loads the creator class
 * named in the constructor, asInterface wraps its binder in a proxy, and createAdManager calls it
 * and narrows the returned binder to a local AdSession.
 */
package ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Creates ad sessions through the remote IAdManagerCreator, found by class name.
 */
public final class RemoteAdManagerCreator extends dynamic.CreatorBase {

    public RemoteAdManagerCreator() {
        super("com.google.android.gms.ads.AdManagerCreatorImpl");
    }

    @Override
    public final Object asInterface(IBinder binder) {
        return binder == null ? null : new AdManagerCreatorProxy(binder);
    }

    /**
     * Returns the session, or null when the creator or the call fails.
     */
    public final AdSession createAdManager(Context context, AdSizeParcel adSize, String adUnitId, AdRequestParcel request, int clientApi) {
        try {
            // The cast relies on asInterface returning AdManagerCreatorProxy.
            AdManagerCreatorProxy creator = (AdManagerCreatorProxy) getRemoteCreatorInstance(context);
            IBinder binder = creator.newAdManager(new dynamic.ObjectHolder<>(context), adSize, adUnitId, request, clientApi);
            if (binder == null) {
                return null;
            }
            IInterface session = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            // queryLocalInterface gives an object only when that interface lives in this process;
            // a cross-process binder, or an object that is not an AdSession, ends as null.
            return session instanceof AdSession ? (AdSession) session : null;
        } catch (Exception e) {
            runtime.AdLogger.logWarning("Could not create remote AdManager.", e);
            return null;
        }
    }
}
