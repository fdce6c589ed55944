/*
 * Immutable one-field holder; the address is fixed at construction.
 */
package app.model;

/**
 * A geocoded address line, handed to the main screen's address view.
 */
public final class AddressResult {
    public final String address;

    public AddressResult(String address) {
        this.address = address;
    }
}
