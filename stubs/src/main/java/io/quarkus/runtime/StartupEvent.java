// Stand-in for Quarkus's io.quarkus.runtime.StartupEvent: fired to the observers once the program has started.
package io.quarkus.runtime;

public class StartupEvent {
}
