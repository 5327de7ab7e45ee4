/*
 * Registers shutdown listeners at startup by building a list that holds a new readiness listener
 * and a value read from the startup context, then passing that list and the shutdown configuration
 * to a new shutdown recorder.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements io.quarkus.runtime.StartupTask {

    public ShutdownListenerBuildStep$setupShutdown24485890() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        // The array has six slots, indexed 0 to 5, which deploy_0 fills with its intermediate
        // objects.
        deploy_0(context, new Object[6]);

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] r) {


// The list keeps insertion order, so the readiness listener comes before the context value.
r[3] = new java.util.ArrayList() ;

r[1] = new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener() ;
r[2] =     r[1];
((java.util.Collection)r[3]).add(r[2]);
((java.util.Collection)r[3]).add(context.getValue("proxykey95"));


r[4] = r[3];


r[5] = io.quarkus.runtime.generated.Config.ShutdownConfig;

r[0] = new io.quarkus.runtime.shutdown.ShutdownRecorder() ;
((io.quarkus.runtime.shutdown.ShutdownRecorder)r[0]).setListeners((java.util.List)r[4], (io.quarkus.runtime.shutdown.ShutdownConfig)r[5]);

    }
}
