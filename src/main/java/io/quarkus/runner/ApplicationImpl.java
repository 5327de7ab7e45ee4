/*
 * Loads the settings, then deploys each startup step of STEPS in list order against one shared
 * StartupContext, and keeps the main thread alive. The steps hand results to one another through
 * that context: each stores values under string keys that later steps read back, so list order is
 * also dependency order. On JVM shutdown the hook calls ShutdownRecorder.runShutdown and then
 * closes the context.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import java.util.List;

/** The start of the program: deploys the startup steps in order and, on stop, shuts them down. */
public class ApplicationImpl {
    /**
     * A step that reads a key must stay after the step that stores it, as HttpSecurityProcessor
     * reads "proxykey44".
     */
    static final List<StartupTask> STEPS = List.of(
            new ThreadPoolSetup$createExecutor(),
            new ArcProcessor$initializeContainer(),
            new VertxCoreProcessor$build(),
            new VertxProcessor$build_626852132(),
            new SmallRyeContextPropagationProcessor$build1986214403(),
            new SmallRyeMetricsProcessor$build1733216629(),
            new SmallRyeMetricsProcessor$createRoute_1294367046(),
            new SecurityProcessor$gatherSecurityChecks_364299317(),
            new OidcBuildStep$setup_1552895091(),
            new InfinispanClientProcessor$build_708837760(),
            new VertxHttpProcessor$cors_1956812358(),
            new VertxHttpProcessor$bodyHandler1204734842(),
            new HttpSecurityProcessor$setupAuthenticationMechanisms(),
            new VertxHttpProcessor$initializeRouter304369008(),
            new VertxHttpProcessor$finalizeRouter749274288(),
            new ShutdownListenerBuildStep$setupShutdown24485890(),
            new VertxHttpProcessor$openSocket_2064782366(),
            new LifecycleEventsBuildStep$startupEvent_858218658());

    public static void main(String[] args) throws InterruptedException {
        StartupContext context = start(STEPS);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> stop(context)));
        // The join only ends if the thread is interrupted, so the process runs until the JVM exits
        // and the shutdown hook calls stop.
        Thread.currentThread().join();
    }

    /** Reads the settings and deploys the steps; a step that fails stops the start with the step's name. */
    static StartupContext start(List<StartupTask> steps) {
        Config.load();
        StartupContext context = new StartupContext();
        try {
            for (StartupTask step : steps) {
                step.deploy(context);
            }
        } catch (Exception e) {
            // A failed start throws before main registers the shutdown hook, so the context is
            // closed here instead.
            context.close();
            throw new IllegalStateException("Failed to start at step " + context.getCurrentBuildStepName() + ": " + e, e);
        }
        System.out.println("Listening on: http://" + Config.HttpConfiguration.host + ":" + Config.HttpConfiguration.port);
        return context;
    }

    static void stop(StartupContext context) {
        ShutdownRecorder.runShutdown();
        context.close();
    }
}
