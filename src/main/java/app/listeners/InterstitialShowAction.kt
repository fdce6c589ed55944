/*
 * Shows the held interstitial ad on the splash screen when invoked, and opens the main screen
 * straight away whenever showAd returns false.
 */
package app.listeners

import android.util.Log
import com.dev.bytes.adsmanager.InterAdPair
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.Splash_Screen

class InterstitialShowAction(private val pair: InterAdPair, private val screen: Splash_Screen) :
    () -> Unit {
    override fun invoke() {
        if (!pair.showAd(screen)) {
            Log.d("TAG1", "Show Add false: ")
            screen.startMainScreen()
        }
    }
}
