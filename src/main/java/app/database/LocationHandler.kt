package app.database

import android.location.Location
import android.util.Log
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.listeners.ReverseGeocodeCoroutine
import app.screens.ResultContinuation
import app.screens.ResultScreen
import b9.j0_2
import com.galvalor.digitalcompass.gps.compass360.free.app.R
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo
import j7.k0_2
import j7.n0_2
import java.util.Locale

// Serves several callbacks; what the captured object is depends on which callback runs.
class LocationHandler(val locationActivity: Any) : k5.h_2<Any?, Void>,
    ActivityResultCallback<ActivityResult>, k5.f_2<Any?> {
    /**
     * Here the captured object must be a topic String and the task an n0_2, or the casts throw.
     * The result of e is kept before g() runs and is then returned.
     */
    override fun a(task: Any?): k5.i_2<Void> {
        val topic = locationActivity as String
        val subscriber = task as n0_2
        val result = subscriber.e(k0_2("U", topic))
        subscriber.g()
        return result
    }

    /**
     * The captured object must be a ResultScreen; the ActivityResult itself is not read.
     */
    override fun onActivityResult(result: ActivityResult) {
        val screen = locationActivity as ResultScreen
        screen.continueAfterResult(ResultContinuation(screen))
    }

    /**
     * The captured object must be a LocationInfo. A null location is only logged and leaves its
     * fields unchanged.
     */
    override fun g(task: Any?) {
        val locationInfo = locationActivity as LocationInfo
        val location = task as Location?
        if (location != null) {
            Log.e("---->", "location ${location.latitude}" )
            locationInfo.latitude = location.latitude
            locationInfo.longitude = location.longitude
            val latitude = String.format(Locale.ENGLISH, "%.2f", locationInfo.latitude).toDouble()
            val longitude = String.format(Locale.ENGLISH, "%.2f", locationInfo.longitude).toDouble()

            val latitudeDMS = StringBuilder()
            val latitudeParts =
                Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS).split(":").toTypedArray()
            latitudeDMS.append(latitudeParts[0])
            latitudeDMS.append("°")
            latitudeDMS.append(latitudeParts[1])
            latitudeDMS.append("'")
            latitudeDMS.append(latitudeParts[2])
            latitudeDMS.append("\"")
            // The sign is tested on the rounded value: -0.004 rounds to -0.0, which is not < 0.0,
            // so N is shown.
            latitudeDMS.append(if (latitude < 0.0) "S " else "N ")
            val tvLatitude = locationInfo.findCachedViewById(R.id.tv_latitude_value) as TextView?
            tvLatitude?.text = latitudeDMS
            Log.d("LatLong11", "Latitude: $latitudeDMS")

            val longitudeDMS = StringBuilder()
            val longitudeParts =
                Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS).split(":").toTypedArray()
            longitudeDMS.append(longitudeParts[0])
            longitudeDMS.append("°")
            longitudeDMS.append(longitudeParts[1])
            longitudeDMS.append("'")
            longitudeDMS.append(longitudeParts[2])
            longitudeDMS.append("\"")
            longitudeDMS.append(if (longitude < 0.0) "W " else "E ")
            Log.d("LatLong11", "Longitude: $longitudeDMS")
            val tvLongitude = locationInfo.findCachedViewById(R.id.tv_longitude_value) as TextView?
            tvLongitude?.text = longitudeDMS

            // The coroutine starts only after locationInfo holds the new coordinates.
            b9.c0_2.s(
                b9.c0_2.f(j0_2.b),
                ReverseGeocodeCoroutine(locationInfo, null),
            )
        } else {
            Log.e("---->", "location null" )
        }
    }
}
