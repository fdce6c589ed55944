/*
 * onPricesUpdated gets one map per successful query; the other two callbacks get one call per
 * product id in a purchase.
 */
package billing;

import java.util.Map;

/**
 * What BillingHelper reports: the prices it learned (by product id), a purchase found already
 * owned at start, and a new purchase once acknowledged.
 */
public interface BillingEventListener {
    void onPricesUpdated(Map<String, PriceData> prices);

    void onProductRestored(PurchaseData purchase);

    void onPurchaseAcknowledged(PurchaseData purchase);
}
