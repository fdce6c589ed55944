package ads;

/**
 * The native ad view delegate whose monitor NativeAdViewDelegateStub takes on destroy (code 9).
 */
public abstract class NativeAdViewLock extends NativeAdViewDelegateStub {
}
