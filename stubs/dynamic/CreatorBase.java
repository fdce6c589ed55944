/*
 * Stand-in for Play services' remote creator base: names the implementation class of a creator
 * and turns the creator's binder into its interface.
 */
package dynamic;

import android.os.IBinder;

public abstract class CreatorBase {
    public final String className;

    protected CreatorBase(String className) {
        this.className = className;
    }

    public abstract Object asInterface(IBinder binder);

    /**
     * Instantiates the named implementation class (a binder) with the context's class loader and
     * returns its interface.
     */
    public final Object getRemoteCreatorInstance(android.content.Context context) throws RemoteCreatorException {
        try {
            Object impl = context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
            return asInterface((IBinder) impl);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RemoteCreatorException("Could not load creator " + className, e);
        }
    }

    public static final class RemoteCreatorException extends Exception {
        public RemoteCreatorException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
