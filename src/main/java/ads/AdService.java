package ads;

import android.os.IInterface;

/**
 * Binder interface of the ad service built for one request (CalendarStyle.createAdService).
 */
public interface AdService extends IInterface {
}
