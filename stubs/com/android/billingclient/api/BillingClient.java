/*
 * Stand-in for Google Play Billing's BillingClient. The store it talks to is this process: it
 * knows every product asked for but no price, and nothing is owned. A launched purchase stays
 * pending until a test calls markBought(productId); only then is the product owned and the
 * launching client's PurchasesUpdatedListener told.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    /** Products bought through markBought, by id. */
    private static final Map<String, Purchase> owned = new HashMap<>();
    /** Purchase flows waiting for payment: product id -> the client that launched it. */
    private static final Map<String, BillingClient> pending = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored, unlike Play Billing, which needs it to bind the store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * The test's own call that pays for a product: it becomes owned, and a flow waiting for it
     * completes.
     */
    public static synchronized void markBought(String productId) {
        // The token is built here, so the first product bought, say "a", gets "token-a-1".
        Purchase purchase = new Purchase(productId, "token-" + productId + "-" + (owned.size() + 1));
        owned.put(productId, purchase);
        BillingClient client = pending.remove(productId);
        if (client != null && client.listener != null) {
            client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
        }
    }

    /** Test reset: nothing owned, no flow pending. */
    public static synchronized void clearPurchases() {
        owned.clear();
        pending.clear();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Connects at once and answers on the caller's thread; onBillingServiceDisconnected is
        // never called here.
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR);
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        synchronized (BillingClient.class) {
            if (owned.containsKey(productId)) {
                return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED);
            }
            // No purchase screen opens, and a second launch for the same product replaces the
            // waiting client.
            pending.put(productId, this);
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_UNAVAILABLE;
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned.values()) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(code));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Answers even before startConnection, where Play Billing reports a disconnected service.
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = new ArrayList<>(owned.values());
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
