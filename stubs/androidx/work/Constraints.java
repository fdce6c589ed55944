/* Stand-in for WorkManager's Constraints: what a piece of work needs before it runs. */
package androidx.work;

/**
 * Just two flags, unlike WorkManager's, which also covers battery, storage and idle needs.
 */
public final class Constraints {
    public static final Constraints NONE = new Constraints(false, false);

    public final boolean requiresNetwork;
    public final boolean requiresCharging;

    public Constraints(boolean requiresNetwork, boolean requiresCharging) {
        this.requiresNetwork = requiresNetwork;
        this.requiresCharging = requiresCharging;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Constraints && requiresNetwork == ((Constraints) o).requiresNetwork
                && requiresCharging == ((Constraints) o).requiresCharging;
    }

    @Override
    public int hashCode() {
        return (requiresNetwork ? 2 : 0) + (requiresCharging ? 1 : 0);
    }
}
