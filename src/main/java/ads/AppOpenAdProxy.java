/*
 * The calling end of the app-open ad interface; BaseProxy writes this descriptor as the token of
 * every call.
 */
package ads;

import android.os.IBinder;

/**
 * Proxy for an app-open ad that lives in another process.
 */
public final class AppOpenAdProxy extends BaseProxy implements IAppOpenAd {
    public AppOpenAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }
}
