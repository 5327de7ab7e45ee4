/*
 * Startup step that builds the HTTP security filters and stores them under "proxykey58" and
 * "proxykey59". Authentication uses the OAuth2 provider that an earlier step stored under
 * "proxykey44", and permission checks use the loaded HTTP settings.
 */
package io.quarkus.deployment.steps;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
public class HttpSecurityProcessor$setupAuthenticationMechanisms implements StartupTask {
  public void deploy (StartupContext context) {
    context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
    deploy_0(context, new Object[2]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    // This field is set only by Config.load, which ApplicationImpl.start runs before any step.
    methodParams[1] = Config.HttpConfiguration;
    methodParams[0] = new HttpSecurityRecorder();
    context.putValue("proxykey58", ((HttpSecurityRecorder)methodParams[0]).authenticationMechanismHandler((io.vertx.ext.auth.oauth2.OAuth2Auth)context.getValue("proxykey44")));
    context.putValue("proxykey59", ((HttpSecurityRecorder)methodParams[0]).permissionCheckHandler((io.quarkus.vertx.http.runtime.HttpConfiguration)methodParams[1]));
  }
}
