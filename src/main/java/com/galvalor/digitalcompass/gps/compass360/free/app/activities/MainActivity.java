/*
 * Drives the compass screen from CompassSensor callbacks and wires its buttons to listener objects
 * that call back into this activity's public fields and methods. Readings flow from the sensor
 * into onNewAzimuth, which turns the dial and writes the degree and direction texts. onResume
 * starts the readings and onPause stops them. Screens opened from the buttons pass through
 * openScreen, which keeps the choice in pendingScreen so it can still be opened once GPS is on.
 * The address comes from the last fused location, geocoded on a worker thread and posted back to
 * the UI thread. The static PendingCallbacks hook reruns that lookup after GPS is enabled.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.google.android.gms.location.LocationServices;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import app.fragments.ViewFailureTask;
import app.listeners.ActivityClickListener;
import app.listeners.AppSettingsListener;
import app.listeners.CopyCoordinatesClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.DismissDialogListener;
import app.listeners.ExitOrRequestListener;
import app.listeners.FinishActivityListener;
import app.listeners.LocationRatingHandler;
import app.listeners.LocationSettingsListener;
import app.listeners.LockToggleListener;
import app.listeners.MenuClickListener;
import app.listeners.NativeAdLoadCallback;
import app.listeners.OpenSettingsRunnable;
import app.listeners.PurchaseListener;
import app.listeners.RatingAnimationListener;
import app.listeners.RatingClickListener;
import app.listeners.RemoveAdsClickListener;
import app.model.AddressResult;
import billing.BillingHelper;
import billing.BillingKt;
import hooks.PendingCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prefs.PrefsManager;
import rating.RatePrefs;
import sensors.CompassSensor;
import ui.UiState;
import util.AppStatus;

/**
 * The compass screen: dial, degrees and direction from CompassSensor, the level meter, the current
 * address, and the buttons to the other screens. Screens that need GPS wait behind the GPS dialog;
 * back opens the exit dialog with its rating.
 */
