/*
 * Immutable holder of a no-argument Kotlin callback returning Unit, fixed at construction.
 */
package app.strictmode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A fragment strict-mode policy: the callback runs for each violation it is told of. */
public final class StrictModePolicy {
    public final Function0<Unit> callback;

    public StrictModePolicy(Function0<Unit> callback) {
        this.callback = callback;
    }
}
