/*
 * No-argument callback run when the splash interstitial closes. It marks the splash screen as due
 * to open the main screen and clears the stored ad, so that SplashAnimatorUpdateListener's check
 * for a loaded ad fails from then on.
 */
package app.listeners;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.Splash_Screen;

public final class SplashAdClosedCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Splash_Screen splashScreen;

    public SplashAdClosedCallback(Splash_Screen splashScreen) {
        super(0);
        this.splashScreen = splashScreen;
    }

    @Override
    public final Unit invoke() {
        Splash_Screen splashScreen = this.splashScreen;
        splashScreen.pendingMainScreen = true;
        splashScreen.interAd = null;
        Log.d("TAG1", "Ad_Closed: ");
        return Unit.INSTANCE;
    }
}
