/*
 * Shows the given notification under its id through the foreground service's notification manager
 * when run. A later notify with the same id replaces it, and CancelNotificationRunnable removes it
 * by that id.
 */
package work.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ShowNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    public final Notification notification;
    public final int id;

    public ShowNotificationRunnable(
            SystemForegroundService service, int id, Notification notification) {
        this.service = service;
        this.id = id;
        this.notification = notification;
    }

    @Override public final void run() {
        service.mNotificationManager.notify(id, notification);
    }
}
