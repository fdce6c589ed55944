package ads;

/**
 * Only the load listener is stored. The paid-event, show-error and signals setters discard their
 * arguments.
 */
public final class AdCallbackAdapter extends AdListenerBase {
    public AdLoadListener adListener;

    @Override
    public final void setPaidEventListener(PaidEventListener paidEventListener) {
    }

    @Override
    public final void setAdLoadListener(AdLoadListener adLoadListener) {
        this.adListener = adLoadListener;
    }

    @Override
    public final void setAdShowErrorListener(AdShowErrorListener adShowErrorListener) {
    }

    @Override
    public final RequestInterceptor createInterceptor() {
        // Returns a new interceptor bound to this adapter on every call.
        return new ListenerInterceptor(this);
    }

    @Override
    public final void setSignalsListener(String str, SignalsListener signalsListener, ContentListener contentListener) {
    }
}
