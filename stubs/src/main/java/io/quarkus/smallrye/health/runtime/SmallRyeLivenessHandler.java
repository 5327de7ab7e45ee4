// Stand-in for Quarkus's io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler: answers /health/live with the
// liveness checks, of which this program has none.
package io.quarkus.smallrye.health.runtime;

public class SmallRyeLivenessHandler extends SmallRyeHealthHandler {
    public SmallRyeLivenessHandler() {
        readiness = false;
    }
}
