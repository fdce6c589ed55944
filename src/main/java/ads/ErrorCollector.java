/*
 * A sink for errors, each paired with a message naming its context.
 */
package ads;

/**
 * Receives an error with a message describing where it happened.
 */
public interface ErrorCollector {
    void logError(Throwable throwable, String message);
}
