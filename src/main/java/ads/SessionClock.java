/*
 * Emits each reported event only as an info log tagged Ads, carrying the package name, the given
 * version name and the bundle.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Reports the client's events (GlobalState.sessionClock); with no ad service, a report is logged.
 */
public final class SessionClock {
    public final void report(Context context, String versionName, Bundle event) {
        Log.i("Ads", "gmob-apps event from " + context.getPackageName() + " (" + versionName + "): " + event);
    }
}
