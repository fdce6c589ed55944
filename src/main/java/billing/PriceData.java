/*
 * Immutable holder of the display price string taken from a one-time offer.
 */
package billing;

/**
 * A product's price as the store formats it for the user.
 */
public final class PriceData {
    public final String formattedPrice;

    public PriceData(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
