/*
 * Feeds Robolectric sensor events into the PiP compass, the level meter and CompassSensor, then
 * checks the text, rotation, drawing and callbacks. add registers a shadow sensor and send
 * delivers one event to every listener registered for it. heading simulates a flat device whose
 * horizontal magnetic field is turned to a given heading. The PiP lock is the int "pip1" in the
 * "pip_lock" preferences: 1 freezes the display and 0 frees it.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.PiPMode_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import app.compass.Azimuth;
import app.compass.DegreeRange;
import app.util.RangeUtils;
import sensors.CompassSensor;

/** The PiP compass and the level meter, and the compass rules beneath them. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

    private Sensor add(int type) {
        Sensor s = ShadowSensor.newInstance(type);
        shadowOf(sm).addSensor(s);
        return s;
    }

    private void send(Sensor s, float... v) {
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(v).build());
    }

    /** Device flat, magnetic north turned so that the heading is deg. */
    private void heading(Sensor acc, Sensor mag, double deg) {
        // Gravity along z means the device lies flat. The horizontal field of 30 is turned by the
        // heading: at 0 degrees the field is (0, 30, -40) and at 90 degrees it is (-30, 0, -40).
        // Its total strength is sqrt(30² + 40²) = 50.
        double r = Math.toRadians(deg);
        send(acc, 0, 0, 9.81f);
        send(mag, (float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40);
    }

    private static String text(PiPMode_Screen p) {
        return ((TextView) p.findViewById(R.id.pip_azimuth)).getText().toString();
    }

    private void lock(int value) {
        // commit writes synchronously, so the next sensor event already sees the new lock value.
        app.getSharedPreferences("pip_lock", 0).edit().putInt("pip1", value).commit();
    }

    @Test
    public void pipShowsRotationHeadingUntilLocked() {
        Sensor rot = add(Sensor.TYPE_ROTATION_VECTOR);
        PiPMode_Screen p = Robolectric.buildActivity(PiPMode_Screen.class).setup().get();
        // The screen enters picture-in-picture as soon as it is set up.
        assertTrue(p.isInPictureInPictureMode());
        // Turned 90 degrees about z: heading 270.
        send(rot, 0, 0, (float) Math.sin(Math.PI / 4));
        // A quarter turn about z reads as heading 270, so the text shows West and the dial turns
        // the opposite way, by -270.
        assertEquals("270° W", text(p));
        assertEquals(-270f, p.findViewById(R.id.compass_pip_id).getRotation(), 0.1f);
        // While locked, a new reading of 0 leaves the text at 270. After unlocking, the same
        // reading shows "0° N".
        lock(1);
        send(rot, 0, 0, 0);
        assertEquals("270° W", text(p));
        lock(0);
        send(rot, 0, 0, 0);
        assertEquals("0° N", text(p));
    }

    @Test
    public void pipFallbackSectorsLockAndLeaving() {
        Sensor acc = add(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = add(Sensor.TYPE_MAGNETIC_FIELD);
        ActivityController<PiPMode_Screen> c = Robolectric.buildActivity(PiPMode_Screen.class).setup();
        PiPMode_Screen p = c.get();
        heading(acc, mag, 100.3);
        // 100.3 degrees is shown as 100.
        assertEquals("100° E", text(p));
        // Sector edges: 22.5 starts NE and 337.5 starts N again. 337.6 shows as 337, so the number
        // is truncated, not rounded.
        float[] az = {22.4f, 22.5f, 337.4f, 337.6f};
        String[] dir = {"22° N", "22° NE", "337° NW", "337° N"};
        for (int i = 0; i < az.length; i++) {
            p.onNewAzimuth(az[i], 0, 0);
            assertEquals(dir[i], text(p));
        }
        lock(1);
        heading(acc, mag, 200.3);
        // While locked, the fallback heading of 200.3 leaves the last text in place.
        assertEquals("337° N", text(p));
        // Back to full screen while shown: the main screen opens and the lock is cleared.
        p.onPictureInPictureModeChanged(false, new Configuration());
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(p.isFinishing());
        // Reading with a default of 1 shows the lock was written as 0, not just removed.
        assertEquals(0, app.getSharedPreferences("pip_lock", 0).getInt("pip1", 1));
        // Window dismissed (stopped first): the task closes, nothing opens.
        ActivityController<PiPMode_Screen> d = Robolectric.buildActivity(PiPMode_Screen.class).setup();
        // Stopping before the mode change marks the window as dismissed rather than expanded.
        d.pause().stop();
        d.get().onPictureInPictureModeChanged(false, new Configuration());
        assertNull(shadowOf(d.get()).getNextStartedActivity());
        assertTrue(d.get().isFinishing());
        // Closed, neither screen keeps a sensor listener.
        c.pause().stop().destroy();
        d.destroy();
        // Destroying both screens must unregister every listener.
        assertTrue(shadowOf(sm).getListeners().isEmpty());
    }

    @Test
    public void levelMeterBallFollowsRollAndPitch() {
        Sensor acc = add(Sensor.TYPE_ACCELEROMETER);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View level = a.findViewById(R.id.level_meter_view);
        List<float[]> circles = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float r, Paint paint) {
                circles.add(new float[]{x, y, r});
            }
        };
        // 30 degrees of roll (right edge down), then 30 degrees of pitch.
        float g = 9.81f, s = g / 2, k = (float) (g * Math.sqrt(3) / 2);
        // Roll then pitch at 30 degrees: g/2 on one axis and g·√3/2 on z.
        float[][] events = {{s, 0, k}, {0, s, k}};
        // On the 1000 by 1000 canvas the ball moves 165 px from the centre at 500: left for roll
        // and down for pitch.
        float[][] ball = {{500 - 165, 500}, {500, 500 + 165}};
        for (int i = 0; i < 2; i++) {
            send(acc, events[i]);
            circles.clear();
            level.draw(canvas);
            // Two circles are drawn, and the second, of radius 100, is the ball.
            assertEquals(2, circles.size());
            assertArrayEquals(new float[]{ball[i][0], ball[i][1], 100}, circles.get(1), 0.5f);
        }
    }

    @Test
    public void compassSensorAzimuthFieldAndCalibration() {
        Sensor acc = add(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = add(Sensor.TYPE_MAGNETIC_FIELD);
        List<String> calls = new ArrayList<>();
        CompassSensor cs = new CompassSensor(app);
        cs.listener = new CompassSensor.CompassListener() {
            public void onNewAzimuth(float azimuth, float x, float y) {
                calls.add("az " + Math.round(azimuth));
            }

            public void onMagneticFieldChanged(float ut) {
                calls.add("field " + Math.round(ut));
            }

            public void onSensorCalibration() {
                calls.add("calibrate");
            }
        };
        cs.start();
        send(acc, 0, 0, 9.81f);
        // An accelerometer event alone produces no azimuth until a magnetic reading has arrived.
        assertTrue("no azimuth before a magnetic reading", calls.isEmpty());
        heading(acc, mag, 300);
        send(acc, 0, 0, 9.81f);
        // The magnetic event reports a field strength of 50 and then an azimuth of 300. The
        // following accelerometer event reports 300 again.
        assertEquals(List.of("field 50", "az 300", "az 300"), calls);
        calls.clear();
        // High accuracy, or an unreliable accelerometer, asks for nothing. Only an unreliable
        // magnetic sensor triggers calibration.
        cs.onAccuracyChanged(mag, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        cs.onAccuracyChanged(acc, SensorManager.SENSOR_STATUS_UNRELIABLE);
        assertTrue(calls.isEmpty());
        cs.onAccuracyChanged(mag, SensorManager.SENSOR_STATUS_UNRELIABLE);
        assertEquals(List.of("calibrate"), calls);
    }

    @Test
    public void azimuthNormalisesAndRangesAreHalfOpen() {
        // Angles are reduced into [0, 360): -90 gives 270 and 450 gives 90. Equality compares the
        // reduced values.
        assertEquals(270f, new Azimuth(-90f).getDegrees(), 0f);
        assertEquals(90f, new Azimuth(450f).getDegrees(), 0f);
        assertEquals(new Azimuth(270f), new Azimuth(-90f));
        // Ranges are half-open: 22.5 is inside, 67.5 and 22.4 are not.
        DegreeRange ne = new DegreeRange(22.5f, 67.5f);
        assertTrue(RangeUtils.contains(ne, 22.5f));
        assertFalse(RangeUtils.contains(ne, 67.5f));
        assertFalse(RangeUtils.contains(ne, 22.4f));
    }
}
