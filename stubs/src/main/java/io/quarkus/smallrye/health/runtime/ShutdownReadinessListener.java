// Stand-in for Quarkus's io.quarkus.smallrye.health.runtime.ShutdownReadinessListener: the readiness check
// "Graceful Shutdown" is UP until shutdown begins.
package io.quarkus.smallrye.health.runtime;

import io.quarkus.runtime.shutdown.ShutdownListener;

public class ShutdownReadinessListener implements ShutdownListener {
    static volatile boolean shuttingDown;

    public ShutdownReadinessListener() {
        shuttingDown = false;
    }

    @Override
    public void preShutdown() {
        shuttingDown = true;
    }
}
