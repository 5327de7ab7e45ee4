package io.quarkus.deployment.steps;

public class SmallRyeMetricsProcessor$createRoute_1294367046 implements io.quarkus.runtime.StartupTask {

    public SmallRyeMetricsProcessor$createRoute_1294367046() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeMetricsProcessor.createRoute");
        deploy_0(context, new Object[1]);

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] r) {
r[0] = new io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder() ;
context.putValue("proxykey49", ((io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder)r[0]).route("/metrics/*"));

context.putValue("proxykey51", ((io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder)r[0]).route("/metrics"));

// handler is called twice with the same path, and each call's result is stored under its own key,
// proxykey53 and proxykey56.
context.putValue("proxykey53", ((io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder)r[0]).handler("/metrics"));

context.putValue("proxykey56", ((io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder)r[0]).handler("/metrics"));

    }
}
