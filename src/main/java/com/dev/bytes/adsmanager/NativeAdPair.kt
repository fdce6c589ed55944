/*
 * Wraps an optional loaded native ad and places it in a parent frame. Nothing happens when
 * isAdFree reports true or no ad is held. Otherwise the layout is inflated through NativeAdHelper,
 * and the binding and view swap are posted to the parent's message queue, so they run after
 * populate returns.
 */
package com.dev.bytes.adsmanager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import billing.isAdFree
import com.google.android.gms.ads.nativead.NativeAd
import ads2.NativeAdHelper

@Keep
data class NativeAdPair(var nativeAM: NativeAd? = null) {

    val isLoaded: Boolean
        get() = nativeAM != null

    fun populate(context: Context, @LayoutRes adLayout: Int, parentView: FrameLayout?) {
        if (isAdFree(context) || nativeAM == null) {
            return
        }

        val layout = NativeAdHelper.inflateAdView(context, adLayout) ?: return

        if (parentView != null) {
            parentView.post {
                parentView.removeAllViews()
                NativeAdHelper.bindNativeAd(nativeAM!!, layout)
                parentView.addView(layout)
                parentView.visibility = View.VISIBLE
            }
        }
    }

}
