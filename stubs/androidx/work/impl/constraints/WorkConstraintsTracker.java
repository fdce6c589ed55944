/* Stand-in for WorkManager's WorkConstraintsTracker: the work specs whose constraints are watched. */
package androidx.work.impl.constraints;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkConstraintsTracker {
    private final List<WorkSpec> tracked = new ArrayList<>();

    /** Watches exactly the given specs from now on. */
    public synchronized void replace(Iterable<WorkSpec> workSpecs) {
        // The specs are only stored: no constraint is checked and no callback fires, unlike
        // WorkManager.
        tracked.clear();
        for (WorkSpec spec : workSpecs) {
            tracked.add(spec);
        }
    }

    public synchronized List<WorkSpec> getTrackedWorkSpecs() {
        return Collections.unmodifiableList(new ArrayList<>(tracked));
    }
}
