package app.listeners;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;

import ads.o8_2;

/**
 * Configures the map once it is ready, stores it on LocationInfo and centres it on the given
 * location.
 */
public final class MapReadyCallback implements d5.b_2 {
    public final LocationInfo locationInfo;
    public final Location location;

    public MapReadyCallback(LocationInfo locationInfo, Location location) {
        this.locationInfo = locationInfo;
        this.location = location;
    }

    @Override
    public final void a(c3.d googleMap) {
        LocationInfo locationInfo = this.locationInfo;
        Location location = this.location;
        o8_2.j(locationInfo, "this$0");
        // The map is stored first because every later step reads it back from the activity field.
        locationInfo.googleMap = googleMap;
        y0.c_2 uiSettings = googleMap.b();
        o8_2.g(uiSettings);
        try {
            ((e5.d) uiSettings.a).C();
        } catch (RemoteException e) {
            // A RemoteException is rethrown wrapped in f5.a_2, and the remaining setup steps then
            // do not run.
            throw new f5.a_2(e);
        }
        c3.d googleMap2 = locationInfo.googleMap;
        y0.c_2 lastUiSettings = null;
        y0.c_2 uiSettings2;
        if (googleMap2 == null) {
            uiSettings2 = null;
        } else {
            uiSettings2 = googleMap2.b();
        }
        o8_2.g(uiSettings2);
        try {
            ((e5.d) uiSettings2.a).O();
        } catch (RemoteException e) {
            throw new f5.a_2(e);
        }
        c3.d googleMap3 = locationInfo.googleMap;
        if (googleMap3 != null) {
            try {
                ((e5.b_2) googleMap3.a).d2();
            } catch (RemoteException e) {
                throw new f5.a_2(e);
            }
        }
        c3.d googleMap4 = locationInfo.googleMap;
        if (googleMap4 != null) {
            y0.c_2 uiSettings3 = googleMap4.b();
            if (uiSettings3 != null) {
                try {
                    ((e5.d) uiSettings3.a).g1(true);
                } catch (RemoteException e) {
                    throw new f5.a_2(e);
                }
            }
        }
        c3.d googleMap5 = locationInfo.googleMap;
        y0.c_2 uiSettings4;
        if (googleMap5 == null) {
            uiSettings4 = null;
        } else {
            uiSettings4 = googleMap5.b();
        }
        if (uiSettings4 != null) {
            try {
                ((e5.d) uiSettings4.a).v0();
            } catch (RemoteException e) {
                throw new f5.a_2(e);
            }
        }
        // A null location leaves the camera where it is, while every other setting still applies.
        if (location != null) {
            // For a fix at 40.0, -74.0 the camera target is LatLng(40.0, -74.0), paired with 15.0F
            // below.
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            c3.d googleMap6 = locationInfo.googleMap;
            if (googleMap6 != null) {
                googleMap6.a(b9.c0_2.x(latLng, 15.0F));
            }
        }
        c3.d googleMap7 = locationInfo.googleMap;
        if (googleMap7 != null) {
            try {
                ((e5.b_2) googleMap7.a).c1();
            } catch (RemoteException e) {
                throw new f5.a_2(e);
            }
        }
        c3.d googleMap8 = locationInfo.googleMap;
        if (googleMap8 != null) {
            lastUiSettings = googleMap8.b();
        }
        if (lastUiSettings != null) {
            try {
                ((e5.d) lastUiSettings.a).h1();
            } catch (RemoteException e) {
                throw new f5.a_2(e);
            }
        }
    }
}
