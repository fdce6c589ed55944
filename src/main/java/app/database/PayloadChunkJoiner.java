/*
 * Stateless cursor step for EventStore.tryWithCursor. It concatenates the blob in column 0 of
 * every row, so the caller's query must select the chunks in sequence order.
 */
package app.database;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

/** Reads the byte chunks of a payload, one per row in column 0, and joins them in row order. */
public final class PayloadChunkJoiner implements EventStore.Function {
    /**
     * One shared instance is enough, since nothing is kept between calls.
     */
    public static final PayloadChunkJoiner INSTANCE = new PayloadChunkJoiner();

    @Override
    public final Object c(Object obj) {
        Cursor cursor = (Cursor) obj;
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            joined.write(chunk, 0, chunk.length);
        }
        // No rows give an empty array, not null.
        return joined.toByteArray();
    }
}
