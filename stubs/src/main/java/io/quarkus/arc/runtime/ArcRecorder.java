// Stand-in for Quarkus's io.quarkus.arc.runtime.ArcRecorder: makes the bean container and fires the lifecycle events.
package io.quarkus.arc.runtime;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

public class ArcRecorder {
    public BeanContainer initContainer(ShutdownContext shutdown) {
        return new BeanContainer();
    }

    public void handleLifecycleEvents(ShutdownContext shutdown, BeanContainer container) {
        container.fire(new StartupEvent());
        shutdown.addShutdownTask(() -> container.fire(new ShutdownEvent()));
    }
}
