/*
 * A single process-wide atomic slot; readers get null until a source is stored, and a later store
 * replaces it.
 */
package ads;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the flag source that FlagValue reads; empty until TaskFactory.initialize sets it.
 */
public final class FlagSourceHolder {
    public static final AtomicReference<InPageAdvert> current = new AtomicReference<>();

    private FlagSourceHolder() {
    }
}
