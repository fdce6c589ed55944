/*
 * Drives the remove-ads purchase through the BillingClient test hooks and MainActivity. A grant
 * sets the premium and "isOutside" flags, makes isAdFree true, and finishes the current
 * MainActivity after starting a new one, whose remove-ads button is then hidden. Only the
 * remove-ads product grants, and a purchase made when no flow on the screen is waiting is granted
 * only when billing starts again.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import billing.BillingKt;
import prefs.PrefsManager;

/** The remove-ads purchase through BillingHelper, PurchaseListener and the premium flag. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String removeAds = app.getString(R.string.remove_ads_key);

    @Before
    public void reset() {
        // Purchases are cleared before each test, so a product bought in one test cannot grant in
        // another.
        BillingClient.clearPurchases();
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Finishing, having started a new MainActivity (among the intents it started, such as the permission request). */
    private static boolean restarted(MainActivity main) {
        // Drains every started intent and skips those without a component or for other screens. It
        // reports the finishing state only once a MainActivity start is found.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()))
                return main.isFinishing();
        return false;
    }

    @Test
    public void removeAdsIsUnpaidUntilBoughtThenGrantsAndRestarts() {
        MainActivity main = startMain();
        // Clicking only starts the purchase flow. Without a completed purchase nothing is granted
        // and the screen stays.
        main.findViewById(R.id.remove_ads_btn_id).performClick();
        assertFalse(BillingKt.isAdFree(app));
        assertFalse(main.isFinishing());

        // Marking the product bought while the click's flow waits grants at once.
        BillingClient.markBought(removeAds);
        assertTrue(BillingKt.isAdFree(app));
        assertTrue(PrefsManager.getInstance(app).isFlagEnabled(app.getString(R.string.is_premium)));
        assertTrue(PrefsManager.getInstance(app).isFlagEnabled("isOutside"));
        assertTrue(restarted(main));
        // A fresh MainActivity hides the remove-ads button once the app is ad-free.
        assertEquals(View.GONE, startMain().findViewById(R.id.remove_ads_btn_id).getVisibility());
    }

    /** Only the remove-ads product grants; one paid before start is granted once billing starts. */
    @Test
    public void onlyRemoveAdsGrantsAndOwnedOneIsGrantedAtStart() {
        // Bought before start, but a different product: no grant, and the button stays visible.
        BillingClient.markBought("other_product");
        MainActivity main = startMain();
        assertFalse(BillingKt.isAdFree(app));
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.remove_ads_btn_id).getVisibility());

        // Paid while no purchase flow of this screen waits: nothing until billing starts again.
        BillingClient.markBought(removeAds);
        assertFalse(BillingKt.isAdFree(app));
        // Starting billing again finds the owned remove-ads product, grants it and restarts the
        // screen.
        MainActivity next = startMain();
        assertTrue(BillingKt.isAdFree(app));
        assertTrue(restarted(next));
    }
}
