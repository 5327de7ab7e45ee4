// Stand-in for Quarkus's io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter: counts the requests in flight;
// once shutdown begins, refuses new ones with 503 and completes the shutdown when the last one ends.
package io.quarkus.vertx.http.runtime.filters;

import io.quarkus.runtime.shutdown.ShutdownListener;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;
import java.util.concurrent.CompletableFuture;

public class GracefulShutdownFilter implements ShutdownListener, Handler<RoutingContext> {
    private int inFlight;
    private boolean shuttingDown;
    private CompletableFuture<Void> done;

    @Override
    public void handle(RoutingContext context) {
        if (!admit()) {
            // A refused request gets a bare 503 here, while Quarkus also sends Connection: close.
            context.response().setStatusCode(503).end();
            return;
        }
        context.addEndHandler(ended -> requestEnded());
        context.next();
    }

    private synchronized boolean admit() {
        if (shuttingDown) {
            return false;
        }
        inFlight++;
        return true;
    }

    private synchronized void requestEnded() {
        if (--inFlight == 0 && done != null) {
            done.complete(null);
        }
    }

    @Override
    public synchronized void preShutdown() {
        shuttingDown = true;
    }

    @Override
    public synchronized void shutdown(CompletableFuture<Void> done) {
        if (inFlight == 0) {
            done.complete(null);
        } else {
            this.done = done;
        }
    }
}
