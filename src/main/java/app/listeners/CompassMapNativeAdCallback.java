/*
 * One-argument callback that receives a loaded native ad and renders it into the CompassMap
 * screen's ad frame using home_native_ad_newlayout. It then asks the application to preload the
 * next result native ad. The frame is looked up through findCachedView on the activity field,
 * while the compassMap field is the context passed to populate.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.NativeAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.CompassMap;

import ads.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.nativead.NativeAd;

public final class CompassMapNativeAdCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CompassMap compassMap;
    public final CompassMap activity;
    public final MyApplication application;

    public CompassMapNativeAdCallback(CompassMap compassMap, CompassMap activity, MyApplication application) {
        super(1);
        this.compassMap = compassMap;
        this.activity = activity;
        this.application = application;
    }

    @Override
    public final Unit invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        AppUtils.throwIfNullParameter(nativeAd, "it");
        new NativeAdPair(nativeAd).populate(this.compassMap, R.layout.home_native_ad_newlayout, (FrameLayout) this.activity.findCachedView(R.id.compassMap_nativeAd_framlayout));
        // This runs after populate, so the preload request is made only once this ad has been
        // placed in its frame.
        MyApplication.preloadResultNativeAd(this.application, null, 1, null);
        return Unit.INSTANCE;
    }
}
