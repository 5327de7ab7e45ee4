/*
 * Configures and starts Vert.x. configureVertx receives the supplier under "proxykey27", two
 * separate new empty maps, the NORMAL launch mode and the shutdown context. forceStart is then
 * called with the same supplier key, and its result is stored as "proxykey81".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;

public class VertxProcessor$build_626852132 implements StartupTask {
  public void deploy (StartupContext context) {
    context.setCurrentBuildStepName("VertxProcessor.build");
    deploy_0(context, new Object[5]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    methodParams[1] = new HashMap();

    // Slots 2 and 4 alias the maps in slots 1 and 3, so the two maps stay distinct instances.
    methodParams[2] = methodParams[1];

    methodParams[3] = new HashMap();

    methodParams[4] = methodParams[3];

    methodParams[0] = new VertxRecorder();

    ((VertxRecorder)methodParams[0]).configureVertx((java.util.function.Supplier)context.getValue("proxykey27"), (java.util.Map) methodParams[2], io.quarkus.runtime.LaunchMode.NORMAL, (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (java.util.Map) methodParams[4]);

    context.putValue("proxykey81", ((VertxRecorder)methodParams[0]).forceStart((java.util.function.Supplier)context.getValue("proxykey27")));
  }
}
