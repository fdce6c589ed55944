/*
 * Constructing it starts billing at once for a single product, the remove-ads id. Prices and
 * purchase reports reach the listener later, from billing callbacks.
 */
package billing;

import android.content.Context;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import java.util.Collections;

import app.billing.BillingService;

/**
 * The app's billing entry: connects to Play Billing for the remove-ads product
 * (R.string.remove_ads_key) and reports to the given listener. Purchases go through
 * getConnector().purchase(activity, productId).
 */
public final class BillingHelper {
    private final BillingService connector;

    public BillingHelper(Context context, BillingEventListener listener) {
        // singletonList fixes the product list at exactly one id.
        connector = new BillingService(context, Collections.singletonList(context.getString(R.string.remove_ads_key)), listener);
        // Started in the constructor, so a helper is connecting as soon as it exists.
        connector.start();
    }

    public BillingService getConnector() {
        return connector;
    }
}
