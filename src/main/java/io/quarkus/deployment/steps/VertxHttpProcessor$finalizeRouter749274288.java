/*
 * Completes router setup by creating a graceful-shutdown handler, wrapping three handlers taken
 * from the startup context into prioritized filters, and passing them to finalizeRouter together
 * with the router, the configuration objects and further context values. The task relies on values
 * that earlier tasks stored, notably the CORS handler under "proxykey29" and the router under
 * "proxykey84", so it has to run after those tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;

import java.util.ArrayList;

public class VertxHttpProcessor$finalizeRouter749274288 implements StartupTask {
  public void deploy (StartupContext context) {
    context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
    deploy_0(context, new Object[12]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    methodParams[0] = new VertxHttpRecorder();

    // The handler is stored before the final call because that call reads it back from the context
    // as a GracefulShutdownFilter.
    context.putValue("proxykey95", ((VertxHttpRecorder)methodParams[0]).createGracefulShutdownHandler());

    // The list receives the filters in insertion order, with priorities 300, 200 and then 100.
    methodParams[7] = new ArrayList();

    methodParams[1] = new Filters.SimpleFilter();

    ((Filters.SimpleFilter)methodParams[1]).setHandler((io.vertx.core.Handler)context.getValue("proxykey29"));

    ((Filters.SimpleFilter)methodParams[1]).setPriority(300);

    // Slots 2, 4 and 6 alias the filters in slots 1, 3 and 5; no copies are made, so a setter
    // applied through either slot changes the same filter.
    methodParams[2] = methodParams[1];

    methodParams[3] = new Filters.SimpleFilter();

    ((Filters.SimpleFilter)methodParams[3]).setHandler((io.vertx.core.Handler)context.getValue("proxykey58"));

    ((Filters.SimpleFilter)methodParams[3]).setPriority(200);

    methodParams[4] = methodParams[3];

    methodParams[5] = new Filters.SimpleFilter();

    ((Filters.SimpleFilter)methodParams[5]).setHandler((io.vertx.core.Handler)context.getValue("proxykey59"));

    ((Filters.SimpleFilter)methodParams[5]).setPriority(100);

    methodParams[6] = methodParams[5];

    ((java.util.Collection)methodParams[7]).add(methodParams[2]);

    ((java.util.Collection)methodParams[7]).add(methodParams[4]);

    ((java.util.Collection)methodParams[7]).add(methodParams[6]);

    methodParams[8] = methodParams[7];

    // Slots 9 to 11 hold the configuration objects, which brings the array to the 12 entries
    // allocated in deploy.
    methodParams[9] = Config.LiveReloadConfig;

    methodParams[10] = Config.HttpConfiguration;

    // In the call below, the root path "/", the NORMAL launch mode, false and null are fixed
    // arguments and are not read from configuration.
    methodParams[11] = Config.ShutdownConfig;

    ((VertxHttpRecorder)methodParams[0]).finalizeRouter((io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey88"), (java.util.function.Consumer)context.getValue("proxykey91"), (java.util.List)methodParams[8], (java.util.function.Supplier)context.getValue("proxykey27"), (io.quarkus.runtime.LiveReloadConfig)methodParams[9], (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey84"), "/", io.quarkus.runtime.LaunchMode.NORMAL,  false, null, (io.quarkus.vertx.http.runtime.HttpConfiguration)methodParams[10], (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)context.getValue("proxykey95"), (io.quarkus.runtime.shutdown.ShutdownConfig)methodParams[11], (java.util.concurrent.Executor)context.getValue("proxykey24"));
  }
}
