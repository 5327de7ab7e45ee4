// Stand-in for Quarkus's io.quarkus.runtime.shutdown.ShutdownListener: told when shutdown begins, then asked to
// complete done once its work in flight has ended.
package io.quarkus.runtime.shutdown;

import java.util.concurrent.CompletableFuture;

public interface ShutdownListener {
    default void preShutdown() {
    }

    default void shutdown(CompletableFuture<Void> done) {
        done.complete(null);
    }
}
