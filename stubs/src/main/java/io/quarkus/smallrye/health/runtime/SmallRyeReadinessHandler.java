// Stand-in for Quarkus's io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler: answers /health/ready with the
// readiness checks.
package io.quarkus.smallrye.health.runtime;

public class SmallRyeReadinessHandler extends SmallRyeHealthHandler {
}
