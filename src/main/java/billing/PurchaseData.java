/*
 * Immutable product id holder, made once per id in a purchase.
 */
package billing;

/**
 * One owned product, by its id.
 */
public final class PurchaseData {
    public final String productId;

    public PurchaseData(String productId) {
        this.productId = productId;
    }
}
