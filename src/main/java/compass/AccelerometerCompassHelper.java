/*
 * Turns accelerometer readings into roll and pitch degrees kept in sensorValue, next to the paint,
 * path, scale, centre and colours that a dial draws with. The constructor registers the helper
 * with the sensor manager, so the tilt changes from then on. On a device with no accelerometer,
 * sensorValue stays at 0 and 0. onSensorChanged writes the same SensorValue object in place, so a
 * holder of that object always reads the latest tilt.
 */
package compass;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import ui.SensorValue;

/**
 * Drawing state of the level dial (AccelerometerView) and its tilt, which the accelerometer keeps
 * up to date from the moment the helper is made.
 */
public final class AccelerometerCompassHelper implements SensorEventListener {
    public final Context context;
    public final SensorValue sensorValue = new SensorValue();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public float scale;
    public Point center = new Point();
    public boolean initialized;
    public int faceColor;
    public int ballColor;
    public int lineColor;

    public AccelerometerCompassHelper(Context context) {
        this.context = context;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            // SENSOR_DELAY_UI asks for events about every 60 ms. That is enough for a dial and
            // lighter than the game rate that CompassSensor uses.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Lying flat gives 0 and 0. Lowering the right edge gives a negative roll and lowering the
     * bottom edge a positive pitch, so the view's ball runs to the lower side.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events give gravity components that the formulas below can use.
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float ax = event.values[0];
        float ay = event.values[1];
        float az = event.values[2];
        // Roll is the angle of the x reading against the plane of y and z. Flat, (0, 0, 9.81)
        // gives atan2(0, 9.81) = 0°. On its side, (9.81, 0, 0) gives 90°. The root is never
        // negative, so roll stays within [-90, 90].
        sensorValue.roll = (float) Math.toDegrees(Math.atan2(ax, Math.sqrt(ay * ay + az * az)));
        // Pitch uses the same formula on y. For example, (0, 4.9, 8.5) gives atan2(4.9, 8.5),
        // about 30°.
        sensorValue.pitch = (float) Math.toDegrees(Math.atan2(ay, Math.sqrt(ax * ax + az * az)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
