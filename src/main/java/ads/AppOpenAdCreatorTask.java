/*
 * Holds the arguments for creating an app-open ad manager and offers three ways to produce it:
 * through the remote creator in the CalendarStyle's dayStyle field, through a MobileAdsCreator
 * factory, or as an AdPlaceholder when ads are unavailable. Every path uses the same context,
 * size, ad unit id and request captured at construction.
 */
package ads;

import android.content.Context;
import dynamic.ObjectHolder;

public final class AppOpenAdCreatorTask extends CreatorTask {
    public final CalendarStyle adapterRef;
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;

    public final AdRequestParcel request;

    public AppOpenAdCreatorTask(CalendarStyle calendarStyle,
                                Context ctx,
                                AdSizeParcel adSizeParcel,
                                String adUnitIdStr,
                                AdRequestParcel reqParcel) {
        this.adapterRef = calendarStyle;
        this.context = ctx;
        this.adSize = adSizeParcel;
        this.adUnitId = adUnitIdStr;
        this.request = reqParcel;
    }

    @Override
    public final Object createBannerAd() {
        // Passes 4 as the ad type. BannerAdCreatorTask passes 1 through the same call, so this
        // number alone decides the format on this path.
        return ((RemoteAdManagerCreator) adapterRef.dayStyle).createAdManager(
            this.context,
            this.adSize,
            this.adUnitId,
            this.request,
            4/*APP OPEN*/
        );
    }

    @Override
    public final Object createBannerAdWithFactory(MobileAdsCreator factory) {
        // The factory path calls createInterstitialAdManager and passes no ad type. The context is
        // wrapped in an ObjectHolder before it goes out.
        return factory.createInterstitialAdManager(
            new ObjectHolder<>(this.context),
            this.adSize,
            this.adUnitId,
            this.request
        );
    }

    @Override
    public final Object createBannerPlaceholder() {
        // Reports the fallback under the "app_open" tag, then returns an empty placeholder in
        // place of a manager.
        CalendarStyle.reportNoAdsFallback(this.context, "app_open");
        return new AdPlaceholder();
    }
}
