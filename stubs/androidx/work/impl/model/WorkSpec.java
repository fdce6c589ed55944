/* Stand-in for WorkManager's WorkSpec: one piece of work by id, with its constraints. */
package androidx.work.impl.model;

import androidx.work.Constraints;

public final class WorkSpec {
    public final String id;
    public Constraints constraints = Constraints.NONE;

    public WorkSpec(String id) {
        this.id = id;
    }

    public boolean hasConstraints() {
        return !Constraints.NONE.equals(constraints);
    }

    @Override
    public String toString() {
        return "{WorkSpec: " + id + "}";
    }
}
