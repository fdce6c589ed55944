/*
 * Test helpers shared by the screen tests. place grants fine location and plants a GPS last-known
 * location on the shadow LocationManager. waitFor alternates real sleeps with main-looper idling
 * until a condition holds. Geo is a Geocoder shadow that a test turns on with @Config(shadows =
 * Fix.Geo.class).
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Test support (not a test): a granted last location, a geocoder that knows one address, bounded waits. */
public final class Fix {
    private Fix() {
    }

    /**
     * Returns the manager so callers can push later fixes through simulateLocation; calling it
     * again replaces the previous last location for the GPS provider.
     */
    public static LocationManager place(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        return lm;
    }

    /** Runs the main looper until done holds (other threads may be answering), for at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms bound the wait at 10 s; the sleep gives other threads time to
        // answer, and the idle then runs whatever they posted to the main thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    @Implements(Geocoder.class)
    public static class Geo {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, "1 Main St");
            return List.of(a);
        }
    }
}
