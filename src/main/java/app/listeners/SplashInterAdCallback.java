/*
 * One-argument callback that stores a freshly loaded interstitial on the splash screen and logs
 * it. Storing the ad is what lets SplashAnimatorUpdateListener, on its next progress frame, see a
 * loaded ad, pause the progress and start the ad timer.
 */
package app.listeners;

import android.util.Log;

import com.dev.bytes.adsmanager.InterAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.Splash_Screen;

import ads.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashInterAdCallback extends Lambda<Unit> implements Function1<InterAdPair, Unit> {
    public final Splash_Screen splashScreen;

    public SplashInterAdCallback(Splash_Screen splashScreen) {
        super(1);
        this.splashScreen = splashScreen;
    }

    @Override
    public final Unit invoke(InterAdPair obj) {
        InterAdPair interAdPair = (InterAdPair) obj;
        AppUtils.throwIfNullParameter(interAdPair, "it");
        this.splashScreen.interAd = interAdPair;
        Log.d("TAG1", "Ad_Loaded: ");
        return Unit.INSTANCE;
    }
}
