package app.listeners;

import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.NativeAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.o8_2;

/**
 * Places a loaded native ad into the settings screen frame, then asks the application to preload
 * the exit ad.
 */
public final class SettingNativeAdCallback extends u8.g_2 implements t8.l_2 {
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
    public final Object i(Object obj) {
        b4.b_2 nativeAd = (b4.b_2) obj;
        o8_2.j(nativeAd, "it");
        // The first SettingScreen reference goes to populate, while the second only supplies the
        // frame looked up by id.
        new NativeAdPair(nativeAd).populate(this.settingScreen, R.layout.home_native_ad_newlayout, (FrameLayout) this.activity.findCachedViewById(R.id.setting_framelayout_id));
        // The exit ad preload starts only once this ad has arrived.
        MyApplication.preloadExitNativeAd$default(this.application, null, 1, null);
        return l8.i_2.a;
    }
}
