/*
 * Builds the HTTP request body handler from the runtime HTTP configuration and publishes it in the
 * shared startup context under the key "proxykey55", so that later startup tasks can fetch it by
 * that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {
  public void deploy (StartupContext context) {
    context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
    // Two slots: index 0 holds the recorder and index 1 holds its configuration argument.
    deploy_0(context, new Object[2]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    methodParams[1] = Config.HttpConfiguration;

    methodParams[0] = new VertxHttpRecorder();

    context.putValue("proxykey55", ((VertxHttpRecorder)methodParams[0]).createBodyHandler((io.quarkus.vertx.http.runtime.HttpConfiguration)methodParams[1]));
  }
}
