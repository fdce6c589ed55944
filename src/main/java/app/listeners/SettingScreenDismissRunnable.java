/*
 * Singleton Runnable that calls the function held in the shared static callback field, or does
 * nothing while that field is null.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingScreenDismissRunnable implements Runnable {
    public static final SettingScreenDismissRunnable INSTANCE = new SettingScreenDismissRunnable();

    /** The callback run on dismissal; null until one is registered. */
    public static Function0<Unit> callback;

    @Override
    public final void run() {
        Function0<Unit> callback = SettingScreenDismissRunnable.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
