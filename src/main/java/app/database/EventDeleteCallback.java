/*
 * Purges events older than a cutoff as an EventStore function over the database. It first counts
 * the old rows per transport and records them as dropped for age, then deletes those rows and
 * returns how many went.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Objects;

import app.database.EventStore;

public final class EventDeleteCallback implements EventStore.Function {
    /**
     * Exclusive bound on timestamp_ms: with a cutoff of 1000, an event at 999 is purged and one at
     * 1000 is kept.
     */
    public final long cutoffMs;
    public final EventStore helper;

    public EventDeleteCallback(EventStore store, long cutoff) {
        this.helper = store;
        this.cutoffMs = cutoff;
    }

    @Override
    public final Object c(Object obj) {
        EventStore store = this.helper;
        long cutoff = this.cutoffMs;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        String[] strings = new String[]{String.valueOf(cutoff)};
        EventStore.tryWithCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strings), rows -> {
            // Each transport's count of old events is recorded as dropped for age.
            Cursor cursor = (Cursor) rows;
            while (cursor.moveToNext()) {
                store.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
            }
            return null;
        });
        // Runs after the count, so the dropped records match the rows removed; both queries share
        // one argument array and so the same cutoff. Returns 0 when no event is old enough.
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", strings));
    }
}
