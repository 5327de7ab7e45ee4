// Stand-in for Quarkus's io.quarkus.vertx.http.runtime.HandlerType: BLOCKING handlers run on a worker thread.
package io.quarkus.vertx.http.runtime;

public enum HandlerType {
    BLOCKING
}
