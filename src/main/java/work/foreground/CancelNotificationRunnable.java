/*
 * Cancels the notification with the given id through the foreground service's notification manager
 * when run. Being a Runnable, the cancel can be posted to run later on another thread or handler.
 */
package work.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int id;

    public CancelNotificationRunnable(SystemForegroundService service, int id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public final void run() {
        this.service.mNotificationManager.cancel(this.id);
    }
}
