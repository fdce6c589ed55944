/*
 * Owns the SQLite schema of the transport event store and the helpers that steps run through.
 * Events sit in events, their payload bytes may also be kept as ordered chunks in event_payloads,
 * and metadata rows point back by event_id. Readers pass a cursor through tryWithCursor with a
 * Function such as PayloadChunkJoiner. recordLogEventDropped keeps one running count per log
 * source and reason.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * The SQLite event store that the callbacks of this package run against: stored events, their
 * payload chunks and metadata, and the counts of dropped events per log source and reason.
 */
public final class EventStore extends SQLiteOpenHelper {
    /** The encoding of a payload whose row names none. */
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    /** One step run against the store: a cursor, or the database itself, in; a result out. */
    public interface Function {
        /**
         * Takes and returns Object so one interface serves both cursor readers and database steps;
         * callers cast the argument and the result.
         */
        Object c(Object obj);
    }

    /** One metadata entry of an event. */
    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            // Compares by name and value, each null-tolerant, so distinct objects holding the same
            // pair are equal and hash alike.
            return o instanceof Metadata && java.util.Objects.equals(name, ((Metadata) o).name)
                    && java.util.Objects.equals(value, ((Metadata) o).value);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(name, value);
        }

        @Override
        public String toString() {
            // A name mode with value fast prints as mode=fast.
            return name + "=" + value;
        }
    }

    /** A null name keeps the store in memory. */
    public EventStore(Context context, String name) {
        // Schema version 1 with the default cursor factory; onCreate builds every table on a fresh
        // database.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // inline defaults to 1 and num_attempts to 0, so an insert needs only the transport name,
        // both times and the payload columns.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL,"
                + " timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT,"
                + " payload BLOB, code INTEGER, inline INTEGER NOT NULL DEFAULT 1,"
                + " num_attempts INTEGER NOT NULL DEFAULT 0)");
        // The composite key lets one event own many chunks ordered by sequence_num, with no
        // sequence number repeated within an event.
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
        // The (log_source, reason) key allows one row per pair, which recordLogEventDropped relies
        // on when it chooses between update and insert.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final SQLiteDatabase getDb() {
        // getWritableDatabase opens the database, creating it on first use, and throws if the file
        // cannot be opened.
        return getWritableDatabase();
    }

    /** Applies fn to the cursor and closes it, whatever fn does. */
    public static Object tryWithCursor(Cursor cursor, Function fn) {
        try {
            return fn.c(cursor);
        } finally {
            // The cursor is closed even when fn throws, so callers never close it themselves.
            cursor.close();
        }
    }

    /** Adds count to the events dropped from logSource for reason. */
    public final void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getDb();
        // reason is bound by its proto number as text; the INTEGER affinity of the column lets the
        // text 2 match a stored 2.
        String[] key = {logSource, String.valueOf(reason.getNumber())};
        // One transaction covers the existence check and the write, so another caller using the
        // same key cannot slip in between them.
        db.beginTransaction();
        try {
            boolean known = (Boolean) tryWithCursor(db.rawQuery(
                    "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key),
                    cursor -> ((Cursor) cursor).getCount() > 0);
            if (known) {
                // An existing pair gets count added to its total; a stored 5 with a count of 3
                // leaves 8.
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.getNumber()});
            } else {
                // A new pair starts its total at count.
                ContentValues row = new ContentValues();
                row.put("log_source", logSource);
                row.put("reason", reason.getNumber());
                row.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, row);
            }
            // Without this mark, endTransaction in the finally rolls the whole change back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
