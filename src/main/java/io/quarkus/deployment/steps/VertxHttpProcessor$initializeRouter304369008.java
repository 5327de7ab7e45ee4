/*
 * Creates the router and registers request routes on it. initializeRouter builds the router from
 * the supplier under "proxykey27", and the result is stored as "proxykey84" so that each addRoute
 * here and the later finalizeRouter task work on the same instance. Two routes take their path
 * function and handler from the context, and four more are built here for /health, /health/live,
 * /health/ready and /health/group, each with its own SmallRye handler. All six routes are
 * registered as BLOCKING.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$initializeRouter304369008 implements StartupTask {
  public void deploy (StartupContext context) {
    context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
    // The array has 17 slots: the recorder at index 0, then four slots for each of the four health
    // paths (route, route alias, handler, handler alias), which is 1 + 4 × 4.
    deploy_0(context, new Object[17]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    methodParams[0] = new VertxHttpRecorder();

    // The router must be stored before the addRoute calls, because each of them reads it back from
    // the context and does not use a local variable.
    context.putValue("proxykey84", ((VertxHttpRecorder)methodParams[0]).initializeRouter((java.util.function.Supplier)context.getValue("proxykey27")));

    ((VertxHttpRecorder)methodParams[0]).addRoute((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey84"), (java.util.function.Function)context.getValue("proxykey49"), (io.vertx.core.Handler)context.getValue("proxykey53"), io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);

    ((VertxHttpRecorder)methodParams[0]).addRoute((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey84"), (java.util.function.Function)context.getValue("proxykey51"), (io.vertx.core.Handler)context.getValue("proxykey56"), io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);

    // BasicRoute is passed as the Function argument of addRoute and carries only the path set on
    // it.
    methodParams[1] = new BasicRoute();

    ((BasicRoute)methodParams[1]).setPath("/health");

    methodParams[2] = methodParams[1];

    // Each path gets a new handler instance, so no handler is shared between two routes.
    methodParams[3] = new SmallRyeHealthHandler();

    methodParams[4] = methodParams[3];

    ((VertxHttpRecorder)methodParams[0]).addRoute((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey84"), (java.util.function.Function) methodParams[2], (io.vertx.core.Handler) methodParams[4], io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);

    methodParams[5] = new BasicRoute();

    ((BasicRoute)methodParams[5]).setPath("/health/live");

    methodParams[6] = methodParams[5];

    methodParams[7] = new SmallRyeLivenessHandler();

    methodParams[8] = methodParams[7];

    ((VertxHttpRecorder)methodParams[0]).addRoute((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey84"), (java.util.function.Function) methodParams[6], (io.vertx.core.Handler) methodParams[8], io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);

    methodParams[9] = new BasicRoute();

    ((BasicRoute)methodParams[9]).setPath("/health/ready");

    methodParams[10] = methodParams[9];

    methodParams[11] = new SmallRyeReadinessHandler();

    methodParams[12] = methodParams[11];

    ((VertxHttpRecorder)methodParams[0]).addRoute((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey84"), (java.util.function.Function) methodParams[10], (io.vertx.core.Handler) methodParams[12], io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);

    methodParams[13] = new BasicRoute();

    ((BasicRoute)methodParams[13]).setPath("/health/group");

    methodParams[14] = methodParams[13];

    methodParams[15] = new SmallRyeHealthGroupHandler();

    methodParams[16] = methodParams[15];

    ((VertxHttpRecorder)methodParams[0]).addRoute((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey84"), (java.util.function.Function) methodParams[14], (io.vertx.core.Handler) methodParams[16], io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
  }
}
