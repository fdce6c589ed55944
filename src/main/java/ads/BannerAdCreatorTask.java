/*
 * Banner counterpart of AppOpenAdCreatorTask. It captures the context, size, ad unit id and
 * request once, then produces the ad manager from the remote creator in the CalendarStyle's
 * dayStyle, from a MobileAdsCreator factory, or as an AdPlaceholder.
 */
package ads;

import android.content.Context;
import dynamic.ObjectHolder;

public final class BannerAdCreatorTask extends CreatorTask {

    public final CalendarStyle adapterRef;
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;

    public final AdRequestParcel request;

    public BannerAdCreatorTask(CalendarStyle calendarStyle,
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
        // Type code 1 selects the banner format in createAdManager. The context goes out unwrapped
        // here, but is wrapped in an ObjectHolder on the factory path.
        return ((RemoteAdManagerCreator) adapterRef.dayStyle).createAdManager(
            context,
            adSize,
            adUnitId,
            request,
            1/*BANNER*/
        );
    }

    @Override
    public final Object createBannerAdWithFactory(MobileAdsCreator factory) {
        return factory.createBannerAdManager(
            new ObjectHolder<>(context),
            adSize,
            adUnitId,
            request
        );
    }

    @Override
    public final Object createBannerPlaceholder() {
        // Logs the fallback as "banner" so reports can tell it apart from "app_open".
        CalendarStyle.reportNoAdsFallback(context, "banner");
        return new AdPlaceholder();
    }
}
