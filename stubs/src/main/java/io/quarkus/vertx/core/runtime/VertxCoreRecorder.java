// Stand-in for Quarkus's io.quarkus.vertx.core.runtime.VertxCoreRecorder: one Vert.x with the event-loop count below,
// made on first get and closed at shutdown.
package io.quarkus.vertx.core.runtime;

import io.quarkus.runtime.ShutdownContext;
import io.vertx.core.Vertx;
import io.vertx.core.VertxOptions;
import java.util.function.Supplier;

public class VertxCoreRecorder {
    public Supplier<Vertx> configureVertx(ShutdownContext shutdown) {
        Vertx[] vertx = new Vertx[1];
        shutdown.addShutdownTask(() -> {
            if (vertx[0] != null) {
                vertx[0].close().toCompletionStage().toCompletableFuture().join();
            }
        });
        return () -> {
            synchronized (vertx) {
                if (vertx[0] == null) {
                    vertx[0] = Vertx.vertx(new VertxOptions().setEventLoopPoolSize(calculateEventLoopThreads().get()));
                }
                return vertx[0];
            }
        };
    }

    public Supplier<Integer> calculateEventLoopThreads() {
        // The count ignores configuration and is always twice the processor count, which is
        // Quarkus's default when none is set.
        return () -> 2 * Runtime.getRuntime().availableProcessors();
    }
}
