/*
 * Drives one Play Billing client for a fixed list of in-app product ids. start runs setup and,
 * only if the client is then ready, loads product details and restores owned purchases. Loading
 * the details fills the productDetails map that purchase depends on and produces the price report.
 * Purchases from onPurchasesUpdated, or found unacknowledged at restore, go through acknowledge.
 * The listener hears of them only after the store confirms.
 */
package app.billing

import android.app.Activity
import android.content.Context
import billing.BillingEventListener
import billing.PriceData
import billing.PurchaseData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The connection to Play Billing for a list of in-app products. Once setup has finished it reads
 * their prices and the purchases already owned; a new purchase is acknowledged before the
 * listener hears of it.
 */
class BillingService(
    context: Context,
    private val productIds: List<String>,
    private val listener: BillingEventListener
) : PurchasesUpdatedListener {
    /**
     * The application context keeps the client from holding an activity; purchase updates come
     * back to this object's onPurchasesUpdated.
     */
    private val client: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    /**
     * Filled only in queryPrices' callback and read by purchase, so a product can be bought only
     * after its details have arrived.
     */
    private val productDetails = HashMap<String, ProductDetails>()

    /** Starts the connection; prices and owned purchases are read once it is ready. */
    fun start() {
        // Unconfined starts in the caller's thread and continues in whichever thread resumes the
        // coroutine, here the billing setup callback.
        CoroutineScope(Dispatchers.Unconfined).launch {
            initBilling()
            // If setup failed, the client is not ready and neither query runs.
            if (client.isReady) {
                queryPrices()
                restorePurchases()
            }
        }
    }

    /** Suspends until the billing client reports that its setup has finished. */
    suspend fun awaitSetup(): BillingResult = suspendCancellableCoroutine { continuation ->
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // isActive prevents resuming a cancelled coroutine, or resuming a second time if
                // setup finishes again.
                if (continuation.isActive) continuation.resume(result)
            }

            // Only setup completion resumes the waiting coroutine; a disconnect is not reported to
            // it.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Opens the store's purchase flow for a product whose details are known; else does nothing. */
    fun purchase(activity: Activity, productId: String) {
        // An unknown id, or details not yet loaded, returns without launching anything.
        val details = productDetails[productId] ?: return
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .build()
        // The purchase outcome arrives later through onPurchasesUpdated, not from this call.
        client.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Any non-OK code, such as the user cancelling, drops the update without telling the
        // listener.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        purchases?.forEach { acknowledge(it) }
    }

    private fun queryPrices() {
        // One query entry per configured id, all typed INAPP, so subscriptions are never looked
        // up.
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        client.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            val prices = HashMap<String, PriceData>()
            for (details in detailsList) {
                // Details are cached even without a one-time offer, so such a product is missing
                // from prices but purchase still accepts it.
                productDetails[details.productId] = details
                val offer = details.oneTimePurchaseOfferDetails ?: continue
                prices[details.productId] = PriceData(offer.formattedPrice)
            }
            // Called once per successful query. One remove-ads id with an offer gives a one-entry
            // map; products without offers give an empty one.
            listener.onPricesUpdated(prices)
        }
    }

    private fun restorePurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            for (purchase in purchases) {
                // Pending and unspecified purchases are skipped; only completed ones are restored
                // or acknowledged.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                if (purchase.isAcknowledged) {
                    // Acknowledged purchases are reported as restored, with one call per product
                    // id in the purchase.
                    purchase.products.forEach { listener.onProductRestored(PurchaseData(it)) }
                } else {
                    // An owned but unacknowledged purchase is acknowledged now, so the listener
                    // gets onPurchaseAcknowledged rather than onProductRestored.
                    acknowledge(purchase)
                }
            }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        // Checked again here because onPurchasesUpdated passes every purchase through, pending
        // ones included.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // On a failed acknowledgement nothing is reported, and the purchase stays unacknowledged
        // until a later restore finds it.
        client.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // One callback per product id in the purchase, only after the store confirms.
                purchase.products.forEach { listener.onPurchaseAcknowledged(PurchaseData(it)) }
            }
        }
    }
}
