/*
 * Stand-in for WorkManager's SystemForegroundDispatcher: the state it keeps for work run in the
 * foreground (specs by id and the tracked set, changed together under its lock).
 */
package androidx.work.impl.foreground;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Only the state is kept; no intents are handled and no foreground work starts.
 */
public class SystemForegroundDispatcher {
    public final Object mLock = new Object();
    public final Map<String, WorkSpec> mWorkSpecById = new LinkedHashMap<>();
    public final Set<WorkSpec> mTrackedWorkSpecs = new LinkedHashSet<>();
    public final WorkConstraintsTracker mConstraintsTracker;

    public SystemForegroundDispatcher(WorkConstraintsTracker constraintsTracker) {
        this.mConstraintsTracker = constraintsTracker;
    }
}
