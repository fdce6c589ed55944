/*
 * An immutable marker with two states chosen by isActive. toString prints Empty{Active} or
 * Empty{New}.
 */
package runtime;

/**
 * The state of a job that has no completion handlers yet, new or active. kotlinx.coroutines keeps
 * its own such class private to its package, so the project holds this one.
 */
public final class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}
