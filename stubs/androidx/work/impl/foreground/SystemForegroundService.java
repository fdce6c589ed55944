/*
 * Stand-in for WorkManager's SystemForegroundService: the service that shows the notifications of
 * foreground work through the system NotificationManager.
 */
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager mNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the notification manager is set up; no dispatcher runs, unlike WorkManager.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
