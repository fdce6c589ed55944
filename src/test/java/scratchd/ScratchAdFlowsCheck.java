package scratchd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterAdsManagerKt;
import com.dev.bytes.adsmanager.NativeAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.google.android.gms.ads.AdActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ads2.NativeAdArgs;
import ads2.NativeAdHelper;
import kotlin.Unit;
import nativead.NativeAd;

@RunWith(RobolectricTestRunner.class)
public class ScratchAdFlowsCheck {
    @Test
    public void flows() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("home=" + app.homeNativeAd + " lang=" + app.languageNativeAd + " exit=" + app.exitNativeAd);
        assertNotNull(app.homeNativeAd);
        assertNotNull(app.languageNativeAd);

        // app open
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        System.out.println("app-open start: " + next);
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AdActivity> ad0 = Robolectric.buildActivity(AdActivity.class, next).setup();
        ad0.get().finish(); ad0.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // interstitial
        Activity host = c.get();
        List<InterAdPair> loaded = new ArrayList<>();
        int[] dismissed = {0};
        InterAdsManagerKt.loadInterstitialAd$default(host, ADUnitPlacements.SPLASH_INTER_AD, true,
                p -> { loaded.add(p); return Unit.INSTANCE; }, null, () -> { dismissed[0]++; return Unit.INSTANCE; }, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).showAd(host, false));
        next = shadowOf(host).getNextStartedActivity();
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, next).setup();
        System.out.println("ad text: " + ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getText());
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getBoolean("isInterADShow", false));
        ad.get().finish(); ad.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed[0]);
        assertFalse(app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getBoolean("isInterADShow", true));
        assertEquals(2, loaded.size());

        // native
        List<NativeAd> ads = new ArrayList<>();
        NativeAdHelper.loadNativeAd(host, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, (kotlin.jvm.functions.Function1<NativeAd, Unit>) a -> { ads.add(a); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ads.size());
        System.out.println("native: " + ads.get(0).getHeadline() + " / " + ads.get(0).getBody());
        FrameLayout frame = new FrameLayout(host);
        new NativeAdPair(ads.get(0)).populate(host, R.layout.home_native_ad_newlayout, frame);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, frame.getChildCount());
        TextView headline = frame.findViewById(R.id.ad_headline);
        assertEquals(ads.get(0).getHeadline(), headline.getText().toString());
        FrameLayout frame2 = new FrameLayout(host);
        new NativeAdArgs(R.layout.home_native_ad_newlayout, null, host, frame2).onNativeAdLoaded(ads.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, frame2.getChildCount());
        assertEquals("ad_impr_native_AM", FirebaseAnalytics.getInstance(host).events.get(FirebaseAnalytics.getInstance(host).events.size() - 1).name);
    }
}
