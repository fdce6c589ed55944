/*
 * Installs and later undoes per-thread state for the ThreadContextElement entries of a coroutine
 * context. prepareThreadContext applies each element to the current thread and returns the prior
 * values, and that result must be passed back to updateThreadContext to restore them. The state
 * has one of three forms: the noThreadElements marker when there are none, the single element's
 * old value when there is one, or a ThreadState when there are several.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

/**
 * This marker means nothing was installed, and updateThreadContext checks for it by equality.
 */
@JvmField
internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

// Restores the thread-local state captured by prepareThreadContext
internal fun CoroutineContext.updateThreadContext(oldState: Any?) {
    if (oldState == noThreadElements) return
    // Several elements are undone in reverse of install order, so the last one installed is
    // restored first.
    if (oldState is ThreadState) {
        for (index in oldState.elements.indices.reversed()) oldState.elements[index]!!
            .restoreThreadContext(this, oldState.values[index])
    } else
        (fold<Any?>(
            null,
            FindThreadElement
        ) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
}

// Either the number of thread context elements or the single element itself
internal fun CoroutineContext.initialThreadState(): Any = fold<Any?>(
    0,
    CountThreadElements
)!!

/**
 * A null oldState makes it count first; a cached count or element skips that fold.
 */
internal fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    val state = when (val countOrElement = oldState ?: initialThreadState()) {
        // A count of 0 means no thread element. Any other Int is two or more, and a non-Int is the
        // single element itself.
        0 -> noThreadElements
        is Int -> fold<Any?>(ThreadState(this, countOrElement), CollectThreadElements)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(this)
    }
    return state
}

private object CountThreadElements : (Any?, Element) -> Any? {
    /**
     * The count starts at 0, the first thread element replaces it with that element, and the
     * second makes it 2, since as? Int fails and gives 1. For example, three elements give 3.
     */
    override fun invoke(state: Any?, element: Element): Any? = if (element is ThreadContextElement<*>)
        (state as? Int ?: 1).let { count ->
            if (count == 0) element else count + 1
        }
    else
        state
}

private object FindThreadElement : (Any?, Element) -> Any? {
    /**
     * Keeps the first thread element in fold order, which is used when exactly one exists.
     */
    override fun invoke(state: Any?, element: Element): Any? =
        (state ?: element as? ThreadContextElement<*>) as Any?
}

private object CollectThreadElements : (Any?, Element) -> Any {
    override fun invoke(state: Any?, element: Element): ThreadState {
        // The fold always starts from a ThreadState, so this cast holds; index moves only for
        // thread elements and reaches n at the end.
        val ts = state as ThreadState
        if (element is ThreadContextElement<*>) {
            val value = element.updateThreadContext(ts.context)
            ts.values[ts.index] = value
            ts.elements[ts.index] = element as ThreadContextElement<Any?>
            ts.index++
        }
        return ts
    }
}

// The values and elements of several thread context elements, filled in fold order.
private class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    /**
     * Both arrays are sized by the count from initialThreadState.
     */
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
