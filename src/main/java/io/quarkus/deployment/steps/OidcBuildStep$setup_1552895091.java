/*
 * Calls OidcRecorder.setup with the OidcConfig held by the Config class and the Supplier stored
 * under "proxykey27", then publishes the result under "proxykey44".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class OidcBuildStep$setup_1552895091 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] buildContext) {
        buildContext[1] = io.quarkus.runtime.generated.Config.OidcConfig;
        buildContext[0] = new io.quarkus.oidc.runtime.OidcRecorder();
        // The Supplier is read from the context here, so whichever task stores "proxykey27" must
        // run before this one.
        startupContext.putValue("proxykey44", ((io.quarkus.oidc.runtime.OidcRecorder) buildContext[0]).setup((io.quarkus.oidc.runtime.OidcConfig) buildContext[1], (java.util.function.Supplier) startupContext.getValue("proxykey27")));

    }
}
