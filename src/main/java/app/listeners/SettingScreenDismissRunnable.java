package app.listeners;

/**
 * Stateless shared instance. It does nothing when no callback is registered.
 */
public final class SettingScreenDismissRunnable implements Runnable {
    public static final SettingScreenDismissRunnable INSTANCE = new SettingScreenDismissRunnable();

    @Override
    public final void run() {
        t8.a_2 callback = b9.c0_2.u;
        if (callback != null) {
            callback.a();
        }
    }
}