public final class MainActivity extends AppCompatActivity implements CompassSensor.CompassListener {
    public static final int STATE_IDLE = 0;
    /**
     * Tags the location permission request, so onRequestPermissionsResult can ignore answers to
     * other requests.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * The settings button runs its OpenSettingsRunnable through this object's perform rather than
     * running it directly.
     */
    public final UiState actionHandler = new UiState();
    /**
     * Runs each task at once on the calling thread.
     */
    public final Executor filterState = Runnable::run;
    /**
     * Replaced by a new exit dialog on each back press until the user has rated.
     */
    public Dialog exitDialog;
    /**
     * Holds the no-compass-sensor dialog from the last failed checkCompassSensor.
     */
    public Dialog pendingDialog;
    /**
     * May be null if the service is missing; openScreen then treats GPS as off.
     */
    public LocationManager locationManager;
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started. LocationRatingHandler takes the result; the same class also listens to
     * the exit dialog's rating bar.
     */
    public final ActivityResultLauncher<Intent> gpsSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LocationRatingHandler(this));
    public final ActivityResultLauncher<Intent> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Back from the app's details page: the address is shown once the permission is given.
                if (hasLocationPermission())
                    showCurrentAddress();
            });
    public boolean isCompassLocked;
    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor flashPrefsEditor;
    public TextView fullAddressView;
    /**
     * Built on every onCreate, ad-free or not, with PurchaseListener receiving the purchase
     * events.
     */
    public BillingHelper adManager;

    /**
     * Created in onCreate; onResume and onPause rely on it being set there first.
     */
    private CompassSensor compassSensor;
    /**
     * Set by openScreen before any check and never cleared, so openPendingScreen always opens the
     * last screen chosen.
     */
    private Class<?> pendingScreen;
    /**
     * The last calibration dialog shown; onSensorCalibration checks it before making another.
     */
    private Dialog calibrateDialog;
    /**
     * Tracks only the torch changes made by toggleFlash and starts false.
     */
    private boolean isFlashOn;
    // After GPS is switched on from the GPS dialog, the address is read again from a fresh fix.
    private final Function0<Unit> refreshAddress = () -> {
        showCurrentAddress();
        // A Java lambda standing in for a Kotlin Function0<Unit> must return Unit.INSTANCE.
        return Unit.INSTANCE;
    };
    /**
     * Maps ids to the views found for findViewCached, and holds those views as long as the
     * activity lives.
     */
    private final Map<Integer, View> viewCache = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any view lookup below, or findViewById finds nothing.
        setContentView(R.layout.activity_main);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        fullAddressView = findViewById(R.id.full_address_id);
        // Stored in a static slot that outlives this activity, hence the identity check in
        // onDestroy before it is cleared.
        PendingCallbacks.afterGpsEnabled = refreshAddress;

        compassSensor = new CompassSensor(this);
        // The listener is set before checkCompassSensor, which may start readings at once.
        compassSensor.listener = this;
        checkCompassSensor();

        findViewCached(R.id.lock_screen_id).setOnClickListener(new LockToggleListener(this));
        findViewCached(R.id.flash_btn_id).setOnClickListener(new MenuClickListener(this, 0));
        findViewCached(R.id.how_to_use_btn_id).setOnClickListener(new DialogClickListener(this, 2));
        // Unlike the other buttons, this click goes through actionHandler.perform.
        findViewCached(R.id.settings_btn_id).setOnClickListener(v -> actionHandler.perform(new OpenSettingsRunnable(this)));
        findViewCached(R.id.map_compass_btn_id).setOnClickListener(new ActivityClickListener(this, 1));
        findViewCached(R.id.location_info_btn_id).setOnClickListener(new CopyCoordinatesClickListener(this, 1));
        findViewCached(R.id.weather_btn_id).setOnClickListener(new ExitOrRequestListener(this, 1));
        findViewCached(R.id.pip_btn_id).setOnClickListener(new DialogDismissClickListener(this, 1));

        adManager = new BillingHelper(this, new PurchaseListener(this));
        // Ad-free users get neither the remove-ads button nor a native ad.
        if (BillingKt.isAdFree(this)) {
            findViewCached(R.id.remove_ads_btn_id).setVisibility(View.GONE);
        } else {
            findViewCached(R.id.remove_ads_btn_id).setOnClickListener(new RemoveAdsClickListener(this, 0));
            MyApplication app = (MyApplication) getApplication();
            NativeAdLoadCallback adCallback = new NativeAdLoadCallback(this, this);
            // A cached home ad is placed at once; otherwise the load places it when it arrives.
            if (app.homeNativeAd != null)
                adCallback.invoke(app.homeNativeAd);
            else
                app.loadHomeNativeAd(adCallback);
        }

        // Either permission is enough; without both, the answer arrives in
        // onRequestPermissionsResult under REQUEST_CODE.
        if (hasLocationPermission())
            showCurrentAddress();
        else
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);

        // The instructions show once, on the first start.
        PrefsManager prefs = PrefsManager.getInstance(this);
        // The flag is written as the dialog shows, not when Done is tapped, so leaving the app
        // with the dialog open still counts as shown.
        if (!prefs.isFlagEnabled("how_to_use_shown")) {
            Dialog howToUse = new Dialog(this, R.style.CustomDialog1);
            howToUse.setContentView(R.layout.how_to_use_layout);
            howToUse.findViewById(R.id.done_id).setOnClickListener(new DismissDialogListener(howToUse, 1));
            howToUse.show();
            prefs.enableFlag("how_to_use_shown");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the readings that onPause stopped.
        compassSensor.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters CompassSensor from its own SensorManager, so no readings or calibration
        // events arrive while the screen is hidden.
        compassSensor.sensorManager.unregisterListener(compassSensor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares by identity because a newer MainActivity may already have put its own lambda in
        // the slot, and that lambda must survive.
        if (PendingCallbacks.afterGpsEnabled == refreshAddress)
            PendingCallbacks.afterGpsEnabled = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other requests are left to the superclass.
        if (requestCode != REQUEST_CODE)
            return;
        if (hasLocationPermission()) {
            showCurrentAddress();
            return;
        }
        // On denial it does not ask again but offers the app settings page.
        Dialog permDialog = messageDialog("Location permission is needed for your address, the map and the weather. Allow it in the app settings.", "Settings", "Cancel");
        permDialog.findViewById(R.id.dialog_positive_id).setOnClickListener(new AppSettingsListener(this, permDialog));
        permDialog.findViewById(R.id.dialog_negative_id).setOnClickListener(new CopyCoordinatesClickListener(permDialog, 2));
        permDialog.show();
    }

    /**
     * Back asks before leaving: the rating exit dialog until the user has rated, a plain one after.
     */
    @Override
    public void onBackPressed() {
        if (RatePrefs.getInstance(this).isRated()) {
            new AlertDialog.Builder(this)
                    .setMessage("Do you want to exit?")
                    .setPositiveButton("Exit", new FinishActivityListener(this))
                    .setNegativeButton("Cancel", null)
                    .show();
            return;
        }
        // Rebuilt on each press; the previous dialog reference is dropped.
        exitDialog = new Dialog(this, R.style.CustomDialog1);
        exitDialog.setContentView(R.layout.exit_dialog_layout);
        ScaleRatingBar ratingBar = exitDialog.findViewById(R.id.ratingBar1exit);
        // Rating bar changes go to LocationRatingHandler, and the rate button gets the bar itself
        // through RatingClickListener.
        ratingBar.setOnRatingChangeListener(new LocationRatingHandler(this));
        exitDialog.findViewById(R.id.btn_rateUs_feedback_id).setOnClickListener(new RatingClickListener(ratingBar, this));
        exitDialog.findViewById(R.id.exit_btn_id).setOnClickListener(new ExitOrRequestListener(this, 0));
        exitDialog.findViewById(R.id.exit_cancel_btn_id).setOnClickListener(new DialogDismissListener(this, 0));
        LottieAnimationView intro = exitDialog.findViewById(R.id.animation_views_exit);
        intro.addAnimatorListener(new RatingAnimationListener(this));
        exitDialog.show();
        // Played after show so the animation runs while the dialog is visible;
        // RatingAnimationListener follows its events.
        intro.playAnimation();
    }

    @Override
    public void onNewAzimuth(float azimuth, float x, float y) {
        // A locked compass keeps the last heading on screen.
        if (isCompassLocked)
            return;
        // The dial turns against the heading so its north stays on north: at azimuth 90 it rotates
        // by -90. The degree text truncates, so 359.9 shows 359°.
        findViewCached(R.id.compass_dial_img).setRotation(-azimuth);
        ((TextView) findViewCached(R.id.degree_text_id)).setText((int) azimuth + "°");
        ((TextView) findViewCached(R.id.direction_text_id)).setText(getCardinalDirection(azimuth));
    }

    @Override
    public void onMagneticFieldChanged(float magneticFieldInUt) {
        // Field strength is only logged.
        Log.d("magneticField", "magneticField: " + magneticFieldInUt);
    }

    @Override
    public void onSensorCalibration() {
        // Returns early while a calibration dialog is already showing, so repeated events don't
        // stack dialogs.
        if (calibrateDialog != null && calibrateDialog.isShowing())
            return;
        // A null negative label hides the second button, leaving only OK.
        calibrateDialog = messageDialog("The compass needs calibration: move the phone in a figure 8 a few times.", "OK", null);
        calibrateDialog.findViewById(R.id.dialog_positive_id).setOnClickListener(new DismissDialogListener(calibrateDialog, 0));
        calibrateDialog.show();
    }

    /**
     * Opens a screen from the main buttons. Weather needs the internet; every screen but PiP needs
     * GPS, so with GPS off the screen waits (openPendingScreen) behind the GPS dialog.
     */
    public void openScreen(Class<?> screen) {
        // Stored before any check, so the screen stays pending even when the network check stops
        // the call.
        pendingScreen = screen;
        // Only the weather screen needs the network; with no network it gets a dialog and skips
        // the GPS check.
        if (screen == WeatherActivity.class && !AppStatus.isNetworkAvailable(this)) {
            Dialog noInternet = messageDialog("No internet connection.", "OK", null);
            noInternet.findViewById(R.id.dialog_positive_id).setOnClickListener(new DialogDismissClickListener(noInternet, 3));
            noInternet.show();
            return;
        }
        // PiP opens without GPS, and a null locationManager counts as GPS off. For example, the
        // map button with GPS off shows the GPS dialog while the map waits in pendingScreen.
        if (screen == PiPMode_Screen.class
                || (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)))
            openPendingScreen();
        else
            showGpsDialog();
    }

    public void openPendingScreen() {
        // Nothing opens before the first openScreen call.
        if (pendingScreen != null)
            startActivity(new Intent(this, pendingScreen));
    }

    public void showGpsDialog() {
        Dialog gpsDialog = messageDialog("GPS is off. Turn on location to use this feature.", "Turn On", "Cancel");
        // Turn On hands both this activity and the dialog to LocationSettingsListener.
        gpsDialog.findViewById(R.id.dialog_positive_id).setOnClickListener(new LocationSettingsListener(this, gpsDialog));
        gpsDialog.findViewById(R.id.dialog_negative_id).setOnClickListener(new DialogClickListener(gpsDialog, 1));
        gpsDialog.show();
    }

    /**
     * Starts the compass when the device has both sensors it needs; otherwise shows the no-sensor
     * dialog (kept as pendingDialog) with a retry.
     */
    public void checkCompassSensor() {
        // A heading needs both the accelerometer and the magnetic field sensor; a device missing
        // either gets the dialog instead.
        if (compassSensor.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
                && compassSensor.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            compassSensor.start();
            return;
        }
        // Retry goes back through MenuClickListener with this activity.
        pendingDialog = messageDialog("This device has no compass sensor.", "Retry", "OK");
        pendingDialog.findViewById(R.id.dialog_positive_id).setOnClickListener(new MenuClickListener(this, 1));
        pendingDialog.findViewById(R.id.dialog_negative_id).setOnClickListener(new DialogClickListener(pendingDialog, 0));
        pendingDialog.show();
    }

    public void sendFeedbackEmail() {
        // ACTION_SENDTO with a bare mailto: limits the handlers to email apps.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL takes an array of recipients, here one.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@sample-studio.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Digital Compass 360");
        startActivity(emailIntent);
    }

    /**
     * Switches the torch of the first camera that has a flash; without one only a toast shows.
     */
    public static void toggleFlash(MainActivity activity) {
        // Reads and flips activity.isFlashOn, so the torch and the button label stay in step only
        // through this method.
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Walks the camera ids in the order the system lists them and uses the first one that
            // has a flash.
            for (String cameraId : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing characteristic as no flash.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(cameraId)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    // The state and the label change only after setTorchMode returns; if it
                    // throws, both stay as they were.
                    cameraManager.setTorchMode(cameraId, !activity.isFlashOn);
                    activity.isFlashOn = !activity.isFlashOn;
                    ((TextView) activity.findViewCached(R.id.flash_btn_id))
                            .setText(activity.isFlashOn ? "Flash On" : "Flash Off");
                    // Returning here skips the "not available" toast.
                    return;
                }
            }
        } catch (CameraAccessException e) {
            // An access error falls through to the same toast as having no flash.
            Log.d("flash", "toggleFlash: " + e.getMessage());
        }
        Toast.makeText(activity, "Flash not available", Toast.LENGTH_SHORT).show();
    }

    /**
     * Found views are cached by id; a miss is looked up again next time.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            // findViewById walks the view tree on each call, hence the cache for the lookups made
            // on every compass reading.
            view = findViewById(id);
            if (view != null)
                viewCache.put(id, view);
        }
        return view;
    }

    private boolean hasLocationPermission() {
        // Coarse access alone is enough to count as permitted.
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Geocodes the last location off the main thread and posts the first address line to
     * fullAddressView (ViewFailureTask kind 1). No location or no address leaves the view as it is.
     */
    private void showCurrentAddress() {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(location -> {
            // With no recent fix the location is null and the view keeps its text.
            if (location == null)
                return;
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // getFromLocation blocks, so it runs on a new thread, and the view update goes back
            // through runOnUiThread.
            new Thread(() -> {
                try {
                    // Asks for at most one result.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty())
                        runOnUiThread(new ViewFailureTask(this, new AddressResult(addresses.get(0).getAddressLine(0)), 1));
                } catch (IOException e) {
                    // A geocoder I/O failure is only logged and leaves the view unchanged.
                    Log.d("address", "showCurrentAddress: " + e.getMessage());
                }
            }).start();
        });
    }

    /**
     * Every message dialog shares one layout and style; callers attach the click listeners and
     * call show.
     */
    private Dialog messageDialog(String message, String positive, String negative) {
        Dialog dialog = new Dialog(this, R.style.CustomDialog1);
        dialog.setContentView(R.layout.main_message_dialog);
        ((TextView) dialog.findViewById(R.id.dialog_message_id)).setText(message);
        ((TextView) dialog.findViewById(R.id.dialog_positive_id)).setText(positive);
        TextView negativeButton = dialog.findViewById(R.id.dialog_negative_id);
        if (negative == null)
            negativeButton.setVisibility(View.GONE);
        else
            negativeButton.setText(negative);
        // Returned unshown so callers can wire its buttons first.
        return dialog;
    }

    /**
     * The same 45° sectors as the map compass: 100 gives "E", 340 gives "N".
     */
    private static String getCardinalDirection(float azimuth) {
        // Lower bounds are inclusive: 22.5 gives NE and 337.5 gives N.
        if (azimuth >= 0 && azimuth < 22.5) return "N";
        if (azimuth >= 22.5 && azimuth < 3 * 22.5) return "NE";
        if (azimuth >= 3 * 22.5 && azimuth < 5 * 22.5) return "E";
        if (azimuth >= 5 * 22.5 && azimuth < 7 * 22.5) return "SE";
        if (azimuth >= 7 * 22.5 && azimuth < 9 * 22.5) return "S";
        if (azimuth >= 9 * 22.5 && azimuth < 11 * 22.5) return "SW";
        if (azimuth >= 11 * 22.5 && azimuth < 13 * 22.5) return "W";
        if (azimuth >= 13 * 22.5 && azimuth < 15 * 22.5) return "NW";
        // Catches 337.5 up to 360 and anything larger.
        if (azimuth >= 360 - 22.5) return "N";
        // Reached only by negative or NaN azimuths.
        return "";
    }
}
