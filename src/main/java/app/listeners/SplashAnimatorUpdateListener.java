/*
 * Watches each frame of the splash progress animation. As soon as the screen holds a loaded
 * interstitial, it pauses the progress and starts a three-second timer animator that carries a
 * SplashAnimationListener built around an InterstitialShowAction. The ad reaches the screen
 * through SplashInterAdCallback, and SplashAdClosedCallback clears it, which stops this branch
 * from being taken again.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.util.Log;

import com.dev.bytes.adsmanager.InterAdPair;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.Splash_Screen;

import ads.AppUtils;
import ui.SplashAnimationHolder;
import ui.animation.MarkerAnimatorUpdateListener;
import ui.animation.SplashAnimationListener;

public final class SplashAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Splash_Screen splashScreen;

    public SplashAnimatorUpdateListener(Splash_Screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Splash_Screen splashScreen = this.splashScreen;
        AppUtils.throwIfNullParameter(splashScreen, "this$0");
        InterAdPair interAdPair = splashScreen.interAd;
        // Once the interstitial is loaded, pause the progress and start the ad timer
        if (interAdPair != null && interAdPair.isLoaded()) {
            ValueAnimator progressAnimator = splashScreen.progressAnimator;
            if (progressAnimator != null) {
                // Pausing also stops further calls to this listener until the progress animator
                // resumes.
                progressAnimator.pause();
            }
            Log.d("TAG1", "Animator_onPause : ");
            // The holder is replaced each time this branch runs, so the screen keeps only the
            // latest timer.
            SplashAnimationHolder animatorHolder = splashScreen.splashAnimationHolder = new SplashAnimationHolder();
            InterstitialShowAction showAdCallback = new InterstitialShowAction(interAdPair, splashScreen);
            // The timer runs for 3000 ms, and its value range of 0 to 3000 matches that duration.
            ValueAnimator timerAnimator = ValueAnimator.ofInt(0, 3000).setDuration(3000);
            timerAnimator.addUpdateListener(new MarkerAnimatorUpdateListener(null));
            timerAnimator.addListener(new SplashAnimationListener(showAdCallback));
            timerAnimator.start();
            animatorHolder.animator = timerAnimator;
            SplashAnimationHolder animatorHolder2 = splashScreen.splashAnimationHolder;
            if (animatorHolder2 != null) {
                ValueAnimator valueAnimator2 = animatorHolder2.animator;
                if (valueAnimator2 != null) {
                    valueAnimator2.start();
                }
            }
        }
    }
}
