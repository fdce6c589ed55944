/*
 * Runs when a native ad has loaded. It wraps the ad in a NativeAdPair, fills the home native-ad
 * layout into the home_nativeAd_new view, and then asks MyApplication to preload the next home
 * native ad.
 */
package app.listeners

import com.dev.bytes.adsmanager.NativeAdPair
import com.google.android.gms.ads.nativead.NativeAd
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication
import com.galvalor.digitalcompass.gps.compass360.free.app.R
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity

class NativeAdLoadCallback(private val nativeAdHost: MainActivity, private val mainActivity: MainActivity) :
    (NativeAd) -> Unit {
    override fun invoke(nativeAd: NativeAd) {
        val pair = NativeAdPair(nativeAd)
        pair.populate(nativeAdHost, R.layout.home_native_ad_newlayout, mainActivity.findViewById(R.id.home_nativeAd_new))
        MyApplication.preloadHomeNativeAd(mainActivity.application as MyApplication, null, 1, null)
    }
}
