// Stand-in for Quarkus's io.quarkus.vertx.http.runtime.cors.CORSRecorder: Vert.x Web's CORS handler with the
// quarkus.http.cors settings, or none when CORS is off.
package io.quarkus.vertx.http.runtime.cors;

import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpMethod;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.CorsHandler;
import java.util.HashSet;
import java.util.stream.Collectors;

public class CORSRecorder {
    public Handler<RoutingContext> corsHandler(HttpConfiguration httpConfiguration) {
        if (!httpConfiguration.corsEnabled) {
            return null;
        }
        // This builds on Vert.x Web's CorsHandler, whereas Quarkus answers CORS with its own
        // CORSFilter.
        CorsHandler cors = CorsHandler.create().allowedHeaders(new HashSet<>(httpConfiguration.corsHeaders));
        if (!httpConfiguration.corsOrigins.isEmpty()) {
            cors.addOrigins(httpConfiguration.corsOrigins);
        }
        if (!httpConfiguration.corsMethods.isEmpty()) {
            cors.allowedMethods(httpConfiguration.corsMethods.stream().map(HttpMethod::valueOf).collect(Collectors.toSet()));
        }
        return cors;
    }
}
