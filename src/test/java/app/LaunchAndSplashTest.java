/*
 * Drives LouncherScreen, Splash_Screen and TestActivity under Robolectric and checks which screen
 * each one starts by popping the application's queue of started intents through next().
 * Connectivity is cut by clearing the active network, and the ad-free path is chosen by setting
 * the is_premium flag in PrefsManager. Both settings stay in force for the rest of a test, so the
 * order of cases inside a test matters.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LouncherScreen;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.Splash_Screen;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.TestActivity;
import com.google.android.gms.ads.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import prefs.PrefsManager;

/** Launch, splash and TestActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndSplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Consumes one intent per call and returns null once the queue is empty, so an
     * assertNull(next()) that follows proves exactly one screen was started.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String name(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * With no active network info the app sees no connection; until this is called the shadow
     * reports a network, which the first launcher case relies on.
     */
    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void launcherOpensSplashOnlineElseMain() {
        LouncherScreen online = Robolectric.buildActivity(LouncherScreen.class).setup().get();
        assertEquals(Splash_Screen.class.getName(), name(next()));
        assertNull(next());
        assertTrue(online.isFinishing());
        offline();
        LouncherScreen off = Robolectric.buildActivity(LouncherScreen.class).setup().get();
        assertEquals(MainActivity.class.getName(), name(next()));
        assertTrue(off.isFinishing());
    }

    @Test
    public void splashShowsAdThenOpensMain() {
        // Read before setup so that the elapsed-time check below counts all the clock time that
        // setup's idling advanced.
        long start = SystemClock.uptimeMillis();
        ActivityController<Splash_Screen> c = Robolectric.buildActivity(Splash_Screen.class).setup();
        Splash_Screen s = c.get();
        // The interstitial loaded: the wait is paused and, after the 3 s timer that setup's idling
        // runs out, the ad is shown instead of the main screen.
        assertTrue(s.progressAnimator.isPaused());
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        Intent ad = next();
        assertEquals(AdActivity.class.getName(), name(ad));
        assertNull(next());
        // Pausing and stopping the splash mimics the ad covering it; the ad is then built from the
        // very intent the splash sent.
        c.pause().stop();
        ActivityController<AdActivity> a = Robolectric.buildActivity(AdActivity.class, ad).setup();
        a.get().onBackPressed();
        a.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // Closing the ad starts nothing by itself; the main screen opens only once the splash is
        // brought back to the front.
        assertNull(next());
        c.restart().resume().postResume();
        assertEquals(MainActivity.class.getName(), name(next()));
        assertTrue(s.isFinishing());
    }

    @Test
    public void splashTimeoutBackAndSkips() {
        // No ad yet: back is ignored, and the 12 s wait running out opens the main screen.
        ActivityController<Splash_Screen> c = Robolectric.buildActivity(Splash_Screen.class).create();
        Splash_Screen s = c.get();
        // The wait lasts 12000 ms; ending the animator jumps it to its finish at once instead of
        // idling that long.
        assertEquals(12000, s.progressAnimator.getDuration());
        s.onBackPressed();
        assertFalse(s.isFinishing());
        assertNull(next());
        s.progressAnimator.end();
        assertEquals(MainActivity.class.getName(), name(next()));
        assertTrue(s.isFinishing());
        // Ad-free, or offline: no wait and no ad, straight to the main screen.
        PrefsManager.getInstance(app).enableFlag(app.getString(R.string.is_premium));
        Splash_Screen free = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // A null animator shows that the wait is never built on the ad-free path.
        assertNull(free.progressAnimator);
        assertEquals(MainActivity.class.getName(), name(next()));
        assertNull(next());
        offline();
        Splash_Screen off = Robolectric.buildActivity(Splash_Screen.class).create().get();
        assertNull(off.progressAnimator);
        assertEquals(MainActivity.class.getName(), name(next()));
    }

    @Test
    public void testActivityOpensMainAfterThreeSeconds() {
        long created = SystemClock.uptimeMillis();
        TestActivity t = Robolectric.buildActivity(TestActivity.class).setup().get();
        // setup() itself moves the clock a little; wait up to 1 ms before the 3 s mark.
        ShadowLooper.idleMainLooper(created + 2999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(next());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), name(next()));
        assertTrue(t.isFinishing());
    }
}
