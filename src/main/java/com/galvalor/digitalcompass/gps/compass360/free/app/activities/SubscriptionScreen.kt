/*
 * Reads the product id from a string resource and shows it, then reacts to BillingHelper's events.
 * Price updates fill the price view, and an acknowledged purchase of this product ends the flow.
 * billingHelper is created in onCreate before the buy button is wired, so a tap always finds it.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import billing.BillingEventListener
import billing.BillingHelper
import billing.PriceData
import billing.PurchaseData

import com.galvalor.digitalcompass.gps.compass360.free.app.R

import prefs.PrefsManager

/**
 * The remove-ads offer: the product, its price once the store gives one, and a buy button that
 * starts the purchase through BillingHelper. An acknowledged purchase sets the premium flag and
 * reopens the app, as PurchaseListener does for MainActivity.
 */
class SubscriptionScreen : AppCompatActivity(), BillingEventListener {
    private lateinit var productId: String
    private lateinit var billingHelper: BillingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_screen)

        productId = getString(R.string.remove_ads_key)
        findViewById<TextView>(R.id.subscription_product).text = productId

        findViewById<Button>(R.id.subscription_back).setOnClickListener {
            finish()
        }

        // This activity serves the helper both as its context and as its event listener.
        billingHelper = BillingHelper(this, this)

        findViewById<Button>(R.id.subscription_buy).setOnClickListener {
            billingHelper.connector.purchase(this, productId)
        }
    }

    override fun onPricesUpdated(prices: Map<String, PriceData>) {
        // A price map without this product leaves the price view unchanged.
        val price = prices[productId] ?: return
        findViewById<TextView>(R.id.subscription_price).text = price.formattedPrice
    }

    /**
     * Restored purchases get no handling on this screen.
     */
    override fun onProductRestored(purchase: PurchaseData) {}

    override fun onPurchaseAcknowledged(purchase: PurchaseData) {
        // Acknowledgements for other products are ignored.
        if (purchase.productId != productId) return
        PrefsManager.getInstance(this).enableFlag(getString(R.string.is_premium))
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity closes the activities below this one in the task, so back does not return
        // to the offer.
        finishAffinity()
    }
}
