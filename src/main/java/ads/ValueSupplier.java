package ads;

/**
 * Supplier with no caching or null rule of its own.
 */
public interface ValueSupplier<T> {
    T getValue();
}
