/*
 * Pairs the app-open callback binder stub with an app-side Listener, which receives either the
 * loaded ad wrapper or the LoadAdError.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * The app-open load callback that AppOpenAdLoadCallbackStub dispatches to; a null listener drops
 * the events.
 */
public final class AppOpenAdLoadCallbackImpl extends AppOpenAdLoadCallbackStub {
    public final Listener listener;

    public AppOpenAdLoadCallbackImpl(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAppOpenAdLoaded(AppOpenAdWrapper ad);

        void onAdFailedToLoad(LoadAdError error);
    }
}
