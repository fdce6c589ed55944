/*
 * Coroutine dispatcher over an Android Handler. dispatch posts blocks, delays become postDelayed
 * calls, and cancelling removes the posted runnable. The plain and immediate forms share one
 * handler and name.
 */
package c9

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * The main-thread dispatcher: runs each block through [handler]. When [invokeImmediately] is set
 * (the `immediate` form), a block already on the handler's thread runs at once.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HandlerContext(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : d() {
    /**
     * An immediate context is its own immediate form; otherwise a twin is built once per instance.
     * There is no recursion, because the twin's immediate is itself.
     */
    override val immediate: HandlerContext = if (invokeImmediately) this else HandlerContext(handler, name, true)

    /**
     * Dispatch is skipped only in the immediate form when already on the handler's looper; an
     * immediate context used from that looper's thread runs the block inline.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // resumeUndispatched continues the coroutine inside this handler callback instead of
        // dispatching again.
        val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // Capping keeps the delay within MAX_DELAY_MS; Long.MAX_VALUE becomes Long.MAX_VALUE / 2.
        handler.postDelayed(resume, timeMillis.coerceAtMost(MAX_DELAY_MS))
        // Cancelling removes the pending runnable, so a cancelled continuation is not resumed.
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY_MS))
        // Disposing removes the block if it has not run yet.
        return DisposableHandle { handler.removeCallbacks(block) }
    }

    override fun toString(): String {
        val base = name ?: handler.toString()
        // A name of Main gives Main.immediate in the immediate form; a null name uses the
        // handler's own string.
        return if (invokeImmediately) "$base.immediate" else base
    }

    private companion object {
        // Handler delays are in milliseconds on an uptime clock; longer ones are capped.
        const val MAX_DELAY_MS = Long.MAX_VALUE / 2
    }
}
