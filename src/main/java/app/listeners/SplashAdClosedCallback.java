package app.listeners;

import android.util.Log;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.Splash_Screen;

/**
 * Runs when the splash interstitial closes. It marks the ad as completed and drops the reference,
 * so the update listener no longer sees a loaded ad.
 */
public final class SplashAdClosedCallback extends u8.g_2 implements t8.a_2 {
    public final Splash_Screen splashScreen;

    public SplashAdClosedCallback(Splash_Screen splashScreen) {
        super(0);
        this.splashScreen = splashScreen;
    }

    @Override
    public final Object a() {
        Splash_Screen splashScreen = this.splashScreen;
        splashScreen.adCompleted = true;
        splashScreen.interAd = null;
        Log.d("TAG1", "Ad_Closed: ");
        return l8.i_2.a;
    }
}
