// Stand-in for Quarkus's io.quarkus.vertx.http.runtime.HttpBuildTimeConfig: no setting of it is read here.
package io.quarkus.vertx.http.runtime;

public class HttpBuildTimeConfig {
}
