/*
 * Three static, mutable Function0 slots that one part of the app sets and another invokes later.
 * Each slot holds one action, so setting it again replaces the earlier one.
 */
package hooks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions kept for later: the two GPS ones run (ExitCallbacksRunnable) once GPS has been switched
 * on from the GPS dialog, onAppExit after the exit dialog closes the app. A null one is skipped.
 */
public final class PendingCallbacks {
    public static Function0<Unit> afterGpsEnabled;
    public static Function0<Unit> afterGpsEnabledExtra;
    public static Function0<Unit> onAppExit;

    private PendingCallbacks() {
    }
}
