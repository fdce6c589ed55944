/*
 * Runnable that calls openScreen with LocationInfo on the main activity it was built with; it
 * keeps a strong reference to that activity for as long as the runnable is held.
 */
package app.listeners;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

/**
 * Opens the location info screen from the main screen, through its GPS and permission checks.
 */
public final class MainActivityAction implements Runnable
{
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.openScreen(LocationInfo.class);
    }
}
