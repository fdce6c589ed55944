/*
 * Shows a map that follows the device's GPS position and turns with the compass heading, alongside
 * a rotating compass image, the heading in degrees with a cardinal letter, the speed in km/h and a
 * native ad. The heading comes from two sources: the rotation-vector sensor, registered in
 * onResume and handled through onSensorChanged and updateAzimuth, and CompassSensor, whose
 * onNewAzimuth results are used only when no rotation-vector sensor exists. Both paths end in
 * updateCameraRotation, which does nothing until lastLocation and googleMap are both set.
 * lastLocation is seeded from the fused provider's last fix and then kept current by GPS updates;
 * googleMap is handed in through setGoogleMap. Views are looked up once and then reused from
 * viewCache.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ads.AppUtils
import com.dev.bytes.adsmanager.NativeAdPair
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication
import com.galvalor.digitalcompass.gps.compass360.free.app.R
import app.listeners.ActivityClickListener
import app.listeners.CompassMapNativeAdCallback
import app.listeners.MapReadyListener
import sensors.CompassSensor
import sensors.RotationVector
import ui.UiState
import java.util.LinkedHashMap
import kotlin.math.roundToInt

/**
 * Listens to three sources at once: raw sensor events, CompassSensor callbacks and GPS location
 * updates.
 */
