// Stand-in for Quarkus's io.quarkus.runtime.shutdown.ShutdownRecorder: on stop, tells every listener that shutdown
// begins, then waits for them up to quarkus.shutdown.timeout.
package io.quarkus.runtime.shutdown;

import java.time.Duration;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ShutdownRecorder {
    private static volatile List<ShutdownListener> listeners = List.of();
    private static volatile Optional<Duration> timeout = Optional.empty();

    public void setListeners(List<ShutdownListener> listeners, ShutdownConfig config) {
        ShutdownRecorder.listeners = listeners;
        timeout = config.timeout;
    }

    public static void runShutdown() {
        listeners.forEach(ShutdownListener::preShutdown);
        if (timeout.isEmpty()) {
            return;
        }
        CompletableFuture<?>[] done = new CompletableFuture<?>[listeners.size()];
        for (int i = 0; i < done.length; i++) {
            CompletableFuture<Void> listenerDone = new CompletableFuture<>();
            listeners.get(i).shutdown(listenerDone);
            done[i] = listenerDone;
        }
        try {
            CompletableFuture.allOf(done).get(timeout.get().toMillis(), TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            System.err.println("Shutdown timeout of " + timeout.get() + " reached with requests still in flight");
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
