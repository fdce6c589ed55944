/*
 * loadAd ignores the request, logs an error and posts an AdFailedNotifier holding this object to
 * the main looper. The builder's listener therefore learns of the failure asynchronously, after
 * loadAd returns.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The loader of the placeholder builder (AdCallbackAdapter): every load fails, reported on the
 * main thread to the builder's load listener.
 */
public final class ListenerInterceptor implements RequestInterceptor {
    public final AdCallbackAdapter listenerHolder;

    public ListenerInterceptor(AdCallbackAdapter adCallbackAdapter) {
        this.listenerHolder = adCallbackAdapter;
    }

    @Override
    public final void loadAd(AdRequestParcel request) {
        runtime.AdLogger.logError("This app is using a lightweight version of the ads SDK and no ad service is available.", null);
        new Handler(Looper.getMainLooper()).post(new AdFailedNotifier(this));
    }
}
