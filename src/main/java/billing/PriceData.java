package billing;

/**
 * A product's price as the store formats it for the user.
 */
public final class PriceData {
    public final String productId;
    public final String formattedPrice;

    public PriceData(String productId, String formattedPrice) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
    }
}
