/* Stand-in for WorkManager's WorkSpecDao: the work specs stored in a WorkDatabase, by id. */
package androidx.work.impl.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WorkSpecDao {
    private final Map<String, WorkSpec> specs = new LinkedHashMap<>();

    public synchronized void insertWorkSpec(WorkSpec workSpec) {
        specs.put(workSpec.id, workSpec);
    }

    public synchronized WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
