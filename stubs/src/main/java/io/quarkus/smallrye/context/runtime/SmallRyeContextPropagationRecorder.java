// Stand-in for Quarkus's io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder: SmallRye Context
// Propagation's context manager and managed executor, both on the program's worker pool.
package io.quarkus.smallrye.context.runtime;

import io.smallrye.context.SmallRyeContextManager;
import io.smallrye.context.SmallRyeContextManagerProvider;
import java.util.concurrent.ExecutorService;
import org.eclipse.microprofile.context.ManagedExecutor;

public class SmallRyeContextPropagationRecorder {
    public void configureRuntime(ExecutorService executor) {
        SmallRyeContextManagerProvider provider = SmallRyeContextManagerProvider.instance();
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        SmallRyeContextManager manager = provider.getContextManagerBuilder().addDiscoveredThreadContextProviders()
                .addDiscoveredContextManagerExtensions().withDefaultExecutorService(executor).forClassLoader(classLoader)
                .build();
        provider.registerContextManager(manager, classLoader);
    }

    public ManagedExecutor initializeManagedExecutor(ExecutorService executor) {
        return SmallRyeContextManagerProvider.getManager().newManagedExecutorBuilder().withExecutorService(executor)
                .build();
    }
}
