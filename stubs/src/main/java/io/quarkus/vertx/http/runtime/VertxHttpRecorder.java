// Stand-in for Quarkus's io.quarkus.vertx.http.runtime.VertxHttpRecorder: builds the Vert.x Web router of the program,
// puts its filters in front of the routes and serves it from one HTTP server verticle an event loop.
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.AbstractVerticle;
import io.vertx.core.DeploymentOptions;
import io.vertx.core.Handler;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServerOptions;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.BodyHandler;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpRecorder {
    private static volatile Handler<HttpServerRequest> rootHandler;

    public RuntimeValue<Router> initializeRouter(Supplier<Vertx> vertx) {
        return new RuntimeValue<>(Router.router(vertx.get()));
    }

    public void addRoute(RuntimeValue<Router> router, Function<Router, Route> route, Handler<RoutingContext> handler,
            HandlerType type) {
        // This stub ignores type and always adds a blocking, unordered handler, whereas Quarkus
        // picks a normal, blocking or failure handler by type.
        route.apply(router.getValue()).blockingHandler(handler, false);
    }

    public Handler<RoutingContext> createBodyHandler(HttpConfiguration httpConfiguration) {
        return BodyHandler.create().setBodyLimit(httpConfiguration.maxBodySize);
    }

    public GracefulShutdownFilter createGracefulShutdownHandler() {
        return new GracefulShutdownFilter();
    }

    public void finalizeRouter(BeanContainer container, Consumer<Route> defaultRouteHandler,
            List<Filters.SimpleFilter> filters, Supplier<Vertx> vertx, LiveReloadConfig liveReloadConfig,
            RuntimeValue<Router> runtimeValue, String rootPath, LaunchMode launchMode, boolean requireBodyHandler,
            Handler<RoutingContext> bodyHandler, HttpConfiguration httpConfiguration,
            GracefulShutdownFilter gracefulShutdownFilter, ShutdownConfig shutdownConfig, Executor executor) {
        Router router = runtimeValue.getValue();
        container.fire(router);
        if (defaultRouteHandler != null) {
            defaultRouteHandler.accept(router.route().order(Integer.MAX_VALUE));
        }
        if (requireBodyHandler) {
            router.route().order(-1).handler(bodyHandler);
        }
        for (Filters.SimpleFilter filter : filters) {
            if (filter.getHandler() != null) {
                router.route().order(-filter.getPriority()).handler(filter.getHandler());
            }
        }
        if (shutdownConfig.timeout.isPresent()) {
            router.route().order(Integer.MIN_VALUE).handler(gracefulShutdownFilter);
        }
        Router root = router;
        if (!rootPath.equals("/")) {
            root = Router.router(vertx.get());
            root.route(rootPath + "*").subRouter(router);
        }
        rootHandler = root;
    }

    public void startServer(Supplier<Vertx> vertx, ShutdownContext shutdown, HttpBuildTimeConfig httpBuildTimeConfig,
            HttpConfiguration httpConfiguration, LaunchMode launchMode, boolean startVirtual, boolean startSocket,
            Supplier<Integer> ioThreads, String websocketSubProtocols) throws Exception {
        // startVirtual is ignored in this stub, whereas Quarkus also starts its in-VM virtual
        // server when it is true.
        if (!startSocket) {
            return;
        }
        HttpServerOptions options = new HttpServerOptions().setHost(httpConfiguration.host)
                .setPort(httpConfiguration.port).setWebSocketSubProtocols(List.of(websocketSubProtocols.split(",")));
        Handler<HttpServerRequest> handler = rootHandler;
        String deployment = vertx.get().deployVerticle(() -> new AbstractVerticle() {
            @Override
            public void start(Promise<Void> started) {
                getVertx().createHttpServer(options).requestHandler(handler).listen().<Void>mapEmpty().onComplete(started);
            }
        }, new DeploymentOptions().setInstances(ioThreads.get())).toCompletionStage().toCompletableFuture().get();
        shutdown.addShutdownTask(() -> vertx.get().undeploy(deployment).toCompletionStage().toCompletableFuture().join());
    }
}
