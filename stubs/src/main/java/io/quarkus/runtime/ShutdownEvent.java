// Stand-in for Quarkus's io.quarkus.runtime.ShutdownEvent: fired to the observers when the program stops.
package io.quarkus.runtime;

public class ShutdownEvent {
}
