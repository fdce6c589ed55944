package app.listeners;

import android.util.Log;

import com.dev.bytes.adsmanager.InterAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.Splash_Screen;

import ads.o8_2;

/**
 * Stores the loaded interstitial on the splash screen. SplashAnimatorUpdateListener checks that
 * field on each progress frame.
 */
public final class SplashInterAdCallback extends u8.g_2 implements t8.l_2 {
    public final Splash_Screen splashScreen;

    public SplashInterAdCallback(Splash_Screen splashScreen) {
        super(1);
        this.splashScreen = splashScreen;
    }

    @Override
    public final Object i(Object obj) {
        InterAdPair interAdPair = (InterAdPair) obj;
        o8_2.j(interAdPair, "it");
        // A later load overwrites any earlier ad.
        this.splashScreen.interAd = interAdPair;
        Log.d("TAG1", "Ad_Loaded: ");
        return l8.i_2.a;
    }
}
