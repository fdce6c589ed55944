/*
 * A one-method callback; an implementation reacts to an ad click that carries no arguments.
 */
package ads;

/**
 * What AdClickListenerStub calls when a click arrives through the binder.
 */
public interface AdClickCallback {
    void onAdClicked();
}
