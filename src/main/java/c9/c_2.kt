package c9

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * The main-thread dispatcher: runs each block through [handler]. When [invokeImmediately] is set
 * (the `immediate` form), a block already on the handler's thread runs at once.
 */
@OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
class c_2(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : d() {
    override val immediate: c_2 = if (invokeImmediately) this else c_2(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!handler.post(block)) rejected(context, block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        if (handler.postDelayed(resume, timeMillis.coerceAtMost(MAX_DELAY_MS))) {
            continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
        } else {
            rejected(continuation.context, resume)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY_MS))) {
            return DisposableHandle { handler.removeCallbacks(block) }
        }
        rejected(context, block)
        return NonDisposableHandle
    }

    // A handler whose looper has quit refuses posts: the job is cancelled and the block still runs
    // elsewhere, so that it can finish its cancellation.
    private fun rejected(context: CoroutineContext, block: Runnable) {
        context.cancel(CancellationException("Handler $handler of dispatcher $this refused the task"))
        Dispatchers.IO.dispatch(context, block)
    }

    override fun toString(): String {
        val base = name ?: handler.toString()
        return if (invokeImmediately) "$base.immediate" else base
    }

    override fun equals(other: Any?): Boolean =
        other is c_2 && other.handler == handler && other.invokeImmediately == invokeImmediately

    override fun hashCode(): Int = System.identityHashCode(handler) * 2 + if (invokeImmediately) 1 else 0

    private companion object {
        // Handler delays are in milliseconds on an uptime clock; longer ones are capped.
        const val MAX_DELAY_MS = Long.MAX_VALUE / 2
    }
}
