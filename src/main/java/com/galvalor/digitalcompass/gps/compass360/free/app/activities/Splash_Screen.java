/*
 * Decides at launch whether to hold the splash or move on to MainActivity, and requests the splash
 * interstitial on every path. A 12000 ms ValueAnimator acts as the timer. It is built only when
 * online and when AppStatus does not ask to skip, gets an update listener and an end listener, and
 * its end opens the main screen. The lifecycle drives that timer: onPause pauses it and the
 * SplashAnimationHolder's animator, onResume resumes both, and onDestroy strips their listeners.
 * onPostResume checks pendingMainScreen to clear interAd and open the main screen.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;


import util.AppStatus;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterAdsManagerKt;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;

import ui.SplashAnimationHolder;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashAdClosedCallback;
import app.listeners.SplashAnimatorUpdateListener;
import app.listeners.SplashInterAdCallback;

import java.util.LinkedHashMap;

import display.SystemBarHelper;

/**
 * With the network up, keeps the launch screen up for up to 12 seconds, then opens MainActivity.
 * Other paths go straight on.
 */
public final class Splash_Screen extends AppCompatActivity {
    public static final int INITIAL_VALUE;
    public InterAdPair interAd;
    public SplashAnimationHolder splashAnimationHolder;
    /**
     * Read only in onPostResume; when true there, coming back to the foreground moves on to
     * MainActivity.
     */
    public boolean pendingMainScreen;
    public ValueAnimator progressAnimator;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        SystemBarHelper.setEdgeToEdge(this, true);
        Log.d("splashScreen1", "onCreate: ");
        if (AppStatus.isNetworkAvailable(this)) {

            boolean skipSplash = AppStatus.shouldSkipSplash(this);

            if (!skipSplash) {
                // The animator has a single value, so it does no real interpolation and serves as
                // a 12-second timer whose end calls startMainScreen.
                this.progressAnimator = ValueAnimator.ofInt(0).setDuration(12000);
            } else {
                startMainScreen();
            }
        } else {
            startMainScreen();
        }

        // This request runs on every path, even after startMainScreen has already been called
        // above, and both callbacks receive this activity.
        InterAdsManagerKt.loadInterstitialAd$default(this, ADUnitPlacements.SPLASH_INTER_AD, false, new SplashInterAdCallback(this), null, new SplashAdClosedCallback(this), 234);
        // Each step below checks for null because progressAnimator stays unset when the splash is
        // skipped or the device is offline.
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(new SplashAnimatorUpdateListener(this));
        }
        Animator animator = this.progressAnimator;
        if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);

                    // Runs when the 12 seconds run out, unless onDestroy has removed this listener
                    // first.
                    Splash_Screen splashScreen = Splash_Screen.this;
                    int i = Splash_Screen.INITIAL_VALUE;
                    splashScreen.startMainScreen();
                }
            });
        }
        ValueAnimator valueAnimator2 = this.progressAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.start();
        }
    }

    public Splash_Screen() {
        new LinkedHashMap<>();
    }

    public void startMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // finishAffinity also finishes activities beneath this one in the task that share its
        // affinity.
        finishAffinity();
        Log.d("TAG1", "startMainScreen: ");
    }

    /**
     * Left empty without calling super, so Back does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listeners stops a pending end callback from starting MainActivity after
        // this activity is gone.
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
        }
        SplashAnimationHolder splashAnimationHolder2 = this.splashAnimationHolder;
        if (splashAnimationHolder2 != null) {
            ValueAnimator valueAnimator2 = splashAnimationHolder2.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.removeAllUpdateListeners();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing here means time spent in the background does not count toward the 12 seconds;
        // onResume continues from where it stopped.
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.pause();
        }
        Log.d("TAG1", "onPause: ");

        SplashAnimationHolder splashAnimationHolder2 = this.splashAnimationHolder;
        if (splashAnimationHolder2 != null) {
            ValueAnimator valueAnimator2 = splashAnimationHolder2.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.pause();
            }
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        if (this.pendingMainScreen) {
            // interAd is dropped before leaving, so this screen no longer holds the ad.
            this.interAd = null;
            startMainScreen();
            Log.d("TAG1", "onPostResume In: ");
        }
        Log.d("TAG1", "onPostResume out: ");
    }

    @Override
    public void onResume() {
        super.onResume();

        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.resume();
        }
        Log.d("TAG1", "onResume : ");
        SplashAnimationHolder splashAnimationHolder2 = this.splashAnimationHolder;
        if (splashAnimationHolder2 != null) {
            ValueAnimator valueAnimator2 = splashAnimationHolder2.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.resume();
            }
        }

    }
}
