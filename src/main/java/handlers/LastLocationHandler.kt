/*
 * Bridges a Play services location task to the map: onSuccess builds a MapReadyCallback from this
 * handler's LocationInfo and the received location.
 */
package handlers

import android.location.Location
import app.listeners.MapReadyCallback
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Receives LocationInfo's last location and makes its map ready with it through MapReadyCallback;
 * a null location still readies the map, whose camera then keeps its default position.
 */
class LastLocationHandler(private val locationInfo: LocationInfo) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        // When mapFragment is null, the safe call skips getMapAsync, so no callback runs and the
        // location is dropped.
        locationInfo.mapFragment?.getMapAsync(MapReadyCallback(locationInfo, location))
    }
}
