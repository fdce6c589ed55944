package app.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

import app.database.w;

public final class EventDeleteCallback implements w.a_2 {
    public final long cutoffMs;
    public final w helper;

    public EventDeleteCallback(w store, long cutoff) {
        this.helper = store;
        this.cutoffMs = cutoff;
    }

    @Override
    public final Object c(Object obj) {
        w store = this.helper;
        long cutoff = this.cutoffMs;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        String[] strings = new String[]{String.valueOf(cutoff)};
        // Counting per transport runs first, because the delete removes those rows. Both
        // statements use the same strict "< cutoff" test, so they cover the same rows.
        w.y(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strings), new n3.q_2(store));
        // The number of deleted rows is returned.
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", strings));
    }
}
