/*
 * Holds a coroutine context of two or more elements as a left-leaning chain. Each node keeps one
 * element plus everything added before it in left, and the chain ends in a plain element. Lookups,
 * size and containment walk the chain in a loop from the newest element leftwards, while fold
 * recurses so elements are visited oldest first. Equality ignores chain order: sizes must match
 * and every element of one context must be found by key in the other.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(private val left: CoroutineContext, private val element: Element) :
    CoroutineContext,
    Serializable {
    /**
     * This walks from the newest element leftwards and returns the first match; the last plain
     * element is asked directly.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    /**
     * Folding left first makes the operation see elements oldest first, so [A, B] gives
     * op(op(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * If the key is absent, the same instance comes back. Removing A from [A, B] leaves left
     * empty, so B alone is returned.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(
                newLeft,
                element
            )
        }
    }

    /**
     * The count starts at 2 because this node's element and a non-combined left each count once,
     * so [[A, B], C] gives 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = this[element.key] == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            // The chain is assumed to end in an Element, which the cast requires.
            if (next is CombinedContext) cur = next else return contains(next as Element)
        }
    }

    override fun equals(other: Any?): Boolean = this === other ||
        other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * The sum of the hashes does not depend on chain order, which matches the order-free equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Elements are listed oldest first, for example "[A, B]".
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
