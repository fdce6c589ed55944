/*
 * Opens the ads flag preferences on the first initialize and publishes a flag reader over them as
 * the current source. Later calls return at once, because flags is already set; synchronized keeps
 * two first calls from both opening.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad flag registry: flags live in the "google_ads_flags" preferences. initialize opens them
 * once and makes them the current flag source.
 */
public final class TaskFactory {
    public SharedPreferences flags;
    public String flagConfiguration;

    public final synchronized void initialize(Context context) {
        if (flags != null) {
            return;
        }
        // Falls back to the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        flags = appContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        flagConfiguration = (String) new FlagConfigSource(this).getValue();
        FlagSourceHolder.current.set(new InPageAdvert(new FlagValueReader(this)));
    }
}
