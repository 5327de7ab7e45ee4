/*
 * Startup step that sets up the runtime through a new ExecutorRecorder, given the shared context's
 * ShutdownContext, and stores the result under "proxykey24". ApplicationImpl runs it first of all
 * steps.
 */
package io.quarkus.deployment.steps;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
public class ThreadPoolSetup$createExecutor implements StartupTask {
  public void deploy (StartupContext context) {
    context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
    deploy_0(context, new Object[1]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    methodParams[0] = new ExecutorRecorder();
    context.putValue("proxykey24", ((ExecutorRecorder)methodParams[0]).setupRunTime((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")));
  }
}
