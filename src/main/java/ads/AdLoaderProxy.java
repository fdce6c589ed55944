/*
 * The calling end of the offline utilities interface; every call goes through BaseProxy's transact
 * helpers under this descriptor.
 */
package ads;

import android.os.IBinder;

/**
 * Proxy for offline utilities that live in another process.
 */
public final class AdLoaderProxy extends BaseProxy implements AdLoader {
    public AdLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }
}
