// Stand-in for Anko's doAsync (org.jetbrains.anko, not served by Maven Central), written from its
// callers: runs the task on a background thread; a throwable goes to the exception handler.
package org.jetbrains.anko;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncKt {
    /**
     * Unbounded cached pool, where Anko's background executor is a fixed pool sized from the
     * processor count.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AsyncKt() {}

    public static <T> Future<Unit> doAsync(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                           Function1<? super AnkoAsyncContext<T>, Unit> task) {
        AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
        return EXECUTOR.submit(() -> {
            try {
                task.invoke(context);
            } catch (Throwable t) {
                if (exceptionHandler != null) exceptionHandler.invoke(t);
            }
            return Unit.INSTANCE;
        });
    }
}
