/*
 * Checks SettingScreen's rows and the screens they open, the remove-ads purchase on
 * SubscriptionScreen, row visibility driven by PrefsManager flags, and the back-button rating
 * dialog. click() performs a click and pops the next started intent, so null means the click
 * started nothing. Rated exits are counted from FirebaseAnalytics' recorded events against a
 * baseline read at the start of the test.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.DirectionScreen;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SubscriptionScreen;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import billing.BillingKt;
import prefs.PrefsManager;
import rating.RatingBarBase;

/** The settings screen, its rows, the screens they open and its exit-rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        BillingClient.clearPurchases();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Screens under test are opened with null; screens reached from a row are opened with the
        // intent that row sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Only for explicit intents; an implicit one has no component and would throw here.
        return intent.getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensAndRemoveAdsIsBoughtThere() {
        SettingScreen settings = open(SettingScreen.class, null);
        Intent subscription = click(settings, R.id.remove_ads_layout);
        assertEquals(SubscriptionScreen.class.getName(), target(subscription));
        Intent direction = click(settings, R.id.how_use_layout);
        assertEquals(DirectionScreen.class.getName(), target(direction));
        // The rate-us row starts nothing from this screen.
        assertNull(click(settings, R.id.rate_us_layout));
        Intent share = click(settings, R.id.share_app_layout);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends text ending in the store link for this package; more apps and privacy open
        // VIEW links.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        Intent more = click(settings, R.id.more_apps_layout);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("play.google.com", more.getData().getHost());
        Intent privacy = click(settings, R.id.privacy_policy_layout);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().contains("privacy"));

        // The buy button stays unpaid until the store is paid; then premium is set and the app reopens.
        SubscriptionScreen sub = open(SubscriptionScreen.class, subscription);
        assertEquals(app.getString(R.string.remove_ads_key), ((TextView) sub.findViewById(R.id.subscription_product)).getText().toString());
        // Clicking buy alone starts nothing and leaves the app unpaid. Only markBought flips
        // isAdFree, and the screen then reopens MainActivity and finishes without a further click.
        assertNull(click(sub, R.id.subscription_buy));
        assertFalse(BillingKt.isAdFree(app));
        BillingClient.markBought(app.getString(R.string.remove_ads_key));
        assertTrue(BillingKt.isAdFree(app));
        assertEquals(MainActivity.class.getName(), target(shadowOf(sub).getNextStartedActivity()));
        assertTrue(sub.isFinishing());

        DirectionScreen how = open(DirectionScreen.class, direction);
        how.findViewById(R.id.direction_back).performClick();
        assertTrue(how.isFinishing());
        settings.findViewById(R.id.setting_back_img).performClick();
        assertTrue(settings.isFinishing());
    }

    /** Rows hidden by the ad-free and rated flags (at start and on return), store-less more-apps, other listeners. */
    @Test
    public void rowsFollowFlagsAndFallbacks() {
        ActivityController<SettingScreen> controller = Robolectric.buildActivity(SettingScreen.class).setup();
        SettingScreen settings = controller.get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.remove_ads_layout).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rate_us_layout).getVisibility());
        // Rated meanwhile on the main screen's exit dialog: the row hides on return.
        PrefsManager.getInstance(app).enableFlag("exit_rating_done");
        // Pause and resume are enough to hide the row, so its visibility is checked again on
        // resume and not only at creation.
        controller.pause().resume();
        assertEquals(View.GONE, settings.findViewById(R.id.rate_us_layout).getVisibility());

        PrefsManager.getInstance(app).enableFlag(app.getString(R.string.is_premium));
        // A screen created with is_premium set starts with both rows gone.
        SettingScreen adFree = open(SettingScreen.class, null);
        assertEquals(View.GONE, adFree.findViewById(R.id.remove_ads_layout).getVisibility());
        assertEquals(View.GONE, adFree.findViewById(R.id.rate_us_layout).getVisibility());

        // With no app for the store link a toast is shown instead.
        shadowOf(app).checkActivities(true);
        assertNull(click(adFree, R.id.more_apps_layout));
        assertEquals("Can't Connect to Google Play!", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);
    }

    private static SettingScreen exitDialog(boolean afterIntro) {
        SettingScreen settings = open(SettingScreen.class, null);
        settings.onBackPressed();
        // Without idling, the dialog is still in its intro. Two seconds of looper time is enough
        // for the intro to end, after which the rating bar shows and the intro animation view is
        // gone.
        if (afterIntro)
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return settings;
    }

    private static RatingBarBase bar(SettingScreen settings) {
        return settings.dialog.findViewById(R.id.ratingBar1exit);
    }

    private long ratedEvents() {
        // Counts only the events named exit_rating_done among all recorded ones.
        return FirebaseAnalytics.getInstance(app).events.stream().filter(e -> e.name.equals("exit_rating_done")).count();
    }

    private static void confirm(SettingScreen settings) {
        // The same button confirms whatever rating the bar holds at that moment.
        settings.dialog.findViewById(R.id.btn_rateUs_feedback_id).performClick();
    }

    /** Back's exit dialog: zero during the intro exits unlogged; five after it opens the store; 1-4 log and exit; cancel. */
    @Test
    public void exitDialogActsOnTheRating() {
        long logged = ratedEvents();
        SettingScreen zero = exitDialog(false);
        assertTrue(zero.dialog.isShowing());
        // The bar is hidden during the intro. Confirming then closes both the dialog and the
        // screen without adding an event.
        assertEquals(View.GONE, bar(zero).getVisibility());
        confirm(zero);
        assertTrue(zero.isFinishing());
        assertFalse(zero.dialog.isShowing());
        assertEquals(logged, ratedEvents());

        SettingScreen five = exitDialog(true);
        assertEquals(View.VISIBLE, bar(five).getVisibility());
        assertEquals(View.GONE, five.dialog.findViewById(R.id.animation_views_exit).getVisibility());
        // After the intro the bar holds 5. Confirming opens the store page and keeps the screen
        // open, logging one event.
        assertEquals(5f, bar(five).getRating(), 0f);
        confirm(five);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(five).getNextStartedActivity().getDataString());
        assertFalse(five.dialog.isShowing());
        assertFalse(five.isFinishing());
        assertEquals(logged + 1, ratedEvents());

        SettingScreen low = exitDialog(true);
        // A rating of 3 exits without starting anything and still logs an event.
        bar(low).setRating(3f);
        confirm(low);
        assertTrue(low.isFinishing());
        assertNull(shadowOf(low).getNextStartedActivity());
        assertEquals(logged + 2, ratedEvents());

        SettingScreen cancel = exitDialog(true);
        // Cancel only dismisses the dialog; the screen stays.
        cancel.dialog.findViewById(R.id.setting_exit_cancel).performClick();
        assertFalse(cancel.dialog.isShowing());
        assertFalse(cancel.isFinishing());
    }
}
