// Stand-in for Quarkus's io.quarkus.runtime.ExecutorRecorder: makes the worker pool, shut down at shutdown.
package io.quarkus.runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorRecorder {
    public ExecutorService setupRunTime(ShutdownContext shutdown) {
        AtomicInteger threads = new AtomicInteger();
        ExecutorService pool = Executors.newCachedThreadPool(
                task -> new Thread(task, "executor-thread-" + threads.incrementAndGet()));
        shutdown.addShutdownTask(pool::shutdown);
        return pool;
    }
}