@Suppress("DEPRECATION")
class CompassMap : AppCompatActivity(),
    SensorEventListener,
    CompassSensor.CompassListener, LocationListener {
    lateinit var mSupportMapFragment: SupportMapFragment
    private var googleMap: GoogleMap? = null
    private var mapView: View? = null
    private var client: FusedLocationProviderClient? = null
    private lateinit var sensorManager: SensorManager
    private var locationManager: LocationManager? = null
    private var lastLocation: Location? = null
    /**
     * Last angle given to the compass image by onNewAzimuth, stored already negated, so the next
     * RotateAnimation starts where the previous one left the image.
     */
    private var currentAzimuth = 0f
    /**
     * Set in onResume when the device has no rotation-vector sensor and never cleared; it switches
     * heading handling over to onNewAzimuth.
     */
    private var rotationSensorMissing = false
    private var compassImage: ImageView? = null
    private lateinit var mCompassSensor: CompassSensor

    /**
     * Does nothing unless rotationSensorMissing is set, so CompassSensor headings are ignored
     * while the rotation-vector path is active.
     */
    override fun onNewAzimuth(azimuthingDegrees: Float, x: Float, y: Float) {
        Log.d("onNewAzimuth", "onNewAzimuth: ")
        if (rotationSensorMissing) {
            Log.w("MAP_SENSOR1", "onNewAzimuth:  sensor not available")
            // rotationSensorMissing is only set in onResume, which runs after onCreate has
            // assigned compassImage.
            val image = compassImage!!
            // A zero-duration rotation about the image centre with fillAfter leaves the image at
            // the new angle. The image turns opposite to the heading: a heading of 90 animates
            // from the previous angle to -90.
            val anim: Animation = RotateAnimation(
                currentAzimuth, -azimuthingDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            currentAzimuth = -azimuthingDegrees
            anim.duration = 0
            anim.repeatCount = 0
            anim.fillAfter = true
            image.startAnimation(anim)
            // Uses the same text format as updateAzimuth, e.g. 100.7 shows as "100° E".
            findCachedView<TextView>(R.id.azimuth_compassMap_id).text = azimuthingDegrees.toInt()
                .toString() + "° " + getCardinalDirection(azimuthingDegrees)
            updateCameraRotation(azimuthingDegrees)
        }
    }

    override fun onMagneticFieldChanged(magneticFieldInUt: Float) {
        Log.d("magneticField", "magneticField: ")
    }

    override fun onSensorCalibration() {
        Log.d("sensorCalibration", "sensorCalibration: ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass_map)
        // These three services are obtained before the permission check, so they exist even when
        // onCreate returns early.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        client = LocationServices.getFusedLocationProviderClient(this)

        // Initialize compass sensor
        compassImage = findViewById(R.id.compassMap_imgview)
        // CompassSensor is started here and again in onResume, and unregistered in both onPause
        // and onDestroy.
        mCompassSensor = CompassSensor(this)
        mCompassSensor.listener = this
        mCompassSensor.start()
        // Without either location permission, onCreate stops here. The back button, map fragment,
        // last-location lookup and ad setup below are then skipped.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (locationManager != null) {
            // A minimum time of 0 and a minimum distance of 0f ask for every GPS fix; each fix is
            // delivered to onLocationChanged.
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                this
            )
        }
        findCachedView<ConstraintLayout>(R.id.mapcompass_back).setOnClickListener(ActivityClickListener(this, 0))

        // The cast requires the layout to hold a SupportMapFragment under this id. mapView is read
        // right after the fragment is found and is exposed through getMapView.
        mSupportMapFragment = supportFragmentManager.findFragmentById(R.id.googleMap_id) as SupportMapFragment
        mapView = mSupportMapFragment.view

        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Seeds lastLocation so camera rotation can work before the first GPS fix, and makes
            // the map ready with it. A null result leaves lastLocation unchanged.
            client!!.lastLocation.addOnSuccessListener { // GPS location found
                mSupportMapFragment.getMapAsync(MapReadyListener(this, it))
                if (it == null) return@addOnSuccessListener
                lastLocation = it
            }
        }
        val appInstance = application as MyApplication
        // When an intro native ad is already cached in MyApplication, it is shown in the ad frame
        // and another one is preloaded. Otherwise a home native ad is requested, and
        // CompassMapNativeAdCallback receives the result.
        val ad = appInstance.introNativeAd
        if (ad == null) { // no ad loaded
        } else {
            NativeAdPair(ad).populate(
                this, R.layout.home_native_ad_newlayout,
                findCachedView(R.id.compassMap_nativeAd_framlayout)
            )
            MyApplication.preloadIntroNativeAd(appInstance, null, 1, null)
        }
        if (ad == null) {
            appInstance.loadHomeNativeAd(CompassMapNativeAdCallback(this, this, appInstance))
        }
    }

    /**
     * Rebuilds the whole camera on every call, centred on lastLocation at zoom 15 and tilt 0, with
     * the bearing equal to the heading. For example, a heading of 90 puts east at the top of the
     * map. animateCamera then moves the map to that position.
     */
    private fun updateCameraRotation(azimuthingDegrees: Float) {
        // Check if we have the last location.
        if (lastLocation != null && googleMap != null) {
            val rotation = azimuthingDegrees

            val la = lastLocation!!.latitude
            val loca = lastLocation!!.longitude
            val latLng = LatLng(la, loca)

            // Create a new CameraPosition with the bearing
            val cameraPosition = CameraPosition(
                latLng,  // Center the map on the current location
                15f,  // Set the zoom level (adjust as needed)
                0f,  // Set the tilt (adjust as needed)
                rotation // Set the bearing based on azimuth
            )

            // Update the camera with the new CameraPosition
            val map = googleMap ?: return
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }


    /**
     * Each sector is 45° wide and centred on its direction. For example, 100 gives "E" and 340
     * gives "N". Negative input gives "". Anything from 337.5 up gives "N".
     */
    private fun getCardinalDirection(azimuth: Float): String {
        return when {
            azimuth >= 0 && azimuth < 22.5 -> "N"
            azimuth >= 22.5 && azimuth < 3 * 22.5 -> "NE"
            azimuth >= 3 * 22.5 && azimuth < 5 * 22.5 -> "E"
            azimuth >= 5 * 22.5 && azimuth < 7 * 22.5 -> "SE"
            azimuth >= 7 * 22.5 && azimuth < 9 * 22.5 -> "S"
            azimuth >= 9 * 22.5 && azimuth < 11 * 22.5 -> "SW"
            azimuth >= 11 * 22.5 && azimuth < 13 * 22.5 -> "W"
            azimuth >= 13 * 22.5 && azimuth < 15 * 22.5 -> "NW"
            azimuth >= 360 - 22.5 -> "N"
            else -> ""
        }
    }

    /**
     * Unregisters both listeners, as onPause does, and stops the GPS updates that onCreate asked
     * for.
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this)
        mCompassSensor.sensorManager.unregisterListener(mCompassSensor)
        locationManager?.removeUpdates(this)
    }

    /**
     * Speed arrives in m/s and is multiplied by 3.6 to give km/h, e.g. 10 m/s shows as 36. The
     * text and the camera change only once googleMap is set, but lastLocation is stored on every
     * fix so updateCameraRotation can use it.
     */
    override fun onLocationChanged(location2: Location) {
        if (googleMap != null) {
            val speed = location2.speed * 3.6f
            Log.d("Speed1", "onLocationChanged: ${speed.roundToInt()} km/h ")
            // trimIndent drops the one-space common indent from both lines, so 10 m/s gives "36 "
            // on one line and "km/h " on the next.
            findCachedView<TextView>(R.id.speedid).text =
                " ${Math.round(location2.speed * 3.6f)} \n km/h ".trimIndent()

            val lat = location2.latitude
            val longi = location2.longitude
            val latLng = LatLng(lat, longi)
            val map = googleMap
            if (map != null) {
                // newLatLng changes only the camera target, so the current zoom and bearing stay
                // as updateCameraRotation left them.
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }
        lastLocation = location2
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    /**
     * Stops both heading sources while the activity is hidden. GPS updates keep arriving until
     * onDestroy removes them.
     */
    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
        mCompassSensor.sensorManager.unregisterListener(mCompassSensor)
    }


    /**
     * The rotation-vector sensor is looked up again on every resume. When it is present, this
     * activity receives its events; when it is absent, the CompassSensor path takes over.
     */
    override fun onResume() {
        super.onResume()
        mCompassSensor.start()
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (rotationSensor == null) {
            rotationSensorMissing = true
            Log.w("MAP_SENSOR1", "Rotation  sensor not available")
        } else {
            Log.w("MAP_SENSOR1", " rotation  sensor Available")
            // SENSOR_DELAY_FASTEST delivers events as fast as the hardware allows, and each event
            // runs through updateAzimuth and a camera update.
            sensorManager.registerListener(
                this,
                rotationSensor,
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Log.d("onAccuracyChanged", "onAccuracyChanged: ")
    }

    /**
     * The type check passes whenever both the event and its sensor are present. Any exception
     * thrown in updateAzimuth is logged and the event is dropped.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        try {
            if (event?.sensor?.type != null) {
                updateAzimuth(event)
            } else {
                Log.w("TAG", "Unexpected sensor changed event of type " + event?.sensor?.type)
            }
        } catch (e: Exception) {
            Log.w("TAG", "Unexpected sensor changed event of type $e")
        }
    }

    private fun updateAzimuth(event: SensorEvent) {
        // Reads only the first three values of the event.
        val azimuth = RotationVector(event.values[0], event.values[1], event.values[2])
        // From API 30 the rotation is read from the layout's display, which is null while the view
        // is not attached. Older versions use the window manager's default display. A null
        // rotation reaches the else branch below and counts as 1.
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            findCachedView<ConstraintLayout>(R.id.compassMap_layout).display?.rotation
        else @Suppress("DEPRECATION") windowManager?.defaultDisplay?.rotation

        // Display rotation is passed on as 1 (none) to 4 (270 degrees)
        val r = AppUtils.computeAzimuthDegrees(
            azimuth,
            when (rotation) {
                Surface.ROTATION_90 -> 2
                Surface.ROTATION_180 -> 3
                Surface.ROTATION_270 -> 4
                else -> 1
            }
        )
        // The degree value is cut toward zero, e.g. 359.9 shows as "359° N".
        findCachedView<TextView>(R.id.azimuth_compassMap_id).text =
            r.degrees.toInt().toString() + "° " + getCardinalDirection(r.degrees)
        Log.v("AzimuthAngle", "Azimuth $r")
        // The image gets the negated heading and the camera gets it negated back, so a heading of
        // 45 turns the image to -45 and sets the camera bearing to 45.
        val fromAzimuth = -r.degrees

        // findCachedView can return null when the id is not in the layout, hence the check.
        val imageView: ImageView? = findCachedView(R.id.compassMap_imgview)
        if (imageView != null) {
            imageView.rotation = fromAzimuth
        }
        updateCameraRotation(-fromAzimuth)
    }

    /***********************************************************
     * VIEWS
     */
    @JvmField val actionHandler = UiState()
    /**
     * Maps view ids to views already found by findCachedView; only non-null lookups are stored.
     */
    private var viewCache: MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Until this is called, onLocationChanged leaves the map alone and updateCameraRotation
     * returns without doing anything.
     */
    fun setGoogleMap(map: GoogleMap) {
        googleMap = map
    }

    fun getMapFragment(): SupportMapFragment = mSupportMapFragment

    /**
     * Replaces the position used for camera centring; GPS fixes in onLocationChanged overwrite it
     * later.
     */
    fun setLastLocation(location: Location) {
        lastLocation = location
    }

    fun getMapView(): View? = mapView

    /**
     * Checks viewCache first and calls findViewById only on a miss. Ids that are not found are not
     * cached, so they are searched again on each call. The cast to T is unchecked, so a missing id
     * comes back as null.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T {
        val map = viewCache
        var view: View? = map[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                map[id] = view
            }
        }

        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
