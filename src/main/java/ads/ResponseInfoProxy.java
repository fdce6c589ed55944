/*
 * Ties a remote binder to the IResponseInfo descriptor, which BaseProxy receives for its calls.
 */
package ads;

import android.os.IBinder;

/**
 * Proxy for response info that lives in another process.
 */
public final class ResponseInfoProxy extends BaseProxy implements IResponseInfo {
    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }
}
