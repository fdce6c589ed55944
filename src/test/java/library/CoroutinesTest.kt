/*
 * Checks the main-looper dispatcher and its exception pre-handler, CombinedContext, the
 * thread-context helpers and suspendAndThrow under Robolectric. The dispatcher tests launch on
 * Dispatchers.Main and step the shadow main looper's clock, because posted work runs only when the
 * test idles the looper. The remaining tests call the context and suspend helpers directly and
 * check their results.
 */
package library

import android.os.Looper
import app.retrofit.suspendAndThrow
import c9.AndroidExceptionPreHandler
import c9.HandlerContext
import coroutines.context.CombinedContext
import coroutines.threadcontext.noThreadElements
import coroutines.threadcontext.prepareThreadContext
import coroutines.threadcontext.updateThreadContext
import java.io.IOException
import java.time.Duration
import java.util.ServiceLoader
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main-looper dispatcher and handler of c9, CombinedContext, ThreadContext, suspendAndThrow. */
@RunWith(RobolectricTestRunner::class)
class CoroutinesTest {
    /**
     * The shadow of the main looper lets a test run posted tasks and move the looper's clock
     * forward by a chosen amount.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun mainDispatcherRunsOnTheMainLooper() {
        assertTrue(Dispatchers.Main is HandlerContext)
        // The pre-handler must be found through ServiceLoader with its own class loader, as the
        // coroutines library looks up CoroutineExceptionHandler services.
        assertTrue(ServiceLoader.load(CoroutineExceptionHandler::class.java, AndroidExceptionPreHandler::class.java.classLoader).any { it is AndroidExceptionPreHandler })
        val seen = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { seen += "posted"; delay(500); seen += "delayed" }
        // The immediate dispatcher runs at once because the test thread is the main thread. The
        // plain launch above is only posted, so it waits for idle.
        scope.launch(Dispatchers.Main.immediate) { seen += "immediate" }
        assertEquals(listOf("immediate"), seen)
        looper.idle()
        assertEquals(listOf("immediate", "posted"), seen)
        // 600 ms of looper time passes the 500 ms delay, so the resumed part runs.
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(listOf("immediate", "posted", "delayed"), seen)
    }

    @Test
    fun mainDispatcherTimesOutAndSkipsCancelledJobs() {
        val seen = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try { withTimeout(100) { delay(1000); seen += "late" } } catch (e: TimeoutCancellationException) { seen += "timeout" }
        }
        val job = scope.launch { delay(300); seen += "cancelled job ran" }
        // At 150 ms the 100 ms timeout has fired and recorded "timeout", while the job waiting 300
        // ms is still suspended. It is cancelled before its delay ends.
        looper.idleFor(Duration.ofMillis(150))
        job.cancel()
        // Running 2000 ms more passes both the 300 ms and the 1000 ms marks, yet neither the
        // cancelled job nor the timed-out block adds anything.
        looper.idleFor(Duration.ofMillis(2000))
        assertEquals(listOf("timeout"), seen)
    }

    @Test
    fun combinedContextGetsFoldsAndDropsByKey() {
        val name = CoroutineName("n")
        val job = Job()
        val dispatcher = Dispatchers.Unconfined
        // The nesting is ((name, job), dispatcher): lookup goes by key, and fold visits the
        // elements from left to right.
        val context = CombinedContext(CombinedContext(name, job), dispatcher)
        assertSame(job, context[Job])
        assertSame(dispatcher, context[ContinuationInterceptor])
        assertNull(context[CoroutineExceptionHandler])
        assertEquals(listOf(name, job, dispatcher), context.fold(listOf<Any>()) { acc, e -> acc + e })

        // Removing a key rebuilds the context from the remaining elements. When only one element
        // is left, that element itself is returned, and an absent key returns the same instance.
        assertEquals(CombinedContext(name, dispatcher), context.minusKey(Job))
        assertEquals(CombinedContext(name, job), context.minusKey(ContinuationInterceptor))
        assertSame(job, CombinedContext(name, job).minusKey(CoroutineName))
        assertSame(context, context.minusKey(CoroutineExceptionHandler))
        val reordered = CombinedContext(CombinedContext(dispatcher, job), name)
        // Equality and hash code ignore the nesting and the order of the elements, but a missing
        // element makes contexts unequal.
        assertEquals(context, reordered)
        assertEquals(context.hashCode(), reordered.hashCode())
        assertNotEquals(context, CombinedContext(name, job))
    }

    @Test
    fun threadContextSetsThenRestoresThreadLocals() {
        // The thread locals hold values beforehand so the test can check that they are restored.
        val first = ThreadLocal<String>().apply { set("a0") }
        val second = ThreadLocal<String>().apply { set("b0") }
        val one = first.asContextElement("a1")
        // prepareThreadContext sets the element's value and returns the state that
        // updateThreadContext later uses to put the old value back.
        val oneState = one.prepareThreadContext(null)
        assertEquals("a1", first.get())
        one.updateThreadContext(oneState)
        assertEquals("a0", first.get())

        // The name carries no thread local, so preparing this combined context changes only the
        // two thread locals.
        val two = one + CoroutineName("n") + second.asContextElement("b1")
        val twoState = two.prepareThreadContext(null)
        assertEquals(listOf("a1", "b1"), listOf(first.get(), second.get()))
        two.updateThreadContext(twoState)
        assertEquals(listOf("a0", "b0"), listOf(first.get(), second.get()))

        // A context with no thread elements gets the shared noThreadElements marker, and restoring
        // with that marker must not throw.
        assertSame(noThreadElements, CoroutineName("n").prepareThreadContext(null))
        CoroutineName("n").updateThreadContext(noThreadElements)
    }

    @Test
    fun suspendAndThrowSuspendsBeforeThrowing() = runBlocking<Unit> {
        var otherRan = false
        // runBlocking runs on one thread, so this launch can only run if suspendAndThrow suspends
        // before it throws.
        launch { otherRan = true }
        val thrown = try { suspendAndThrow(IOException("boom")); null } catch (e: IOException) { e }
        assertTrue(otherRan)
        assertEquals("boom", thrown?.message)
    }
}
