/*
 * Sets up the compass map once Google Maps delivers it. It hands the map to the activity, hides
 * the map's own compass, turns on zoom controls and the my-location layer, and, when a starting
 * location was given, stores it and moves the camera there. It then moves the my-location button
 * by finding the map view's child views by id and editing their RelativeLayout params.
 */
package app.listeners

import android.location.Location
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.CompassMap

class MapReadyListener(
    activity: CompassMap,
    location: Location?
) : OnMapReadyCallback {

    private val activity = activity
    private val location = location

    override fun onMapReady(googleMap: GoogleMap) {
        activity.setGoogleMap(googleMap)
        // The map's my-location button (id 2) is disabled until setMyLocationButtonEnabled below
        // enables it again.
        activity.getMapFragment().view?.findViewById<View>(2)?.setEnabled(false)
        googleMap.getUiSettings().setCompassEnabled(false)
        googleMap.getUiSettings().setZoomControlsEnabled(true)
        // With a null location nothing is stored and the camera keeps its default position.
        if (location != null) {
            activity.setLastLocation(location)
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(location.getLatitude(), location.getLongitude()), 17.0f)
            )
        }
        googleMap.setMyLocationEnabled(true)
        googleMap.getUiSettings().setMyLocationButtonEnabled(true)
        // Move the map's my-location button to the bottom-right corner
        if (activity.getMapView()?.findViewById<View>(1) != null) {
            // The double-bang relies on the check above, so getMapView must return the same view
            // on both calls.
            val buttonParent = activity.getMapView()!!.findViewById<View>(1).parent as View
            // The cast throws ClassCastException if the button's params are not
            // RelativeLayout.LayoutParams.
            val layoutParams = buttonParent.findViewById<View>(2).layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(10, 0)
            layoutParams.addRule(12, -1)
            // The margins are right 50 and bottom 50, in pixels.
            layoutParams.setMargins(0, 0, 50, 50)
        }
    }
}
