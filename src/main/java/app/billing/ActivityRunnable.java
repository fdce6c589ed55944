/*
 * Writes the ref's string into the weather screen's address TextView. The string is read when run,
 * not when built.
 */
package app.billing;

import android.widget.TextView;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;

import kotlin.jvm.internal.Ref;

/**
 * Puts the geocoded address held by the ref on the weather screen's address line. Its one caller
 * passes kind 1, the only kind there is.
 */
public final class ActivityRunnable implements Runnable {
    public final WeatherActivity activity;
    /**
     * A shared ref, so whatever value it holds at run time is what appears on screen.
     */
    public final Ref.ObjectRef<String> address;

    public ActivityRunnable(WeatherActivity activity, Ref.ObjectRef<String> address, int kind) {
        this.activity = activity;
        this.address = address;
    }

    /**
     * The view is found through the activity's view cache each run rather than kept here.
     */
    @Override
    public void run() {
        ((TextView) activity.getCachedView(R.id.weather_address_id)).setText(address.element);
    }
}
