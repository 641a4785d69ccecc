/*
 * Provides two executors: a single background thread for disk tasks and one that runs tasks on the
 * main thread. A caller can do its slow work on diskIO and hand the result to mainThread to update
 * views.
 */
package com.ellazo.woman.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One thread for disk work and the main thread for results.
 */
public class AppExecutors {

    /**
     * One thread, so disk tasks run one after another in the order submitted, never at the same
     * time.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Executor mainThread = new MainThreadExecutor();

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post always queues the command, so it runs later on the main looper even when
            // execute is called from the main thread.
            mainThreadHandler.post(command);
        }
    }
}
