/* Stand-in for Google Play Billing (com.android.billingclient): the store answers unpaid. */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> details);
}
