package ads;

/**
 * Paid-event listener of an ad loader builder.
 */
public interface PaidEventListener {
}
