package ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import storage.AdsStorage;

import java.util.Objects;

/**
 * Wraps the AdSession from AdLoaderBuilder. Each call forwards to that session and logs a
 * RemoteException instead of throwing it.
 */
public final class InterstitialAdLoader<AdT> extends InterstitialAd {

    public final AdsStorage adConfig;

    public final MediationAdapterCreator adapterCreator;

    public final AdSession adProxy;

    public final Context context;

    public InterstitialAdLoader(Context context, String adUnitId) {
        // Created first because the builder receives it.
        this.adapterCreator = new MediationAdapterCreator();
        this.context = context;
        this.adConfig = AdsStorage.INSTANCE;
        CalendarStyle registry = GlobalState.INSTANCE.registry;
        AdSizeParcel requestOptions = new AdSizeParcel();
        Objects.requireNonNull(registry);
        // The built object is cast to AdSession, which throws ClassCastException if it is anything
        // else.
        this.adProxy = (AdSession) new AdLoaderBuilder(registry, context, requestOptions, adUnitId, this.adapterCreator).build(context, false);
    }

    @Override
    public final void show(Activity activity) {
        // A null activity is only warned about and is still forwarded, wrapped.
        if (activity == null) {
            runtime.AdLogger.logWarning("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            if (this.adProxy != null) {
                this.adProxy.setActivity(new dynamic.ObjectHolder<>(activity));
            }
        } catch (RemoteException e) {
            runtime.AdLogger.logWarning("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            if (this.adProxy != null) {
                // Each call makes a new wrapper. A null callback is allowed, and the wrapper then
                // ignores events.
                this.adProxy.setIconListener(new FullScreenContentCallbackWrapper(callback));
            }
        } catch (RemoteException e) {
            runtime.AdLogger.logWarning("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setImmersiveMode(boolean enabled) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            if (this.adProxy != null) {
                this.adProxy.setImmersiveMode(enabled);
            }
        } catch (RemoteException e) {
            runtime.AdLogger.logWarning("#007 Could not call remote method.", e);
        }
    }
}
