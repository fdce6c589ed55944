package ads;

/**
 * The callback may be null, in which case the stub drops every event.
 */
public final class FullScreenContentCallbackWrapper extends FullScreenCallbackStub {
    public final adsdk.FullScreenContentCallback callback;

    public FullScreenContentCallbackWrapper(adsdk.FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
