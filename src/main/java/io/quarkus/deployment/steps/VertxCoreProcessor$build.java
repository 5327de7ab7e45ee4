/*
 * Startup step that uses one VertxCoreRecorder to configure Vert.x with the shared ShutdownContext
 * and stores the result under "proxykey27", then stores what calculateEventLoopThreads returns
 * under "proxykey31". ApplicationImpl runs it after the executor and bean container steps.
 */
package io.quarkus.deployment.steps;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
public class VertxCoreProcessor$build implements StartupTask {
  public void deploy (StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.build");
    deploy_0(context, new Object[1]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    methodParams[0] = new VertxCoreRecorder();
    context.putValue("proxykey27", ((VertxCoreRecorder)methodParams[0]).configureVertx((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")));
    context.putValue("proxykey31", ((VertxCoreRecorder)methodParams[0]).calculateEventLoopThreads());
  }
}
