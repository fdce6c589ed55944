/*
 * Builds the main-thread dispatcher once, when the file loads, from an asynchronous Handler on the
 * main looper. asyncHandler makes such handlers for any looper. Messages from an async handler are
 * not held back by synchronization barriers in the message queue.
 */
@file:JvmName("HandlerDispatcherKt")

package c9

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * Any failure while building the dispatcher is caught, so this value becomes null instead of the
 * file failing to load.
 */
internal val mainDispatcher: d? = runCatching {
    HandlerContext(asyncHandler(Looper.getMainLooper()), null, false)
}.getOrNull()

@Volatile private var choreographer: Choreographer? = null

/**
 * API 28+ calls createAsync by reflection. Older levels use the three-argument constructor with
 * true, or a plain Handler when that constructor is absent.
 */
fun asyncHandler(looper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= 28) {
        // createAsync is looked up by name and invoked statically through reflection.
        Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper)
            as Handler
    } else {
        val ctor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The third argument true marks the handler's messages asynchronous.
        ctor.newInstance(looper, null, java.lang.Boolean.TRUE)
    }
}
