/*
 * Single-argument Kotlin function used as an ad load callback. It stores the loaded ad on the
 * application before forwarding it, and a null callback means the ad is only stored.
 */
package callbacks;

import com.galvalor.digitalcompass.gps.compass360.free.app.MyApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Load callback of MyApplication.preloadNativeAd: keeps the ad in languageNativeAd, then hands it
 * to the caller's callback when there is one.
 */
public final class NativeAdCallback extends Lambda implements Function1 {
    private final MyApplication application;
    private final Function1<? super NativeAd, Unit> callback;

    public NativeAdCallback(MyApplication application, Function1<? super NativeAd, Unit> callback) {
        // 1 is the arity passed to Lambda, matching Function1.
        super(1);
        this.application = application;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a NativeAd throws ClassCastException before anything is stored.
        NativeAd nativeAd = (NativeAd) obj;
        // Stored before the callback runs, so the callback already sees it in languageNativeAd;
        // any earlier ad there is replaced.
        application.languageNativeAd = nativeAd;
        if (callback != null) {
            callback.invoke(nativeAd);
        }
        // Always returns Unit, as a Unit-returning Kotlin function does.
        return Unit.INSTANCE;
    }
}
