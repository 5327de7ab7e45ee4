/*
 * Hands ArcRecorder.handleLifecycleEvents the ShutdownContext and the BeanContainer stored on the
 * StartupContext, after naming the current step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent_858218658 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] buildContext) {
        // Both values are read from the context under "io.quarkus.runtime.ShutdownContext" and
        // "proxykey88", so the tasks that store them must run first.
        buildContext[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) buildContext[0]).handleLifecycleEvents((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (io.quarkus.arc.runtime.BeanContainer) startupContext.getValue("proxykey88"));

    }
}
