package app.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.widget.TextView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;

import java.util.List;
import java.util.Locale;

import ads.o8_2;

/**
 * Coroutine body that looks up the address for the activity's current latitude and longitude and
 * shows it.
 */
@p8.e_2(c = "com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo$getcurrentlocation$1$1", f = "LocationInfo.kt", l = {}, m = "invokeSuspend")
public final class ReverseGeocodeCoroutine extends p8.g_2 implements t8.p_2 {
    public final LocationInfo locationInfo;

    public ReverseGeocodeCoroutine(LocationInfo locationInfo, n8.d<? super ReverseGeocodeCoroutine> continuation) {
        super(continuation);
        this.locationInfo = locationInfo;
    }

    @Override
    public final n8.d<l8.i_2> b(Object obj, n8.d<?> continuation) {
        // Each start creates a fresh instance bound to the same activity and the new continuation.
        return (n8.d<l8.i_2>) (n8.d) new ReverseGeocodeCoroutine(this.locationInfo, (n8.d) continuation);
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        b9.a0_2 scope = (b9.a0_2) obj;
        n8.d typedContinuation = (n8.d) continuation;
        ReverseGeocodeCoroutine coroutine = new ReverseGeocodeCoroutine(this.locationInfo, typedContinuation);
        l8.i_2 unit = l8.i_2.a;
        // Builds a new instance and runs its body directly, returning Unit.
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        b9.c0_2.B(obj);
        // Uses the default locale, so address lines come back in the device language.
        Geocoder geocoder = new Geocoder(this.locationInfo, Locale.getDefault());
        try {
            LocationInfo locationInfo = this.locationInfo;
            // Asks for at most one result. The call can throw IOException, or
            // IllegalArgumentException for latitude outside -90 to 90; both are caught below.
            List<Address> fromLocation = geocoder.getFromLocation(locationInfo.latitude, locationInfo.longitude, 1);
            boolean hasAddress = true;
            // A null or empty result leaves the address view unchanged.
            if (fromLocation == null || fromLocation.size() <= 0) {
                hasAddress = false;
            }
            if (hasAddress) {
                Address address = fromLocation.get(0);
                StringBuilder sb = new StringBuilder("");
                address.getLocality();
                // getMaxAddressLineIndex is -1 when there are no lines, which skips the loop and
                // shows an empty string.
                int maxAddressLineIndex = address.getMaxAddressLineIndex();
                if (maxAddressLineIndex >= 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i + 1;
                        sb.append(address.getAddressLine(i));
                        sb.append("\n");
                        if (i == maxAddressLineIndex) {
                            break;
                        }
                        i = i2;
                    }
                }
                String addressText = sb.toString();
                o8_2.i(addressText, "strReturnedAddress.toString()");
                ((TextView) this.locationInfo.findCachedView(R.id.location_current_address)).setText(addressText);
                Log.d("address1", o8_2.s("getCompleteAddressString: ", addressText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l8.i_2.a;
    }
}
