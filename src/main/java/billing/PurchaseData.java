package billing;

/**
 * One owned product: its id and the store's purchase token.
 */
public final class PurchaseData {
    public final String productId;
    public final String purchaseToken;

    public PurchaseData(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
