/*
 * The constructor allocates maxSize slots, all null. A negative maxSize throws
 * NegativeArraySizeException.
 */
package pools;

/** A pool of up to maxSize released objects for reuse; the graph only sizes it. */
public class ObjectPool<T> {
    private final Object[] pool;

    public ObjectPool(int maxSize) {
        this.pool = new Object[maxSize];
    }
}
