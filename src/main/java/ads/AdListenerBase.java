/*
 * An abstract setup contract for an ad load: a caller registers the paid-event, load, show-error
 * and signals listeners, and createInterceptor returns the RequestInterceptor whose loadAd starts
 * a load.
 */
package ads;

/**
 * An ad loader builder: takes the listeners of a load and creates the loader.
 */
public abstract class AdListenerBase {
    public abstract void setPaidEventListener(PaidEventListener paidEventListener);

    public abstract void setAdLoadListener(AdLoadListener adLoadListener);

    public abstract void setAdShowErrorListener(AdShowErrorListener adShowErrorListener);

    public abstract RequestInterceptor createInterceptor();

    public abstract void setSignalsListener(String str, SignalsListener signalsListener, ContentListener contentListener);
}
