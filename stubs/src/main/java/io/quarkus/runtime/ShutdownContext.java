// Stand-in for Quarkus's io.quarkus.runtime.ShutdownContext: where the steps leave work for the shutdown.
package io.quarkus.runtime;

public interface ShutdownContext {
    void addShutdownTask(Runnable task);
}
