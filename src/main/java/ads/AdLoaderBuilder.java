/*
 * A CreatorTask for an interstitial slot. CreatorTask.build picks among its three methods, which
 * give a remote ad manager, a session that the client API makes without a request, or an
 * AdPlaceholder that fails every load.
 */
package ads;

import android.content.Context;

/**
 * Builds the session of one interstitial ad unit (client API 2 on the remote path). The request is
 * given later, to the session's loadAd.
 */
public final class AdLoaderBuilder extends CreatorTask {
    public final CalendarStyle registry;
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;

    public AdLoaderBuilder(CalendarStyle registry, Context context, AdSizeParcel adSize, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.registry = registry;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object createBannerAd() {
        // The registry's dayStyle is cast to RemoteAdManagerCreator, so a registry holding any
        // other type throws ClassCastException. build catches that as a RuntimeException and falls
        // back to the next way.
        return ((RemoteAdManagerCreator) registry.dayStyle).createAdManager(context, adSize, adUnitId, null, 2/*INTERSTITIAL*/);
    }

    @Override
    public final Object createBannerAdWithFactory(MobileAdsCreator factory) {
        return factory.createAdSessionWithoutRequest(new dynamic.ObjectHolder<>(context), adSize, adUnitId);
    }

    @Override
    public final Object createBannerPlaceholder() {
        CalendarStyle.reportNoAdsFallback(context, "interstitial");
        return new AdPlaceholder();
    }
}
