// Stand-in for Quarkus's io.quarkus.runtime.shutdown.ShutdownConfig: quarkus.shutdown.timeout.
package io.quarkus.runtime.shutdown;

import java.time.Duration;
import java.util.Optional;

public class ShutdownConfig {
    /** How long the stop waits for requests in flight; empty: no graceful wait. */
    public Optional<Duration> timeout = Optional.empty();
}
