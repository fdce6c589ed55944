package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The callback may be null, in which case the stub drops every event.
 */
public final class FullScreenContentCallbackWrapper extends FullScreenCallbackStub {
    public final FullScreenContentCallback callback;

    public FullScreenContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
