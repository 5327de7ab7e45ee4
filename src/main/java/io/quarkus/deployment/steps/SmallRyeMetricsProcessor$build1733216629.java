/*
 * Creates the metrics registries at startup by passing the BeanContainer stored under proxykey88
 * to a new SmallRyeMetricsRecorder. That value must already be in the StartupContext when this
 * task runs.
 */
package io.quarkus.deployment.steps;

public class SmallRyeMetricsProcessor$build1733216629 implements io.quarkus.runtime.StartupTask {

    public SmallRyeMetricsProcessor$build1733216629() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeMetricsProcessor.build");
        deploy_0(context, new Object[1]);

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] r) {
r[0] = new io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder() ;
((io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder)r[0]).createRegistries(((io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey88")));

    }
}
