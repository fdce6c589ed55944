/*
 * Checked exception that carries another Throwable as its cause and adds nothing else.
 */
package ads;

public final class WrappedException extends Exception {

    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
