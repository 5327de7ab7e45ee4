/*
 * Startup step that makes the bean container through a new ArcRecorder and stores it in the shared
 * context under "proxykey88".
 */
package io.quarkus.deployment.steps;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
public class ArcProcessor$initializeContainer implements StartupTask {
  public void deploy (StartupContext context) {
    // The name is set before any work, so a failure is reported by ApplicationImpl.start under
    // this step's name.
    context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
    deploy_0(context, new Object[1]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    methodParams[0] = new ArcRecorder();
    context.putValue("proxykey88", ((ArcRecorder)methodParams[0]).initContainer((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")));
  }
}
