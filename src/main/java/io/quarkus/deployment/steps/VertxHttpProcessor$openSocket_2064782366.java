/*
 * Starts the HTTP server. The recorder receives the build-time and runtime HTTP configuration, the
 * shutdown context, two suppliers read from the startup context, the NORMAL launch mode, two fixed
 * flags and the literal "graphql-ws". Any failure, checked or unchecked, propagates unchanged
 * through rethrow and is not wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {
  public void deploy (StartupContext context) {
    context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
    deploy_0(context, new Object[3]);
  }
  public void deploy_0 (StartupContext context, Object[] methodParams) {
    // The whole body is guarded, so an error from the configuration lookups is rethrown in the
    // same way as one from startServer.
    try {
      methodParams[1] = Config.HttpBuildTimeConfig;

      methodParams[2] = Config.HttpConfiguration;

      methodParams[0] = new VertxHttpRecorder();

      ((VertxHttpRecorder)methodParams[0]).startServer((java.util.function.Supplier)context.getValue("proxykey27"), (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)methodParams[1], (io.quarkus.vertx.http.runtime.HttpConfiguration)methodParams[2], io.quarkus.runtime.LaunchMode.NORMAL,  false,  true, (java.util.function.Supplier)context.getValue("proxykey31"), "graphql-ws");
    } catch (Throwable thrown) {
      // The throw keyword only satisfies Java's definite-completion rules; rethrow always throws
      // before it can return.
      throw rethrow(thrown);
    }
  }
  // Rethrows any throwable, checked ones included, without declaring it
  private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
    // Because T is erased at runtime, the cast does no check and the original throwable object is
    // thrown as it is.
    throw (T) thrown;
  }
}
