/*
 * Builds MainActivity, with or without a shadow accelerometer and magnetometer, and checks its
 * readout, compass lock, dialogs, started screens, flash and exit flow. heading() sends one
 * synthetic reading from each sensor to every listener the activity registered. The sensors must
 * therefore be added before setup for any listener to exist; without them the activity opens its
 * no-sensor dialog instead. text() reads a TextView from an activity or dialog, and started() pops
 * the next started intent.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.CompassMap;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.PiPMode_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import rating.RatingBarBase;

/** The main compass screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * Each test instance gets new sensor objects, and only start(true) adds them to the
     * SensorManager.
     */
    private final Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    private MainActivity start(boolean sensors) {
        if (sensors) {
            shadowOf(sm).addSensor(acc);
            shadowOf(sm).addSensor(mag);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Device flat, magnetic north turned so that the heading is deg. */
    private void heading(double deg) {
        double r = Math.toRadians(deg);
        for (SensorEventListener l : shadowOf(sm).getListeners()) {
            // Gravity straight down the z axis means the device lies flat. Under the standard
            // getRotationMatrix and getOrientation math, the horizontal field (-30 sin r, 30 cos
            // r) then gives azimuth atan2(30 sin r, 30 cos r) = r, and the vertical -40 does not
            // affect it. For 90 degrees the field is (-30, 0, -40).
            l.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[]{0, 0, 9.81f}).build());
            l.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(mag)
                    .setValues(new float[]{(float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40}).build());
        }
    }

    private static String text(Object owner, int id) {
        // Any owner that is not an Activity is cast to Dialog, so only those two kinds may be
        // passed.
        View v = owner instanceof Activity ? ((Activity) owner).findViewById(id) : ((Dialog) owner).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Implicit intents, such as the settings screens, carry no component, so their action is
        // returned instead; null means nothing was started.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    @Test
    public void sensorHeadingShowsDegreesAndDirection() {
        MainActivity a = start(true);
        heading(100.3);
        // 100.3 shows as 100°, and the dial turns the opposite way, to -100.3 within 0.2 degrees.
        assertEquals("100°", text(a, R.id.degree_text_id));
        assertEquals("E", text(a, R.id.direction_text_id));
        assertEquals(-100.3f, a.findViewById(R.id.compass_dial_img).getRotation(), 0.2f);
    }

    @Test
    public void cardinalSectorsAndLockKeepsHeading() {
        MainActivity a = start(true);
        // The pairs locate the sector edges. 22.4 is still N while 22.5 is NE, so that edge is
        // inclusive at 22.5. 337.4 is NW and 337.6 is N, so the last edge lies between them. Each
        // value from 67.5 to 292.5 is a sector's lower edge.
        float[] az = {0, 22.4f, 22.5f, 67.5f, 112.5f, 157.5f, 202.5f, 247.5f, 292.5f, 337.4f, 337.6f, 359.9f};
        String[] dir = {"N", "N", "NE", "E", "SE", "S", "SW", "W", "NW", "NW", "N", "N"};
        for (int i = 0; i < az.length; i++) {
            // Called directly, bypassing the sensors; the azimuth is the assertion message, so a
            // failing row is named.
            a.onNewAzimuth(az[i], 0, 0);
            assertEquals(az[i] + "", dir[i], text(a, R.id.direction_text_id));
        }
        heading(100.3);
        a.findViewById(R.id.lock_screen_id).performClick();
        assertTrue(a.isCompassLocked);
        // The lock state is also persisted in preferences, not only held in the field.
        assertEquals(1, app.getSharedPreferences("pip_lock", 0).getInt("pip1", 0));
        heading(200.3);
        // While locked, a new reading of 200.3 leaves the shown heading at 100°.
        assertEquals("100°", text(a, R.id.degree_text_id));
        a.findViewById(R.id.lock_screen_id).performClick();
        assertFalse(a.isCompassLocked);
        heading(250.3);
        assertEquals("250°", text(a, R.id.degree_text_id));
        assertEquals("W", text(a, R.id.direction_text_id));
    }

    @Test
    public void gpsNoInternetNoSensorAndCalibrationDialogs() {
        MainActivity a = start(false);
        // Started without sensors, the activity has already shown its no-sensor dialog during
        // setup.
        assertTrue(a.pendingDialog.isShowing());
        assertEquals("This device has no compass sensor.", text(a.pendingDialog, R.id.dialog_message_id));

        // With the GPS provider off, the map button shows the GPS-off dialog instead of opening
        // the map; its positive button dismisses it and opens the location source settings for a
        // result.
        shadowOf(a.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        a.findViewById(R.id.map_compass_btn_id).performClick();
        Dialog gps = ShadowDialog.getLatestDialog();
        assertTrue(text(gps, R.id.dialog_message_id).startsWith("GPS is off"));
        gps.findViewById(R.id.dialog_positive_id).performClick();
        assertFalse(gps.isShowing());
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
        // Back with GPS still off: the dialog again; with GPS on: the waiting screen opens.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // A new dialog instance is shown, rather than the dismissed one reopened.
        assertNotSame(gps, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(a.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        // This result starts CompassMap, and with GPS on a later map click opens it directly.
        assertEquals(CompassMap.class.getName(), started(a));
        a.findViewById(R.id.map_compass_btn_id).performClick();
        assertEquals(CompassMap.class.getName(), started(a));

        shadowOf(a.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The PiP button opens its screen even with GPS off.
        a.findViewById(R.id.pip_btn_id).performClick();
        assertEquals(PiPMode_Screen.class.getName(), started(a));
        // Emptied so that the later assertNull on started() checks only the weather click.
        shadowOf(a).clearNextStartedActivities();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.findViewById(R.id.weather_btn_id).performClick();
        assertEquals("No internet connection.", text(ShadowDialog.getLatestDialog(), R.id.dialog_message_id));
        assertNull(started(a));

        a.onSensorCalibration();
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.dialog_message_id).contains("calibration"));
    }

    @Test
    @Config(shadows = Fix.Geo.class)
    public void deniedPermissionSettingsThenCurrentAddress() throws Exception {
        MainActivity a = start(true);
        // The denial is delivered directly and shows the dialog pointing to settings; its positive
        // button opens this app's details screen for a result.
        a.onRequestPermissionsResult(MainActivity.REQUEST_CODE, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog perm = ShadowDialog.getLatestDialog();
        assertTrue(text(perm, R.id.dialog_message_id).startsWith("Location permission"));
        perm.findViewById(R.id.dialog_positive_id).performClick();
        Intent details = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("package:" + a.getPackageName(), details.getDataString());
        // The grant and the last location are in place before the result comes back, because the
        // address lookup follows the return. waitFor polls because the address may be filled in
        // from another thread.
        Fix.place(40, -74);
        shadowOf(a).receiveResult(details, Activity.RESULT_OK, null);
        Fix.waitFor(() -> text(a, R.id.full_address_id).equals("1 Main St"));
    }

    @Test
    public void flashToggle() {
        MainActivity a = start(true);
        // No camera is registered yet, so the first click only shows a toast.
        a.findViewById(R.id.flash_btn_id).performClick();
        assertEquals("Flash not available", ShadowToast.getTextOfLatestToast());
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cc).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera 0 with a flash unit lets the next clicks switch the torch on and off, and the
        // button label follows the torch state.
        shadowOf(cm).addCamera("0", cc);
        a.findViewById(R.id.flash_btn_id).performClick();
        assertEquals("Flash On", text(a, R.id.flash_btn_id));
        assertTrue(shadowOf(cm).getTorchMode("0"));
        a.findViewById(R.id.flash_btn_id).performClick();
        assertEquals("Flash Off", text(a, R.id.flash_btn_id));
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }

    @Test
    public void exitDialogRatingThenPlainExit() {
        MainActivity a = start(true);
        a.onBackPressed();
        // The first back shows the rating dialog; cancel hides it without leaving.
        a.exitDialog.findViewById(R.id.exit_cancel_btn_id).performClick();
        assertFalse(a.exitDialog.isShowing());
        a.onBackPressed();
        Dialog d = a.exitDialog;
        assertTrue(d.isShowing());
        RatingBarBase bar = d.findViewById(R.id.ratingBar1exit);
        // A rating below five labels the button FeedBack and five labels it Rate Us. Confirming
        // with five dismisses the dialog and opens a link ending in ?id= and the package name.
        bar.setRating(3);
        assertEquals("FeedBack", text(d, R.id.btn_rateUs_feedback_id));
        bar.setRating(5);
        assertEquals("Rate Us", text(d, R.id.btn_rateUs_feedback_id));
        d.findViewById(R.id.btn_rateUs_feedback_id).performClick();
        assertFalse(d.isShowing());
        assertTrue(shadowOf(a).getNextStartedActivity().getData().toString().endsWith("?id=" + a.getPackageName()));
        // Once rated, back asks with a plain dialog whose Exit closes the screen.
        a.onBackPressed();
        // The rating dialog object is kept, but back now shows a plain alert. Idling lets work
        // posted by the Exit click run before isFinishing is checked.
        assertSame(d, a.exitDialog);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
