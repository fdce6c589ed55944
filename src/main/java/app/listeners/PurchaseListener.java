/*
 * Receives billing events for the main screen. Price updates and restored products are only
 * logged. An acknowledged purchase is matched against the remove_ads_key string. On a match, the
 * premium flag and the "isOutside" flag are enabled in PrefsManager and the app restarts at a
 * fresh MainActivity; any other product is only logged.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import java.util.Map;
import java.util.Objects;

import ads.AppUtils;
import billing.BillingEventListener;
import billing.PriceData;
import billing.PurchaseData;
import logging.Logger;
import prefs.PrefsManager;

public final class PurchaseListener implements BillingEventListener
{
    public final MainActivity activity;

    public PurchaseListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPricesUpdated(Map<String, PriceData> p) {
        Log.d("purchaseInfo", "onPricesUpdated: ");
    }

    @Override
    public final void onProductRestored(PurchaseData purchase) {
        Log.d("onProductRestored", "onProductRestored: ");
    }

    @Override
    public final void onPurchaseAcknowledged(PurchaseData purchase) {
        MainActivity self = this.activity;

        // The acknowledged purchase's product id is compared with this app's own remove-ads
        // product id resource.
        String productId = purchase.productId;
        Context $this$getFullInAppKey$iv = self;

        AppUtils.throwIfNullParameter($this$getFullInAppKey$iv, "<this>");
        String key = $this$getFullInAppKey$iv.getString(com.galvalor.digitalcompass.gps.compass360.free.app.R.string.remove_ads_key);

        AppUtils.requireNonNullNamed(key, "getString(com.dev.bytes.R.string.remove_ads_key)");
        if (AppUtils.equalsNullSafe(productId, key)){
            Logger.log("getFullInAppKey -> onPurchaseAcknowledged");

            MainActivity activity = self;
            Objects.requireNonNull(activity);

            PrefsManager
                    .getInstance(activity)
                    .enableFlag(activity.getString(com.galvalor.digitalcompass.gps.compass360.free.app.R.string.is_premium));

            PrefsManager
                    .getInstance(activity)
                    .enableFlag("isOutside");

            // The new MainActivity is started before finishAffinity closes the current activities,
            // so the app reopens with the premium flags already saved.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finishAffinity();
        } else {

            Logger.log("else -> onPurchaseAcknowledged");
        }

    }

}
