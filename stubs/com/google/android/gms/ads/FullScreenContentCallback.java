/* Stand-in for the ads SDK's FullScreenContentCallback: the events of a full-screen ad; each does nothing unless overridden. */
package com.google.android.gms.ads;

/**
 * Lacks the real callback's onAdClicked.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
