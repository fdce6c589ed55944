/*
 * Loads a work spec by id from the WorkManager database. If the spec has constraints, it registers
 * the spec with the foreground dispatcher so those constraints are tracked. A missing spec, or one
 * without constraints, leaves the dispatcher unchanged.
 */
package work.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.model.WorkSpec;

public final class ForegroundInfoUpdater implements Runnable {
    public final SystemForegroundDispatcher tracker;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundInfoUpdater(
            SystemForegroundDispatcher tracker, WorkDatabase database, String workSpecId) {
        this.tracker = tracker;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override public final void run() {
        SystemForegroundDispatcher tracker = this.tracker;
        WorkDatabase database = this.database;
        String workSpecId = this.workSpecId;
        // The database read happens before taking the lock, so the lock covers only the in-memory
        // updates.
        WorkSpec workSpec = database.workSpecDao().getWorkSpec(workSpecId);
        if (workSpec == null || !workSpec.hasConstraints()) {
            return;
        }
        synchronized (tracker.mLock) {
            tracker.mWorkSpecById.put(workSpecId, workSpec);
            tracker.mTrackedWorkSpecs.add(workSpec);
            // The constraints tracker is given the whole tracked set each time, so the new spec
            // joins those already tracked.
            tracker.mConstraintsTracker.replace(tracker.mTrackedWorkSpecs);
        }
    }
}
