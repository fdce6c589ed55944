/*
 * Makes a suspending caller throw only after a real suspension, and resumes it through its own
 * dispatcher.
 */
package app.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends first and rethrows the exception from a dispatched task.
suspend fun suspendAndThrow(
    originalException: Exception
) = suspendCoroutineUninterceptedOrReturn { cont: Continuation<Unit> ->
    Dispatchers.Default.dispatch(cont.context) {
        // Intercepting sends the resume through the caller's dispatcher and not through the
        // Default thread.
        cont.intercepted().resumeWithException(originalException)
    }

    // Returning this marker suspends the caller, and the exception arrives only when the
    // dispatched task resumes it.
    COROUTINE_SUSPENDED
}
