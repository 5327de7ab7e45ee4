/*
 * Creates the CORS handler from the runtime HTTP configuration and stores it under "proxykey29",
 * where the router-finalizing task reads it back and wraps it as its priority-300 filter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1956812358 implements StartupTask {
  public void deploy (StartupContext context) {
    context.setCurrentBuildStepName("VertxHttpProcessor.cors");
    // Two slots: the recorder at index 0 and the configuration at index 1.
    deploy_0(context, new Object[2]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    methodParams[1] = Config.HttpConfiguration;

    methodParams[0] = new CORSRecorder();

    context.putValue("proxykey29", ((CORSRecorder)methodParams[0]).corsHandler((io.quarkus.vertx.http.runtime.HttpConfiguration)methodParams[1]));
  }
}
