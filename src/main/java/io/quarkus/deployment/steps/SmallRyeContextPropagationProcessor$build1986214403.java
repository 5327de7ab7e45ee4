/*
 * Sets up context propagation at startup by configuring one recorder with the ExecutorService
 * stored under proxykey24. It then builds a managed executor from that same service and stores it
 * under proxykey40. proxykey24 must already be in the context when this task runs.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1986214403 implements io.quarkus.runtime.StartupTask {

    public SmallRyeContextPropagationProcessor$build1986214403() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] r) {
r[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder() ;
((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder)r[0]).configureRuntime(((java.util.concurrent.ExecutorService)context.getValue("proxykey24")));

// The managed executor is published under proxykey40 so later tasks can read it from the context.
context.putValue("proxykey40", ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder)r[0]).initializeManagedExecutor(((java.util.concurrent.ExecutorService)context.getValue("proxykey24"))));

    }
}
