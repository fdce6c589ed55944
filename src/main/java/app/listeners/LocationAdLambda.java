/*
 * Callback that receives a loaded native ad for the LocationInfo screen and shows it. It wraps the
 * ad in a NativeAdPair, inflates home_native_ad_newlayout into the screen's native-ad FrameLayout,
 * and then asks MyApplication to preload the next intro ad. Returning Unit.INSTANCE satisfies
 * Function1 for Kotlin callers.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.NativeAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;

import ads.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.ads.nativead.NativeAd;

public final class LocationAdLambda extends Lambda<Unit> implements Function1<Object, Unit>
{
    public final MyApplication $this_loadLocationNativeAdWithCallbacks;
    public final LocationInfo $this_loadLocationNativeAdWithCallbacks_u24lambda_u2d2;
    public final LocationInfo this$0;

    public LocationAdLambda(LocationInfo info, LocationInfo viewHost, MyApplication application) {
        // super(1) declares an arity of one argument.
        super(1);
        this.this$0 = info;
        this.$this_loadLocationNativeAdWithCallbacks_u24lambda_u2d2 = viewHost;
        this.$this_loadLocationNativeAdWithCallbacks = application;
    }

    @Override
    public final Unit invoke(Object ad) {
        AppUtils.throwIfNullParameter(ad, "it");
        // The argument must be a NativeAd; any other type fails this cast with
        // ClassCastException.
        NativeAdPair adPair = new NativeAdPair((NativeAd) ad);
        LocationInfo activity = this.this$0;
        LocationInfo viewHost = this.$this_loadLocationNativeAdWithCallbacks_u24lambda_u2d2;
        // The container is looked up on the second constructor argument, while the first supplies
        // the context for populating.
        FrameLayout container = (FrameLayout) viewHost.findCachedView(R.id.location_nativeAd_framlayout);

        adPair.populate(activity, R.layout.home_native_ad_newlayout, container);

        // Preloading is requested only after the current ad has been placed.
        MyApplication.preloadIntroNativeAd(this.$this_loadLocationNativeAdWithCallbacks, null, 1, null);

        return Unit.INSTANCE;
    }
}
