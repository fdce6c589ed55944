package com.dev.bytes.adsmanager

import android.content.Context
import androidx.annotation.Keep
import billing.isAdFree
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
data class InterAdPair(var interAM: InterstitialAd? = null) {

    val isLoaded: Boolean
        get() = interAM != null

    /**
     * Shows the interstitial ad, unless [checkThresholdDelay] is set and the delay has not passed yet.
     * @return `true` if an ad is loaded and `isAdFree` returns `false`, otherwise `false`
     */
    fun showAd(
        context: Context,
        checkThresholdDelay: Boolean = false
    ): Boolean {
        // Returns false without doing anything while isAdFree holds, or when no ad is loaded.
        if (isAdFree(context) || interAM == null)
            return false

        // When the delay check is requested and still running, the ad is not shown, yet true is
        // returned.
        if (!checkThresholdDelay || InterDelayTimer.isDelaySpent())
            interAM?.show(null)

        return true
    }

}
