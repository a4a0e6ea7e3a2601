/*
 * The application: starts the error log and writes every uncaught exception to it before handing
 * the exception on to the handler that was installed before.
 */
package com.quadazo.growth;

import android.app.Application;

import unnamed.ErrorLogWriter;
import unnamed.LogConfig;

public final class GrowthApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ErrorLogWriter errorLog = new ErrorLogWriter(this, new LogConfig(7));
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                errorLog.logError("crash", "uncaught in thread " + thread.getName(), error);
            } finally {
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }
}
