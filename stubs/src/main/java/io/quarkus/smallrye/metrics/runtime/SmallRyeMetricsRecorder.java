// Stand-in for Quarkus's io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder: makes SmallRye Metrics'
// registries with the JVM base metrics and serves them through its MetricsRequestHandler,
// as text when the request accepts no type in particular.
package io.quarkus.smallrye.metrics.runtime;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.smallrye.metrics.MetricRegistries;
import io.smallrye.metrics.MetricsRequestHandler;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;
import org.eclipse.microprofile.metrics.Gauge;
import org.eclipse.microprofile.metrics.Metadata;
import org.eclipse.microprofile.metrics.MetricRegistry;
import org.eclipse.microprofile.metrics.MetricType;
import org.eclipse.microprofile.metrics.MetricUnits;

public class SmallRyeMetricsRecorder {
    public void createRegistries(BeanContainer container) {
        MetricRegistries.dropAll();
        MetricRegistries.get(MetricRegistry.Type.VENDOR);
        MetricRegistries.get(MetricRegistry.Type.APPLICATION);
        MetricRegistry base = MetricRegistries.get(MetricRegistry.Type.BASE);
        MemoryMXBean memory = ManagementFactory.getMemoryMXBean();
        // Only these seven JVM gauges are registered here, while the Quarkus recorder registers a
        // fuller base set, such as garbage-collection counts.
        gauge(base, "memory.usedHeap", MetricUnits.BYTES, () -> memory.getHeapMemoryUsage().getUsed());
        gauge(base, "memory.committedHeap", MetricUnits.BYTES, () -> memory.getHeapMemoryUsage().getCommitted());
        gauge(base, "memory.maxHeap", MetricUnits.BYTES, () -> memory.getHeapMemoryUsage().getMax());
        gauge(base, "thread.count", MetricUnits.NONE, () -> ManagementFactory.getThreadMXBean().getThreadCount());
        gauge(base, "classloader.loadedClasses.count", MetricUnits.NONE,
                () -> ManagementFactory.getClassLoadingMXBean().getLoadedClassCount());
        gauge(base, "jvm.uptime", MetricUnits.MILLISECONDS, () -> ManagementFactory.getRuntimeMXBean().getUptime());
        gauge(base, "cpu.availableProcessors", MetricUnits.NONE, () -> Runtime.getRuntime().availableProcessors());
    }

    private static void gauge(MetricRegistry registry, String name, String unit, Gauge<Number> gauge) {
        registry.register(Metadata.builder().withName(name).withType(MetricType.GAUGE).withUnit(unit).build(), gauge);
    }

    public Function<Router, Route> route(String path) {
        BasicRoute route = new BasicRoute();
        route.setPath(path);
        return route;
    }

    public Handler<RoutingContext> handler(String metricsPath) {
        MetricsRequestHandler metrics = new MetricsRequestHandler();
        return context -> {
            HttpServerRequest request = context.request();
            List<String> accept = request.headers().getAll("Accept");
            try {
                metrics.handleRequest(request.path(), metricsPath, request.method().name(),
                        accept.isEmpty() ? Stream.of("text/plain") : accept.stream(), (status, message, headers) -> {
                            headers.forEach(context.response()::putHeader);
                            context.response().setStatusCode(status).end(message);
                        });
            } catch (IOException e) {
                context.fail(e);
            }
        };
    }
}
