/*
 * Callback that receives a loaded native ad for the weather screen and shows it. It wraps the ad
 * in a NativeAdPair, inflates home_native_ad_newlayout into the weather native-ad FrameLayout,
 * then asks MyApplication to preload the next native ad. It returns Unit.INSTANCE, as Function1
 * requires.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.NativeAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;

import ads.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.ads.nativead.NativeAd;

public final class WeatherAdLambda extends Lambda<Unit> implements Function1<Object, Unit>
{
    public final MyApplication $this_loadNativeAdWithCallbacks;
    public final WeatherActivity weatherActivity;
    public final WeatherActivity this$0;

    public WeatherAdLambda(com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity activity, com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity viewHost, MyApplication application) {
        super(1);
        // The first constructor argument goes to weatherActivity, the context used for populating;
        // the second goes to this$0, used only to find the container view.
        this.weatherActivity = activity;
        this.this$0 = viewHost;
        this.$this_loadNativeAdWithCallbacks = application;
    }

    @Override
    public final Unit invoke(Object ad) {
        AppUtils.throwIfNullParameter(ad, "it");
        // A non-NativeAd argument fails this cast with ClassCastException.
        NativeAdPair adPair = new NativeAdPair((NativeAd) ad);
        WeatherActivity activity = this.weatherActivity;
        WeatherActivity viewHost = this.this$0;
        FrameLayout container = (FrameLayout) viewHost.getCachedView(R.id.weather_nativeAd_framlaout);

        adPair.populate(activity, R.layout.home_native_ad_newlayout, container);

        // Preloading starts only after the current ad has been placed.
        MyApplication.preloadNativeAd(this.$this_loadNativeAdWithCallbacks, null, 1, null);

        return Unit.INSTANCE;
    }
}
