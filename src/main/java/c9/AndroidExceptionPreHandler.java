/*
 * Coroutine exception handler that passes a coroutine's uncaught exception to the platform's
 * uncaught-exception pre-handler. handleException finds Thread.getUncaughtExceptionPreHandler by
 * reflection once and caches the Method, or null, in _preHandler. It then calls that method
 * statically to get the handler.
 */
package c9;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    /** Cached pre-handler lookup; {@code this} until the lookup has run. */
    private volatile Object _preHandler = this;

    @Override
    @SuppressWarnings("JavaReflectionMemberAccess")
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Runs only on API 26 and 27; every other level returns before any reflection.
        boolean isAtLeastO = Build.VERSION.SDK_INT >= 26;
        if (!isAtLeastO) return;
        boolean isBeforeP = Build.VERSION.SDK_INT < 28;
        if (!isBeforeP) return;

        // `this` marks a lookup not yet done; a cached null means the method is absent, so it is
        // not searched again.
        Object preHandler = this._preHandler;
        // The field is volatile, so a lookup stored by one thread is seen by the others; two
        // threads arriving together may both search.
        Method getPreHandler = (preHandler == this) ? findPreHandler() : (Method) preHandler;
        Object handler;
        try {
            // A null Method, or a method that returns null, leaves handler null, and nothing is
            // called.
            handler = getPreHandler == null ? null : getPreHandler.invoke(null);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // A failure inside the reflective call is rethrown unchecked, wrapping the original.
            throw new RuntimeException(e);
        }
        // The pre-handler is given the thread running handleException.
        if (handler instanceof Thread.UncaughtExceptionHandler)
            ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
        return;
    }

    // looks up Thread.getUncaughtExceptionPreHandler() and caches the result
    private Method findPreHandler() {
        Method m;
        try {
            // getDeclaredMethod finds a method declared on Thread whatever its visibility, which
            // is why the modifiers are checked below.
            m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // invoke(null) needs a static method; a non-public one would fail the call.
            if (!Modifier.isPublic(m.getModifiers()) || !Modifier.isStatic(m.getModifiers()))
                m = null; // reject methods that are not public static
        } catch (Throwable ignored) {
            // Any lookup failure, such as NoSuchMethodException, is cached as null.
            m = null;
        }
        // Stored even when null, replacing the this marker so later calls skip the search.
        _preHandler = m;
        return m;
    }

    public AndroidExceptionPreHandler() {
        // Registered under CoroutineExceptionHandler.Key, so a context containing it uses it as
        // its exception handler.
        super(CoroutineExceptionHandler.Key);
    }
}
