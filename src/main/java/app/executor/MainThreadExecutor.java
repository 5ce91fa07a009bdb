/*
 * Runs tasks in two ways. mainExecutor posts each task to the main thread's looper. execute itself
 * forwards every task to a serial executor that wraps the ExecutorService passed in, so plain
 * execute calls run off the main thread, one at a time.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.work.impl.utils.SerialExecutorImpl;

public final class MainThreadExecutor implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Executor that runs a task on the main thread.
     */
    public final Executor mainExecutor = new Executor() {

        @Override
        public final void execute(@NonNull Runnable command) {
            mainHandler.post(command);
        }
    };

    public final SerialExecutorImpl serialExecutor;

    public MainThreadExecutor(@NonNull ExecutorService executorService) {
        serialExecutor = new SerialExecutorImpl(executorService);
    }

    public final void execute(Runnable command) {
        serialExecutor.execute(command);
    }
}
