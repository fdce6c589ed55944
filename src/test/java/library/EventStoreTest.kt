/*
 * Builds an EventStore over the Robolectric application and writes rows straight into its tables
 * through row and event. It then feeds query cursors to the store's callbacks through
 * EventStore.tryWithCursor. Each test reads back either the collection a callback filled or the
 * tables themselves. dropped turns the log_event_dropped table into a map keyed by source and
 * reason number. The store is closed after each test.
 */
package library

import android.content.ContentValues
import android.database.Cursor
import app.database.CallbackAdapter
import app.database.ErrorMappingCallback
import app.database.EventDeleteCallback
import app.database.EventLoadCallback
import app.database.EventSetCollector
import app.database.PersistedEvent
import app.database.EventStore
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The event store callbacks, run on cursors of an in-memory store as the store runs them. */
@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    private val store = EventStore(RuntimeEnvironment.getApplication(), null)
    private val db = store.getDb()

    /**
     * Each value goes to ContentValues by its runtime type, and anything that is not null, String,
     * Long or Int must be a ByteArray or the cast throws. insertOrThrow fails loudly on a rejected
     * row.
     */
    private fun row(table: String, vararg values: Pair<String, Any?>) {
        val row = ContentValues()
        for ((k, v) in values) when (v) {
            null -> row.putNull(k)
            is String -> row.put(k, v)
            is Long -> row.put(k, v)
            is Int -> row.put(k, v)
            else -> row.put(k, v as ByteArray)
        }
        db.insertOrThrow(table, null, row)
    }

    /**
     * uptime_ms is set one ms after timestamp_ms so the loaded event's two clocks can be told
     * apart. inline defaults to 1, which keeps the payload in the row.
     */
    private fun event(id: Long, transport: String, ms: Long, encoding: String? = null, payload: ByteArray? = null,
                      code: Int? = null, inline: Int = 1, attempts: Int = 0) =
        row("events", "_id" to id, "transport_name" to transport, "timestamp_ms" to ms, "uptime_ms" to ms + 1,
            "payload_encoding" to encoding, "payload" to payload, "code" to code, "inline" to inline, "num_attempts" to attempts)

    @After
    fun close() = store.close()

    private fun query(sql: String) = db.rawQuery(sql, null)

    /**
     * The key joins the source and the reason number, for example "a/1".
     */
    private fun dropped() = EventStore.tryWithCursor(query("SELECT log_source, reason, events_dropped_count FROM log_event_dropped")) {
        val c = it as Cursor
        buildMap { while (c.moveToNext()) put(c.getString(0) + "/" + c.getInt(1), c.getLong(2)) }
    }

    @Test
    fun loadsInlineAndChunkedEvents() {
        event(1, "cct", 10, "json", byteArrayOf(1, 2), code = 7)
        // An event with inline 0 takes its bytes from event_payloads. The chunks are inserted with
        // sequence 1 before sequence 0, and the loaded bytes 5, 3, 4 show they are joined in
        // sequence order.
        event(2, "cct", 20, inline = 0)
        row("event_payloads", "sequence_num" to 1, "event_id" to 2L, "bytes" to byteArrayOf(3, 4))
        row("event_payloads", "sequence_num" to 0, "event_id" to 2L, "bytes" to byteArrayOf(5))
        val out = ArrayList<PersistedEvent>()
        val transport = TransportContext("backend")
        EventStore.tryWithCursor(query("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline"
                + " FROM events ORDER BY _id"), EventLoadCallback(store, out, transport))

        assertEquals(listOf(1L, 2L), out.map { it.id })
        assertSame(transport, out[1].transportContext)
        val (inline, chunked) = out.map { it.event }
        assertEquals(listOf("cct", 10L, 11L, 7), listOf(inline.transportName, inline.eventMillis, inline.uptimeMillis, inline.code))
        assertEquals(Encoding("json"), inline.encodedPayload.encoding)
        assertArrayEquals(byteArrayOf(1, 2), inline.encodedPayload.bytes)
        assertArrayEquals(byteArrayOf(5, 3, 4), chunked.encodedPayload.bytes)
        // A row with no payload_encoding gets the store's DEFAULT_ENCODING, and a null code stays
        // null.
        assertSame(EventStore.DEFAULT_ENCODING, chunked.encodedPayload.encoding)
        assertNull(chunked.code)
    }

    @Test
    fun droppedEventsAddUpBySourceAndReason() {
        // Events 2 and 4 have 16 or more attempts and both belong to "a", so the grouped query
        // gives 2 for "a". CallbackAdapter records that count under reason 4.
        event(1, "a", 50); event(2, "a", 60, attempts = 16); event(3, "b", 70); event(4, "a", 100, attempts = 20)
        store.recordLogEventDropped(5, LogEventDropped.Reason.MESSAGE_TOO_OLD, "a")
        EventStore.tryWithCursor(query("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name"),
            CallbackAdapter(store))

        // Rows with a timestamp before 100 are deleted: events 1, 2 and 3, while event 4 at
        // exactly 100 remains. Each deleted row adds to its source under reason 1, so "a" has 5
        // recorded plus 2 deleted, which makes 7, and "b" has 1.
        assertEquals(3, EventDeleteCallback(store, 100).c(db))
        assertEquals(mapOf("a/1" to 7L, "b/1" to 1L, "a/4" to 2L), dropped())
        assertEquals(listOf(100L), EventStore.tryWithCursor(query("SELECT timestamp_ms FROM events")) {
            val c = it as Cursor
            buildList { while (c.moveToNext()) add(c.getLong(0)) }
        })
    }

    @Test
    fun metadataIsGroupedByEventAndErrorMappingKindsAct() {
        row("event_metadata", "event_id" to 1L, "name" to "k", "value" to "v")
        row("event_metadata", "event_id" to 2L, "name" to "k", "value" to "x")
        row("event_metadata", "event_id" to 1L, "name" to "l", "value" to "u")
        val sets = HashMap<Any, Any>()
        // Rows arrive in the order 1, 2, 1, yet each event_id ends with a single set of its name
        // and value pairs.
        EventStore.tryWithCursor(query("SELECT event_id, name, value FROM event_metadata"), EventSetCollector(sets))
        assertEquals(mapOf(1L to setOf(EventStore.Metadata("k", "v"), EventStore.Metadata("l", "u")), 2L to setOf(EventStore.Metadata("k", "x"))), sets)

        val cause = IllegalStateException("locked")
        // TIMEOUT_MAPPER throws a SynchronizationException that wraps the cause it was given.
        assertSame(cause, assertThrows(SynchronizationException::class.java) { ErrorMappingCallback.TIMEOUT_MAPPER.c(cause) }.cause)
        val one = query("SELECT 1")
        // On a one-row cursor, CURSOR_ADVANCER returns true, while SCOPE_HANDLER returns false for
        // the same cursor.
        assertEquals(listOf(true, false), listOf(ErrorMappingCallback.CURSOR_ADVANCER.c(one), ErrorMappingCallback.SCOPE_HANDLER.c(one)))
        one.close()
        val app = RuntimeEnvironment.getApplication()
        // With no installer recorded the result is the empty string. Once one is set, its space
        // and slash become underscores while dots stay, so "com.store app/x" gives
        // "com.store_app_x".
        assertEquals("", ErrorMappingCallback.INSTALLER_EXTRACTOR.extract(app))
        app.packageManager.setInstallerPackageName(app.packageName, "com.store app/x")
        assertEquals("com.store_app_x", ErrorMappingCallback.INSTALLER_EXTRACTOR.extract(app))
        assertThrows(NullPointerException::class.java) { ErrorMappingCallback.SCOPE_HANDLER.setupScope(null, null) }
    }
}
