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

/** Receiver of a doAsync task: a weak reference to the object doAsync was called on. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/**
 * Runs [task] on a background thread. Anything [task] throws goes to [exceptionHandler]; without
 * one it is printed and kept in the returned Future.
 * Java sees `AsyncKt.doAsync(receiver, exceptionHandler, task)`.
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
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
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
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
