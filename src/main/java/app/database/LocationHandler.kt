/*
 * One object implements three unrelated callbacks. Each callback casts the constructor's object to
 * the type it needs, so the handler must be built with a topic String, a ResultScreen or a
 * LocationInfo to match the callback it is registered for. A mismatch fails with
 * ClassCastException only when that callback runs. On the location path, the fix is stored on
 * LocationInfo and written as degree-minute-second text into two cached TextViews, and then a
 * reverse geocode coroutine starts on the main thread.
 */
package app.database

import android.location.Location
import android.util.Log
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.listeners.ReverseGeocodeCoroutine
import app.screens.ResultContinuation
import app.screens.ResultScreen
import com.galvalor.digitalcompass.gps.compass360.free.app.R
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.TopicOperation
import com.google.firebase.messaging.TopicsSubscriber
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Serves several callbacks; what the captured object is depends on which callback runs.
class LocationHandler(val locationActivity: Any) : SuccessContinuation<Any?, Void>,
    ActivityResultCallback<ActivityResult>, OnSuccessListener<Any?> {
    /**
     * Here the captured object must be a topic String and the task a TopicsSubscriber, or the casts throw.
     * The queued operation's task is kept before the sync starts and is then returned.
     */
    override fun then(task: Any?): Task<Void> {
        val topic = locationActivity as String
        val subscriber = task as TopicsSubscriber
        val result = subscriber.addToTopicOperationQueue(TopicOperation("U", topic))
        subscriber.startTopicsSyncIfNecessary()
        return result
    }

    override fun onActivityResult(result: ActivityResult) {
        val screen = locationActivity as ResultScreen
        // The screen resumes with a continuation that wraps the same screen, and the result code
        // and data are not read.
        screen.continueAfterResult(ResultContinuation(screen))
    }

    override fun onSuccess(task: Any?) {
        val locationInfo = locationActivity as LocationInfo
        val location = task as Location?
        if (location != null) {
            Log.e("---->", "location ${location.latitude}" )
            // Full-precision coordinates go on the LocationInfo, and only the displayed text uses
            // the rounded copies below.
            locationInfo.latitude = location.latitude
            locationInfo.longitude = location.longitude
            val latitude = String.format(Locale.ENGLISH, "%.2f", locationInfo.latitude).toDouble()
            val longitude = String.format(Locale.ENGLISH, "%.2f", locationInfo.longitude).toDouble()

            val latitudeDMS = StringBuilder()
            // The absolute value keeps the minus sign out of the converted text, which is split on
            // colons into degrees, minutes and seconds. For example, 48.86 gives 48, 51 and about
            // 36, shown as 48°51'36"N.
            val latitudeParts =
                Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS).split(":").toTypedArray()
            latitudeDMS.append(latitudeParts[0])
            latitudeDMS.append("°")
            latitudeDMS.append(latitudeParts[1])
            latitudeDMS.append("'")
            latitudeDMS.append(latitudeParts[2])
            latitudeDMS.append("\"")
            latitudeDMS.append(if (latitude < 0.0) "S " else "N ")
            // If the cached view lookup returns null, the latitude text is not set.
            val tvLatitude = locationInfo.findCachedView<TextView>(R.id.tv_latitude_value) as TextView?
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
            val tvLongitude = locationInfo.findCachedView<TextView>(R.id.tv_longitude_value) as TextView?
            tvLongitude?.text = longitudeDMS

            // The geocode coroutine runs in a new scope on Dispatchers.Main with no parent job,
            // after both text fields have been written.
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.Main).launch(
                block = ReverseGeocodeCoroutine(locationInfo, null) as suspend CoroutineScope.() -> Unit,
            )
        } else {
            // With no fix, nothing on LocationInfo or on the views is changed.
            Log.e("---->", "location null" )
        }
    }
}
