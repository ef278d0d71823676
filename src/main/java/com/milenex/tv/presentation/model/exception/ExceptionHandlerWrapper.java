/*
 * Installs a process-wide uncaught-exception handler. A TimeoutException is only logged and then
 * dropped. Any other throwable is logged under a crash tag and then passed on to the default
 * handler that was in place when wrap ran.
 */
package com.milenex.tv.presentation.model.exception;

import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class ExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {

    public static void wrap() {
        Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // With no default handler installed, EMPTY is used instead, so the wrapper always has a
        // delegate and never calls a null handler.
        defaultExceptionHandler = defaultExceptionHandler == null ? EMPTY : defaultExceptionHandler;
        // Each call wraps the current default, so calling wrap twice nests two wrappers and each
        // crash is logged twice.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandlerWrapper(defaultExceptionHandler));
    }

    private static final Thread.UncaughtExceptionHandler EMPTY = (t, e) -> Timber.e(e, "Skipping exception in thread %s", t.getName());
    private final Thread.UncaughtExceptionHandler exceptionHandler;

    private ExceptionHandlerWrapper(Thread.UncaughtExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        // instanceof also matches subclasses; they return here, so the earlier handler never sees
        // them.
        if (e instanceof TimeoutException) {
            Timber.e(e, "catched TimeoutException in thread %s", t.getName());
            return;
        }
        try {
            Timber.tag("CRASH").e(e, "app crashed!");
        } catch (Exception loggingError) {
            // A failure to log does not keep the previous handler from running.
        }
        this.exceptionHandler.uncaughtException(t, e);
    }
}
