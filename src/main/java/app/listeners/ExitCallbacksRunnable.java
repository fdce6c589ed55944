package app.listeners;

import hooks.PendingCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitCallbacksRunnable implements Runnable
{
    /**
     * Stateless, so this single instance serves every post.
     */
    public static final ExitCallbacksRunnable INSTANCE = new ExitCallbacksRunnable();

    // Runs the actions that were waiting for GPS to be switched on.
    @Override
    public final void run() {
        // afterGpsEnabled runs before afterGpsEnabledExtra; either is skipped when null.
        Function0<Unit> callback = PendingCallbacks.afterGpsEnabled;

        if (callback != null) {
            callback.invoke();
        }

        callback = PendingCallbacks.afterGpsEnabledExtra;

        if (callback != null) {
            callback.invoke();
        }
    }
}
