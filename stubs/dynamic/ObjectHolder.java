/* Stand-in for Play services' ObjectWrapper class: wraps an object of this process so it can cross a binder call. */
package dynamic;

import android.os.IBinder;

public final class ObjectHolder<T> extends ObjectWrapper.Stub {
    private final T wrapped;

    public ObjectHolder(T wrapped) {
        this.wrapped = wrapped;
    }

    /** The object that a wrapper of this process holds; a wrapper from another process throws. */
    public static Object unwrap(ObjectWrapper wrapper) {
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectHolder) {
            return ((ObjectHolder<?>) binder).wrapped;
        }
        throw new IllegalArgumentException("The wrapper does not hold an object of this process");
    }
}
