/*
 * Runs the ad flows against the real application object under Robolectric. load requests a splash
 * interstitial whose callbacks fill loaded and count shown and dismissed. Showing starts
 * AdActivity, and close dismisses it, which can trigger a reload. The main looper must be idled
 * after each load, show or close before callbacks are visible. Remote config values gate loading
 * and are reset after every test, and the premium flag in PrefsManager turns on ad-free mode, in
 * which nothing loads or shows.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterAdsManagerKt;
import com.dev.bytes.adsmanager.NativeAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.Splash_Screen;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.internal.StandInAdService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ads2.InterstitialAdListener;
import ads2.InterstitialShowCallback;
import ads2.NativeAdArgs;
import ads2.NativeAdHelper;
import kotlin.Unit;
import prefs.PrefsManager;

/** Interstitial, native and app-open ads. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final List<InterAdPair> loaded = new ArrayList<>();
    private int dismissed;
    private int shown;

    @After
    public void resetRemoteConfig() {
        // Clears both the activated values and the defaults, so a flag case cannot leak into the
        // next test.
        FirebaseRemoteConfig.getInstance().activate(Collections.emptyMap());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    private void load(boolean preCache, String flag) {
        // The callbacks collect the loaded pair and count dismissals and shows. flag names a
        // remote config key that gates the load, and null means no gate.
        InterAdsManagerKt.loadInterstitialAd(app, ADUnitPlacements.SPLASH_INTER_AD, preCache,
                p -> { loaded.add(p); return Unit.INSTANCE; }, null,
                () -> { dismissed++; return Unit.INSTANCE; }, () -> { shown++; return Unit.INSTANCE; }, null, flag);
        // Load results arrive on the main looper, so the lists are empty until it runs.
        ShadowLooper.idleMainLooper();
    }

    private Intent nextAd() {
        Intent i = shadowOf(app).getNextStartedActivity();
        // Reading the class name only when the intent exists turns a missing start into an
        // assertion failure instead of a NullPointerException.
        assertEquals(AdActivity.class.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /**
     * Back press, then the full teardown and a looper idle, so the dismissal callback and any
     * reload run before the test asserts.
     */
    private static void close(ActivityController<AdActivity> c) {
        c.get().onBackPressed();
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    private SharedPreferences prefs() {
        // Default preference file name, the package name plus "_preferences", where isInterADShow
        // is kept.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    private static boolean appOpen(Intent i) {
        // Looks up the ad by the intent's ad id (default 0) and recognises an app-open ad by its
        // text.
        return i != null && StandInAdService.find(i.getIntExtra(AdActivity.EXTRA_AD_ID, 0)).getText().startsWith("App open ad");
    }

    private void makeAdFree() {
        // Setting the premium flag is what makes the app ad-free in these flows.
        PrefsManager.getInstance(app).enableFlag(app.getString(R.string.is_premium));
    }

    @Test
    public void interstitialLoadShowCloseThenReload() {
        load(true, null);
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).showAd(app, false));
        ActivityController<AdActivity> c = Robolectric.buildActivity(AdActivity.class, nextAd()).setup();
        assertEquals(1, shown);
        // isInterADShow is true while the interstitial is on screen and false after it closes.
        assertTrue(prefs().getBoolean("isInterADShow", false));
        close(c);
        assertEquals(1, dismissed);
        assertFalse(prefs().getBoolean("isInterADShow", true));
        // The reload on dismiss comes from preCache being true in load.
        assertEquals("reloaded on dismiss", 2, loaded.size());
    }

    @Test
    public void interstitialFlagDelayFailedShowAndAdFree() {
        Map<String, String> none = Collections.emptyMap();
        // Each row holds the activated value, the default value and the expected number of loads.
        // An activated "false" overrides a default "true". "junk" over a default "true" still
        // loads. "on" over "false" loads. A default of "junk" alone does not load.
        String[][] cases = {{null, null, "0"}, {null, "true", "1"}, {"false", "true", "0"},
                {"junk", "true", "1"}, {"on", "false", "1"}, {null, "junk", "0"}};
        for (String[] c : cases) {
            loaded.clear();
            FirebaseRemoteConfig.getInstance().activate(c[0] == null ? none : Map.of("inter_flag", c[0]));
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(c[1] == null ? Map.of() : Map.<String, Object>of("inter_flag", c[1]));
            load(false, "inter_flag");
            assertEquals(c[0] + "/" + c[1], Integer.parseInt(c[2]), loaded.size());
        }
        // The delay timer: a second show within 30 s is skipped, yet reported as shown.
        load(false, null);
        InterAdPair pair = loaded.get(0);
        // Advances the clock past 30 s before the first show, so the delay window is not in effect
        // yet.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(pair.showAd(app, true));
        nextAd();
        // Within 30 s of the last show, showAd returns true but starts nothing.
        assertTrue(pair.showAd(app, true));
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(pair.showAd(app, true));
        nextAd();
        // A failed show reloads only when preCache was asked for.
        loaded.clear();
        // With preCache false a failed show reloads nothing. The second callback, with preCache
        // true, adds one pair once the looper runs.
        new InterstitialShowCallback(null, false, app, ADUnitPlacements.SPLASH_INTER_AD, p -> Unit.INSTANCE, null)
                .onAdFailedToShowFullScreenContent(null);
        new InterstitialShowCallback(null, true, app, ADUnitPlacements.SPLASH_INTER_AD,
                p -> { loaded.add(p); return Unit.INSTANCE; }, null).onAdFailedToShowFullScreenContent(null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, loaded.size());
        // Ad-free: nothing loads and a loaded ad no longer shows.
        makeAdFree();
        // Ad-free: load adds nothing, so loaded stays at 1, and the pair loaded earlier now
        // refuses to show.
        load(true, null);
        assertEquals(1, loaded.size());
        assertFalse(pair.showAd(app, false));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nativePreloadsFillAppAndScreenSlot() {
        // Lets the application's native preloads finish, so all five native ad fields are set.
        ShadowLooper.idleMainLooper();
        assertNotNull(app.homeNativeAd);
        assertNotNull(app.introNativeAd);
        assertNotNull(app.exitNativeAd);
        assertNotNull(app.resultNativeAd);
        assertNotNull(app.languageNativeAd);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameLayout slot = a.findViewById(R.id.home_nativeAd_new);
        assertEquals(View.VISIBLE, slot.getVisibility());
        TextView headline = slot.findViewById(R.id.ad_headline);
        // The headline text comes from the preloaded native ad shown in the home slot.
        assertTrue(headline.getText().toString().startsWith("Ad "));
    }

    @Test
    public void nativeImpressionFailureAndAdFree() {
        ShadowLooper.idleMainLooper();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout box = new FrameLayout(a);
        a.addContentView(box, new FrameLayout.LayoutParams(100, 100));
        // Records the event count first, so exactly one new analytics event can be checked.
        int before = FirebaseAnalytics.getInstance(a).events.size();
        // Inflates the given layout into box as its only child, makes it visible and logs a native
        // impression event.
        new NativeAdArgs(R.layout.home_native_ad_newlayout, null, a, box).onNativeAdLoaded(app.exitNativeAd);
        ShadowLooper.idleMainLooper();
        assertEquals(1, box.getChildCount());
        assertEquals(View.VISIBLE, box.getVisibility());
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(a).events;
        assertEquals(before + 1, events.size());
        assertEquals("ad_impr_native_AM", events.get(before).name);

        int[] failed = {0};
        // A failed load calls the failure callback once, hides the box and removes its children.
        new InterstitialAdListener(ADUnitPlacements.MM_NATIVE_AD, () -> { failed[0]++; return Unit.INSTANCE; }, box)
                .onAdFailedToLoad(null);
        assertEquals(1, failed[0]);
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(0, box.getChildCount());

        makeAdFree();
        // With the field cleared and ad-free on, neither a new load nor populate puts anything in
        // place.
        app.homeNativeAd = null;
        NativeAdHelper.loadNativeAd(app, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, null);
        new NativeAdPair(app.exitNativeAd).populate(a, R.layout.home_native_ad_newlayout, box);
        ShadowLooper.idleMainLooper();
        assertNull(app.homeNativeAd);
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void appOpenShowsOnForegroundNotOverSplash() {
        ShadowLooper.idleMainLooper();
        ActivityController<Splash_Screen> s = Robolectric.buildActivity(Splash_Screen.class).setup();
        // Launching the splash screen starts no app-open ad.
        assertFalse(appOpen(shadowOf(s.get()).getNextStartedActivity()));
        s.pause().stop();
        ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class).setup();
        // Coming to the foreground with MainActivity starts the app-open ad.
        Intent ad = shadowOf(m.get()).getNextStartedActivity();
        assertTrue(appOpen(ad));
        close(Robolectric.buildActivity(AdActivity.class, ad).setup());
        // Back from the background: the ad reloaded on dismiss shows again; ad-free shows none.
        m.pause().stop().restart().resume();
        Intent again = shadowOf(m.get()).getNextStartedActivity();
        assertTrue(appOpen(again));
        close(Robolectric.buildActivity(AdActivity.class, again).setup());
        makeAdFree();
        // Clears earlier started intents, so only a start caused by the last resume would count.
        shadowOf(m.get()).clearNextStartedActivities();
        m.pause().stop().restart().resume();
        assertNull(shadowOf(m.get()).getNextStartedActivity());
    }
}
