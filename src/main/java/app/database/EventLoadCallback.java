package app.database;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import app.database.PersistedEvent;
import app.database.PayloadChunkJoiner;
import app.database.EventStore;

import java.util.List;
import java.util.Objects;

public final class EventLoadCallback implements EventStore.Function {
    public final TransportContext converter;
    public final EventStore helper;
    public final List results;

    public EventLoadCallback(EventStore store, List list, TransportContext eventConverter) {
        this.helper = store;
        this.results = list;
        this.converter = eventConverter;
    }

    @Override
    public final Object c(Object obj) {
        EventStore store = this.helper;
        List list = this.results;
        TransportContext eventConverter = this.converter;
        EncodedPayload payload;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(store);
        // Each row becomes one PersistedEvent, appended to results in cursor order.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // A nonzero column 7 means the payload bytes sit inline in column 5.
            boolean inlinePayload = cursor.getInt(7) != 0;
            EventInternal.Builder builder = EventInternal.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            if (inlinePayload) {
                String string = cursor.getString(4);
                // A null column 4 falls back to EventStore.DEFAULT_ENCODING.
                payload = new EncodedPayload(string == null ? EventStore.DEFAULT_ENCODING : new Encoding(string), cursor.getBlob(5));
                builder.setEncodedPayload(payload);
            } else {
                // The payload is stored separately in event_payloads.
                String string2 = cursor.getString(4);
                // This runs one extra query per non-inline event. The rows are ordered by
                // sequence_num and passed to PayloadChunkJoiner.INSTANCE, so that order must be kept.
                payload = new EncodedPayload(string2 == null ? EventStore.DEFAULT_ENCODING : new Encoding(string2), (byte[]) EventStore.tryWithCursor(store.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), PayloadChunkJoiner.INSTANCE));
                builder.setEncodedPayload(payload);
            }
            // A null column 6 leaves the code unset rather than zero.
            if (!cursor.isNull(6)) {
                int count = cursor.getInt(6);
                builder.setCode(Integer.valueOf(count));
            }
            EventInternal record = builder.build();
            list.add(new PersistedEvent(id, eventConverter, record));
        }
        return null;
    }
}
