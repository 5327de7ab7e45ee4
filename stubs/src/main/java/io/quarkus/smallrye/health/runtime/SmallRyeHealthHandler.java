// Stand-in for Quarkus's io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler: answers /health with all checks,
// 200 when all are UP, else 503. The program's only check is the readiness check "Graceful Shutdown".
package io.quarkus.smallrye.health.runtime;

import io.vertx.core.Handler;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;

public class SmallRyeHealthHandler implements Handler<RoutingContext> {
    /** Whether the readiness checks are answered; this program has no liveness check and no group. */
    boolean readiness = true;

    @Override
    public void handle(RoutingContext context) {
        boolean up = !(readiness && ShutdownReadinessListener.shuttingDown);
        JsonArray checks = new JsonArray();
        if (readiness) {
            checks.add(new JsonObject().put("name", "Graceful Shutdown").put("status", up ? "UP" : "DOWN"));
        }
        context.response().setStatusCode(up ? 200 : 503).putHeader("Content-Type", "application/json")
                .end(new JsonObject().put("status", up ? "UP" : "DOWN").put("checks", checks).encode());
    }
}
