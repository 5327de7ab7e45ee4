// Stand-in for Quarkus's io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler: answers /health/group with
// the checks in groups, of which this program has none.
package io.quarkus.smallrye.health.runtime;

public class SmallRyeHealthGroupHandler extends SmallRyeHealthHandler {
    public SmallRyeHealthGroupHandler() {
        readiness = false;
    }
}
