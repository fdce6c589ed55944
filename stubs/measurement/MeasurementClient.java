/*
 * Stand-in for Firebase Analytics' measurement client: runs each queued task at once, in order;
 * the events its tasks log are kept by the FirebaseAnalytics that owns it.
 */
package measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class MeasurementClient {
    public final FirebaseAnalytics analytics;

    public MeasurementClient(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * The task runs on the caller's thread; Firebase's client runs it on a background executor.
     */
    public void enqueue(Runnable task) {
        task.run();
    }
}
