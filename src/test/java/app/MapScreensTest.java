/*
 * Exercises CompassMap and LocationInfo against a last GPS location planted by Fix.place.
 * rotation() sends a flat-device rotation vector to every registered listener. map() fetches the
 * GoogleMap through getMapAsync so its camera can be read. The tests cover the heading text, the
 * camera target, zoom and bearing, speed, coordinate formatting, clipboard copies, and what each
 * screen does without location permission.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.Surface;
import android.widget.TextView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.CompassMap;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** The map compass and location info. */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    private final SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    /**
     * Added to the SensorManager only where a test wants the rotation-vector path; without it,
     * CompassMap takes its headings from onNewAzimuth.
     */
    private final Sensor rv = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private GoogleMap map(CompassMap m) {
        // A one-slot array lets the lambda hand out the map. Idling runs the async callback, and
        // null is returned if the callback never ran.
        GoogleMap[] map = new GoogleMap[1];
        m.getMapFragment().getMapAsync(g -> map[0] = g);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    /** A flat device turned so that the rotation vector gives the heading deg. */
    private void rotation(double deg) {
        // A rotation by angle t about the z axis has the vector part (0, 0, sin(t/2)). With t =
        // -deg the heading is deg, so 90.4 gives z of about -0.710. The scalar part is left for
        // the sensor math to derive from unit length.
        float z = (float) Math.sin(Math.toRadians(-deg / 2));
        for (SensorEventListener l : shadowOf(sm).getListeners()) {
            l.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(rv).setValues(new float[]{0, 0, z}).build());
        }
    }

    @Test
    public void compassMapHeadingBearingSpeedAndBack() {
        LocationManager lm = Fix.place(40, -74);
        shadowOf(sm).addSensor(rv);
        ActivityController<CompassMap> c = Robolectric.buildActivity(CompassMap.class).setup();
        CompassMap m = c.get();
        ShadowLooper.idleMainLooper();
        // Idled before reading, so posted map work has run; the camera starts on the planted fix
        // at zoom 17.
        CameraPosition cam = map(m).getCameraPosition();
        assertEquals(40, cam.target.latitude, 1e-9);
        assertEquals(17f, cam.zoom, 0f);
        rotation(90.4);
        assertEquals("90° E", text(m, R.id.azimuth_compassMap_id));
        cam = map(m).getCameraPosition();
        // The camera bearing follows the heading, and the dial image turns the opposite way.
        assertEquals(90.4f, cam.bearing, 0.2f);
        assertEquals(-90.4f, m.findViewById(R.id.compassMap_imgview).getRotation(), 0.2f);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41);
        fix.setLongitude(-73);
        fix.setSpeed(10);
        shadowOf(lm).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // 10 m/s times 3.6 is 36 km/h; the camera also moves to the new fix at latitude 41.
        assertEquals("36 \nkm/h ", text(m, R.id.speedid));
        assertEquals(41, map(m).getCameraPosition().target.latitude, 1e-9);
        m.findViewById(R.id.mapcompass_back).performClick();
        assertTrue(m.isFinishing());
        // Closed, the screen asks for no more GPS fixes.
        c.pause().stop().destroy();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(m));
    }

    @Test
    public void compassMapSensorFallbackDisplayRotationAndNoPermission() {
        Fix.place(40, -74);
        CompassMap f = Robolectric.buildActivity(CompassMap.class).setup().get();
        // No rotation-vector sensor here, so onNewAzimuth drives the readout: 200.3 shows 200° S.
        f.onNewAzimuth(200.3f, 0, 0);
        assertEquals("200° S", text(f, R.id.azimuth_compassMap_id));
        // With a rotation vector sensor its heading, remapped for the display, wins.
        shadowOf(sm).addSensor(rv);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        CompassMap m = Robolectric.buildActivity(CompassMap.class).setup().get();
        rotation(90.4);
        // With the display at ROTATION_90, the reading of 90.4 shows as 180° S. A later
        // onNewAzimuth of 200.3 leaves it unchanged, because the sensor path wins.
        assertEquals("180° S", text(m, R.id.azimuth_compassMap_id));
        m.onNewAzimuth(200.3f, 0, 0);
        assertEquals("180° S", text(m, R.id.azimuth_compassMap_id));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        CompassMap n = Robolectric.buildActivity(CompassMap.class).setup().get();
        // Without the permission, no click listener is attached to the back button.
        assertFalse(n.findViewById(R.id.mapcompass_back).hasOnClickListeners());
    }

    @Test
    @Config(shadows = Fix.Geo.class)
    public void locationInfoDmsMapAddressCopyAndBack() {
        Fix.place(40, -74);
        LocationInfo l = Robolectric.buildActivity(LocationInfo.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A negative longitude shows as W with its absolute value, and whole degrees give 0
        // minutes and 0 seconds. The address line carries a trailing newline.
        assertEquals("40°0'0\"N ", text(l, R.id.tv_latitude_value));
        assertEquals("74°0'0\"W ", text(l, R.id.tv_longitude_value));
        CameraPosition cam = l.googleMap.getCameraPosition();
        assertEquals(-74, cam.target.longitude, 1e-9);
        assertEquals(15f, cam.zoom, 0f);
        assertEquals("1 Main St\n", text(l, R.id.location_current_address));
        ClipboardManager clip = (ClipboardManager) l.getSystemService(Context.CLIPBOARD_SERVICE);
        l.findViewById(R.id.copy_latlong_id).performClick();
        // Each copy replaces the clipboard's primary clip, prefixed with Latitude and Longitude or
        // with Address.
        assertEquals("Latitude : 40°0'0\"N \nLongitude : 74°0'0\"W ", clip.getPrimaryClip().getItemAt(0).getText().toString());
        l.findViewById(R.id.copy_location_id).performClick();
        assertEquals("Address : 1 Main St\n", clip.getPrimaryClip().getItemAt(0).getText().toString());
        l.findViewById(R.id.location_back_img).performClick();
        assertTrue(l.isFinishing());
    }

    @Test
    public void locationInfoDmsRoundingSignsAndNoPermission() {
        // Each round replaces the last location before a new screen is built. The expected strings
        // match coordinates rounded to two decimals before conversion: 40.754 gives 40°45'0" where
        // the exact value is 40°45'14.4", and -0.004 shows as 0°0'0" E rather than W.
        double[][] places = {{40.754, 151.25}, {-33.5, -0.004}};
        String[][] dms = {{"40°45'0\"N ", "151°15'0\"E "}, {"33°30'0\"S ", "0°0'0\"E "}};
        for (int i = 0; i < places.length; i++) {
            Fix.place(places[i][0], places[i][1]);
            LocationInfo l = Robolectric.buildActivity(LocationInfo.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(dms[i][0], text(l, R.id.tv_latitude_value));
            assertEquals(dms[i][1], text(l, R.id.tv_longitude_value));
        }
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationInfo n = Robolectric.buildActivity(LocationInfo.class).setup().get();
        ShadowLooper.idleMainLooper();
        // When permission is denied, no map is set up and latitude stays at its default 0.0, but
        // back still closes the screen.
        assertNull(n.googleMap);
        assertEquals(0.0, n.latitude, 0);
        n.findViewById(R.id.location_back_img).performClick();
        assertTrue(n.isFinishing());
    }
}
