/*
 * One-argument callback that renders a loaded native ad into the SettingScreen's
 * setting_framelayout_id frame using home_native_ad_newlayout, then asks the application to
 * preload the exit native ad. Unlike CompassMapNativeAdCallback, it finds the frame with the
 * platform findViewById rather than a cached lookup.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.NativeAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.nativead.NativeAd;

public final class SettingNativeAdCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SettingScreen settingScreen;
    public final SettingScreen activity;
    public final MyApplication application;

    public SettingNativeAdCallback(SettingScreen settingScreen, SettingScreen activity, MyApplication application) {
        super(1);
        this.settingScreen = settingScreen;
        this.activity = activity;
        this.application = application;
    }

    @Override
    public final Unit invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        AppUtils.throwIfNullParameter(nativeAd, "it");
        new NativeAdPair(nativeAd).populate(this.settingScreen, R.layout.home_native_ad_newlayout, (FrameLayout) this.activity.findViewById(R.id.setting_framelayout_id));
        // Preloading follows populate, so it begins only after this ad has reached its frame.
        MyApplication.preloadExitNativeAd(this.application, null, 1, null);
        return Unit.INSTANCE;
    }
}
