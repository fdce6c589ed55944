/*
 * Configures the Google map for the LocationInfo screen once it is ready. It stores the map on the
 * screen, enables zoom controls and gestures, the compass, scrolling and the my-location layer and
 * button, and sets the normal map type. When a location was given, it also centres the camera on
 * that location. Every step after the first reads the map back from locationInfo.googleMap rather
 * than the parameter, so the stored field is the map that gets configured.
 */
package app.listeners;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;

import ads.AppUtils;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final LocationInfo locationInfo;
    public final Location location;

    public MapReadyCallback(LocationInfo locationInfo, Location location) {
        this.locationInfo = locationInfo;
        this.location = location;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        LocationInfo locationInfo = this.locationInfo;
        Location location = this.location;
        AppUtils.throwIfNullParameter(locationInfo, "this$0");
        locationInfo.googleMap = googleMap;
        UiSettings uiSettings = googleMap.getUiSettings();
        // The first two UI-settings lookups are required to be non-null, while the later ones are
        // skipped quietly when null.
        AppUtils.requireNonNullPlain(uiSettings);
        uiSettings.setZoomControlsEnabled(true);
        GoogleMap googleMap2 = locationInfo.googleMap;
        UiSettings lastUiSettings = null;
        UiSettings uiSettings2;
        if (googleMap2 == null) {
            uiSettings2 = null;
        } else {
            uiSettings2 = googleMap2.getUiSettings();
        }
        AppUtils.requireNonNullPlain(uiSettings2);
        uiSettings2.setZoomGesturesEnabled(true);
        GoogleMap googleMap3 = locationInfo.googleMap;
        if (googleMap3 != null) {
            googleMap3.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
        GoogleMap googleMap4 = locationInfo.googleMap;
        if (googleMap4 != null) {
            UiSettings uiSettings3 = googleMap4.getUiSettings();
            if (uiSettings3 != null) {
                uiSettings3.setCompassEnabled(true);
            }
        }
        GoogleMap googleMap5 = locationInfo.googleMap;
        UiSettings uiSettings4;
        if (googleMap5 == null) {
            uiSettings4 = null;
        } else {
            uiSettings4 = googleMap5.getUiSettings();
        }
        if (uiSettings4 != null) {
            uiSettings4.setScrollGesturesEnabled(true);
        }
        // With no known location the camera keeps its default position; otherwise it moves,
        // without animation, to that point at zoom 15.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            GoogleMap googleMap6 = locationInfo.googleMap;
            if (googleMap6 != null) {
                googleMap6.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));
            }
        }
        GoogleMap googleMap7 = locationInfo.googleMap;
        if (googleMap7 != null) {
            // Enabling the my-location layer needs location permission to have been granted;
            // without it, the Maps SDK throws SecurityException.
            googleMap7.setMyLocationEnabled(true);
        }
        GoogleMap googleMap8 = locationInfo.googleMap;
        if (googleMap8 != null) {
            lastUiSettings = googleMap8.getUiSettings();
        }
        if (lastUiSettings != null) {
            // The my-location button only appears while the layer enabled above is on.
            lastUiSettings.setMyLocationButtonEnabled(true);
        }
    }
}
