/*
 * Stand-in for Play services' FusedLocationProviderClient: the last location is the newest last
 * known location among the framework LocationManager's providers, delivered on the main thread.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Fails with a SecurityException when the app holds no location permission. */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(lastKnownLocation((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)));
            } catch (SecurityException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static Location lastKnownLocation(LocationManager manager) {
        Location best = null;
        if (manager == null) {
            return null;
        }
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
