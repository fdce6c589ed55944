/*
 * A CreatorTask with only a client API path. createBannerAd returns null, so the factory is the
 * only source. Because the placeholder is also null, build returns null when the factory is
 * missing or fails.
 */
package ads;

import android.content.Context;

/**
 * Builds the ad service for one request; it has no remote creator, so only the client API serves it.
 */
public final class AdServiceLoader extends CreatorTask {
    public final Context context;
    public final AdRequestParcel request;

    public AdServiceLoader(Context context, AdRequestParcel request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public final Object createBannerAd() {
        return null;
    }

    @Override
    public final Object createBannerAdWithFactory(MobileAdsCreator factory) {
        return factory.createAdService(new dynamic.ObjectHolder<>(context), request);
    }

    @Override
    public final Object createBannerPlaceholder() {
        return null;
    }
}
