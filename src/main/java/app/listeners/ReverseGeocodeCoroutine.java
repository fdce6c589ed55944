/*
 * Coroutine body that turns the LocationInfo screen's stored latitude and longitude into a street
 * address and writes it into the location_current_address text view. It asks the platform Geocoder
 * for one result in the default locale, joins that result's address lines with newlines, and logs
 * the text. Any exception from the lookup or the view update is printed and swallowed, so on
 * failure the view keeps its old text.
 */
package app.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.widget.TextView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;

import java.util.List;
import java.util.Locale;

import ads.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo$getcurrentlocation$1$1", f = "LocationInfo.kt", l = {}, m = "invokeSuspend")
public final class ReverseGeocodeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LocationInfo locationInfo;

    public ReverseGeocodeCoroutine(LocationInfo locationInfo, Continuation<? super ReverseGeocodeCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation) continuation);
        this.locationInfo = locationInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a fresh instance for the same screen, so each launch runs with its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new ReverseGeocodeCoroutine(this.locationInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation typedContinuation = (Continuation) continuation;
        ReverseGeocodeCoroutine coroutine = new ReverseGeocodeCoroutine(this.locationInfo, typedContinuation);
        Unit unit = Unit.INSTANCE;
        // The whole body runs at once on the calling thread, since invokeSuspend has no suspension
        // point, and then Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Geocoder.getFromLocation blocks while it looks up the address, so the thread running
        // this coroutine waits. It can also throw IOException when the service is unavailable, and
        // the catch below absorbs that.
        Geocoder geocoder = new Geocoder(this.locationInfo, Locale.getDefault());
        try {
            LocationInfo locationInfo = this.locationInfo;
            List<Address> fromLocation = geocoder.getFromLocation(locationInfo.latitude, locationInfo.longitude, 1);
            boolean hasAddress = true;
            // A null or empty result list leaves the view untouched.
            if (fromLocation == null || fromLocation.size() <= 0) {
                hasAddress = false;
            }
            if (hasAddress) {
                Address address = fromLocation.get(0);
                StringBuilder sb = new StringBuilder("");
                address.getLocality();
                int maxAddressLineIndex = address.getMaxAddressLineIndex();
                // getMaxAddressLineIndex is -1 when there are no lines, which skips the loop.
                // Otherwise indices 0 through the max are read inclusive, so a max of 1 appends
                // two lines, each followed by a newline.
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
                AppUtils.requireNonNullNamed(addressText, "strReturnedAddress.toString()");
                ((TextView) this.locationInfo.findCachedView(R.id.location_current_address)).setText(addressText);
                Log.d("address1", AppUtils.concatToString("getCompleteAddressString: ", addressText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
