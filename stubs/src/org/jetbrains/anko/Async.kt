// Stand-in for anko-commons (org.jetbrains.anko:anko-commons), a library not served by Maven Central.
// Only the async members the app calls are here: AnkoAsyncContext, doAsync and uiThread.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Receiver of a doAsync task: a weak reference to the object doAsync was called on. It extends the
 * obfuscated name (`i.c.a.a`) the app also writes it under.
 */
class AnkoAsyncContext<T>(weakRef: WeakReference<T>) : i.c.a.a<T>(weakRef)

/**
 * Runs [task] on a background thread. Anything [task] throws goes to [exceptionHandler]; without
 * one it is printed and kept in the returned Future.
 * Java sees `AsyncKt.doAsync(receiver, exceptionHandler, task)`. The task's result is ignored (the
 * app's tasks return kotlin.Unit or its obfuscated stand-in `r.m_2`).
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Any?
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.executor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            if (exceptionHandler == null) {
                thr.printStackTrace()
                throw thr
            }
            exceptionHandler(thr)
        }
    }
}

/**
 * Runs [f] with the receiver on the main thread, at once when already there, else posted to the
 * main looper. Returns false, running nothing, when the receiver has been garbage collected.
 * Java sees `AsyncKt.uiThread(context, f)`.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Any?): Boolean {
    val ref = weakRef.get() ?: return false
    val mainLooper = Looper.getMainLooper()
    if (mainLooper.thread == Thread.currentThread()) {
        f(ref)
    } else {
        Handler(mainLooper).post { f(ref) }
    }
    return true
}

private object BackgroundExecutor {
    private val count = AtomicInteger()

    // Daemon threads, so a pending task never keeps the JVM alive.
    val executor: ExecutorService = Executors.newCachedThreadPool(ThreadFactory { runnable ->
        Thread(runnable, "anko-async-" + count.incrementAndGet()).apply { isDaemon = true }
    })
}
