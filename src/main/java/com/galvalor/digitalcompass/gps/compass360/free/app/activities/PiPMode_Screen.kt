/*
 * Shows a compass in a picture-in-picture window by turning a dial image and writing a
 * degree-and-direction label. onCreate requests PIP on Android O and later and starts a
 * CompassSensor. When onResume finds a rotation-vector sensor, onSensorChanged drives the display
 * through AppUtils.computeAzimuthDegrees. Otherwise the flag routes updates through onNewAzimuth.
 * Both paths read the int "pip1" from the "pip_lock" preferences and skip the update when it is 1,
 * which freezes the shown heading. The stopped flag is set in onStop and cleared in onResume; on
 * leaving PIP it decides between closing the task and returning to MainActivity with the lock
 * reset to 0.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.activities

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.Surface
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import ads.AppUtils

import sensors.CompassSensor

import com.galvalor.digitalcompass.gps.compass360.free.app.R

import sensors.RotationVector

class PiPMode_Screen : AppCompatActivity(), SensorEventListener, CompassSensor.CompassListener {
    lateinit var sensorManager: SensorManager
    var compassView: ImageView? = null

    /**
     * Starts false. When true, headings come from the CompassSensor callback instead of the
     * rotation-vector sensor.
     */
    private var useFallbackRotation = false

    /**
     * Start angle for the next RotateAnimation. It holds the negated heading applied last, so each
     * fallback update begins where the dial was left.
     */
    private var lastAzimuth = 0f

    private lateinit var compassSensor: CompassSensor

    var pipParamsBuilder: PictureInPictureParams.Builder? = null
    var prefsEditor: SharedPreferences.Editor? = null

    private val TAG = "PIP_TAG"

    /**
     * Last lock value read from preferences, where 1 means updates are frozen. It is re-read on
     * every sensor event.
     */
    var pipState: Int? = 0

    // Set in onStop; when true, leaving PIP closes the task instead of returning to the main screen
    private var stopped = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pi_pmode_screen)

        Log.d(TAG, "pictureInPictureMode: Try to enter in PIP mode")

        // PictureInPictureParams exists only from API 26. Older devices get a toast, and the
        // sensors still run in a normal window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "pictureInPictureMode: Supports PIP")
            pipParamsBuilder = PictureInPictureParams.Builder()
            // A 3:3 ratio gives a square PIP window.
            val aspectRatio = Rational(3, 3)
            pipParamsBuilder!!.setAspectRatio(aspectRatio).build()
            enterPictureInPictureMode(pipParamsBuilder!!.build())
        } else {
            Log.d(TAG, "pictureInPictureMode: Doesn't supports PIP")
            Toast.makeText(this, "Your device doesn't supports PIP", Toast.LENGTH_LONG).show()
        }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        compassView = findViewById(R.id.compass_pip_id)

        val helper = CompassSensor(this)
        compassSensor = helper
        helper.listener = this
        helper.start()

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the choice between the rotation-vector path and the
        // fallback path is made again each time.
        val rot = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (rot == null) {
            Log.w("Pip_Sensor", "Rotation  sensor not available")
            // Hands heading updates to onNewAzimuth. Nothing here resets the flag.
            useFallbackRotation = true
        }
        else{
            Log.w("Pip_Sensor", " rotation  sensor Available")
            // SENSOR_DELAY_FASTEST asks for events as fast as the hardware delivers them, so the
            // label and dial update on each event.
            sensorManager.registerListener(this, rot, SensorManager.SENSOR_DELAY_FASTEST)
        }

        stopped = false
    }


    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            Sensor.TYPE_ROTATION_VECTOR -> {
                // Reading the preferences on every event lets a lock change made elsewhere take
                // effect on the next reading.
                val sharedPreferences = getSharedPreferences("pip_lock", MODE_PRIVATE)
                pipState = sharedPreferences?.getInt("pip1", 0)
                Log.d("pip_sp", "pip get: " + pipState)
                if (pipState != 1){
                    // Only the first three components of the rotation vector are used.
                    val (ax, ay, az) = event.values
                    val accel = RotationVector(ax, ay, az)

                    // From API 30 the display comes from the view; earlier versions use the window
                    // manager. A null display falls through to code 1.
                    val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        findViewById<ConstraintLayout>(R.id.pip_layout).display
                    } else {
                        windowManager?.defaultDisplay
                    }

                    // Converts the screen rotation into the 1 to 4 code that computeAzimuthDegrees
                    // takes. For example, ROTATION_90 gives 2, and ROTATION_0 or an unknown
                    // rotation gives 1.
                    val rot = when (display?.rotation) {
                        Surface.ROTATION_90 -> 2
                        Surface.ROTATION_180 -> 3
                        Surface.ROTATION_270 -> 4
                        else -> 1
                    }

                    val azimuth = AppUtils.computeAzimuthDegrees(accel, rot)
                    val degrees = azimuth.degrees
                    val direction = getCardinalDirection(degrees)
                    // toInt truncates, so 359.9 is shown as 359 while the direction is still
                    // computed from the float.
                    val degreesInt = degrees.toInt()

                    val displayValue = "$degreesInt° $direction"

                    val pipAzimuth = findViewById<TextView>(R.id.pip_azimuth)
                    pipAzimuth.text = displayValue

                    Log.v("AzimuthAngle", "Azimuth $azimuth")


                    // Turns the dial opposite to the heading: a heading of 90 sets the rotation to
                    // -90.
                    compassView?.rotation = -azimuth.degrees
                }
            }

            else -> Log.w("TAG", "Unexpected sensor changed event of type ${event?.sensor?.type}")
        }
    }


    /**
     * Splits the circle into eight 45-degree sectors centred on the compass points. For example 30
     * gives NE and 350 gives N. Values from 337.5 up give N, and negative values give an empty
     * string.
     */
    private fun getCardinalDirection(degrees: Float): String {
        return when {
            // Each range is half-open, so exactly 22.5 gives NE and exactly 67.5 gives E.
            degrees >= 0 && degrees < 22.5 || degrees >= 360 - 22.5 -> "N"
            degrees >= 22.5 && degrees < 3 * 22.5 -> "NE"
            degrees >= 3 * 22.5 && degrees < 5 * 22.5 -> "E"
            degrees >= 5 * 22.5 && degrees < 7 * 22.5 -> "SE"
            degrees >= 7 * 22.5 && degrees < 9 * 22.5 -> "S"
            degrees >= 9 * 22.5 && degrees < 11 * 22.5 -> "SW"
            degrees >= 11 * 22.5 && degrees < 13 * 22.5 -> "W"
            degrees >= 13 * 22.5 && degrees < 15 * 22.5 -> "NW"
            else -> ""
        }
    }

    override fun onNewAzimuth(x: Float, y: Float, z: Float) {
        // With a rotation-vector sensor present, these callbacks are ignored even though
        // CompassSensor keeps running.
        if (useFallbackRotation) {
            // Re-read as onSensorChanged does, so the lock also freezes the fallback heading.
            pipState = getSharedPreferences("pip_lock", MODE_PRIVATE).getInt("pip1", 0)
            if (pipState != 1){
                Log.w("Pip_Sensor", "Rotation  sensor not available")


                // Pivots on the view centre (0.5, 0.5) from the previous angle to -x. For example,
                // a lastAzimuth of -10 and an x of 20 rotate from -10 to -20. Zero duration plus
                // fillAfter makes the dial jump and stay there.
                val animation = RotateAnimation(lastAzimuth, -x, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                lastAzimuth = -x
                animation.duration = 0
                animation.repeatCount = 0
                animation.fillAfter = true
                compassView!!.startAnimation(animation)

                // Here x is treated as the heading in degrees, labelled the same way as in
                // onSensorChanged.
                val degreesInt = x.toInt()
                val direction = getCardinalDirection(x)
                val displayValue = "$degreesInt° $direction"
                val pipAzimuth = findViewById<TextView>(R.id.pip_azimuth)
                pipAzimuth.text = displayValue
            }
        }
    }

    override fun onMagneticFieldChanged(magneticFieldInUt: Float) {
        Log.d(TAG, "magneticField: ")
    }

    override fun onSensorCalibration() {
        Log.d(TAG, "sensorCalibration: ")
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Log.d("TAG", "sensorCalibration: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        // CompassSensor is itself a sensor listener, so it is removed along with this activity.
        // Both stay registered through onPause and onStop.
        sensorManager.unregisterListener(this)
        sensorManager.unregisterListener(compassSensor)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // s is only the log text. The stopped branch returns before anything is logged.
        val s = if (isInPictureInPictureMode) {
            "onPictureInPictureModeChanged: Entered PIP"
        } else {
            // Left PIP mode: close the task if the window was dismissed, otherwise go back to the main screen
            if (stopped) {
                // stopped is true when onStop ran before PIP ended, for example when the window
                // was dismissed, so the whole task is closed.
                finishAndRemoveTask()
                return
            } else {

                val layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutParams.topToBottom = R.id.top_levelmeter_layout
                // The user expanded the window: open the main screen and finish this one.
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()

                // Resets the lock to 0 so the next PIP session starts unfrozen. commit writes the
                // value synchronously.
                val sharedPreferences = getSharedPreferences("pip_lock", Context.MODE_PRIVATE)
                prefsEditor = sharedPreferences?.edit()
                prefsEditor?.putInt("pip1", 0)
                prefsEditor?.commit()

                Log.d("pip_sp", "pip Put: " + 0)
            }


            "onPictureInPictureModeChanged: Exit Out PIP"

        }
        Log.d("checkPIP", s)
    }

    override fun onStop() {
        super.onStop()
        Log.d("pip_mode_check", "onStop: ")
        // Read by onPictureInPictureModeChanged to tell a dismissed window from an expanded one.
        stopped = true
    }

}
