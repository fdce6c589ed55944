/*
 * start registers this listener at game rate for whichever of the two sensors exist.
 * onSensorChanged copies each reading into the gravity or geomagnetic buffer and reports field
 * strength on magnetic events. Once both buffers hold data, it builds a rotation matrix and passes
 * azimuth, pitch and roll to the listener. Each buffer keeps its sensor's latest reading, so every
 * event pairs a new value with the other sensor's last one.
 */
package sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Heading from the accelerometer and the magnetic field sensor. Each reading of either sensor,
 * once both have reported, gives the listener the azimuth in degrees [0, 360) with the pitch and
 * roll in degrees; each magnetic reading also gives the field strength in µT. An unreliable
 * magnetic accuracy asks the listener for a calibration.
 */
public class CompassSensor implements SensorEventListener {
    public interface CompassListener {
        void onNewAzimuth(float azimuth, float x, float y);

        void onMagneticFieldChanged(float magneticFieldInUt);

        void onSensorCalibration();
    }

    /**
     * May be null or replaced at any time. Every use checks it first, and the buffers keep
     * updating while it is null.
     */
    public CompassListener listener;
    public final SensorManager sensorManager;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Both flags are set on the first reading of their sensor and never cleared, so the last
     * buffered value stays in use.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    public CompassSensor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Registers for both sensors; a device without one of them gets no azimuth. */
    public void start() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        if (magnetometer != null) {
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            // Copied out because the framework may reuse a SensorEvent and its values array for
            // later events.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
            // For example, (30, 0, -40) gives sqrt(900 + 0 + 1600) = 50 µT. Earth's field is
            // roughly 25 to 65 µT, so values far outside that range point to interference.
            float strength = (float) Math.sqrt(geomagnetic[0] * geomagnetic[0]
                    + geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2]);
            if (listener != null) {
                listener.onMagneticFieldChanged(strength);
            }
        } else {
            // Other sensor types leave both buffers and the listener alone.
            return;
        }
        if (!hasGravity || !hasGeomagnetic || listener == null) {
            return;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings give no usable frame, for example in
        // free fall, where gravity is near zero. No azimuth is reported for that event.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // getOrientation gives azimuth in radians within [-π, π]. Adding 360 and taking the
        // remainder maps the degrees to [0, 360): -90° becomes 270, and 45° stays 45.
        float azimuth = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
        // orientation[1] is pitch and orientation[2] is roll, passed in that order as x and y.
        listener.onNewAzimuth(azimuth, (float) Math.toDegrees(orientation[1]),
                (float) Math.toDegrees(orientation[2]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Only the magnetic sensor matters here. SENSOR_STATUS_UNRELIABLE is 0, so the check also
        // catches SENSOR_STATUS_NO_CONTACT, which is -1. The accelerometer's accuracy is ignored.
        if (sensor != null && sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD
                && accuracy <= SensorManager.SENSOR_STATUS_UNRELIABLE && listener != null) {
            listener.onSensorCalibration();
        }
    }
}
