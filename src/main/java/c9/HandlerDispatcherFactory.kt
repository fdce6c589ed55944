/*
 * Service-loaded factory that hands out the handler-based dispatcher built at file load.
 */
package c9

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * Makes [HandlerContext] on the main looper the app's `Dispatchers.Main`. kotlinx.coroutines finds it through
 * META-INF/services/kotlinx.coroutines.internal.MainDispatcherFactory.
 */
@OptIn(InternalCoroutinesApi::class)
class HandlerDispatcherFactory : MainDispatcherFactory {
    /**
     * kotlinx.coroutines picks the factory with the highest loadPriority, so this large value
     * outranks most others.
     */
    override val loadPriority: Int get() = Int.MAX_VALUE / 2

    /**
     * A null mainDispatcher, meaning the handler could not be built at load, becomes an
     * IllegalStateException here rather than a null dispatcher.
     */
    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
        mainDispatcher ?: throw IllegalStateException("No handler could be made for the main looper")
}
