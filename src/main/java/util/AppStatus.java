/*
 * isNetworkAvailable asks ConnectivityManager for the active network and reports whether it is
 * connected. It gives false when there is no manager or no network. shouldSkipSplash defers to the
 * billing code's isAdFree.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Start-up conditions: whether a network is up (the launcher and the splash wait only then), and
 * whether the splash wait is skipped (an ad-free user has no splash ad to wait for).
 */
public final class AppStatus {
    private AppStatus() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // The active network can exist while still connecting, so isConnected decides.
        return info != null && info.isConnected();
    }

    public static boolean shouldSkipSplash(Context context) {
        return billing.BillingKt.isAdFree(context);
    }
}
