package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.StartupEvent;
import io.quarkus.runtime.ShutdownEvent;
import io.vertx.ext.web.Router;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.junit.jupiter.api.Test;

class ApplicationTest {
    @Test
    void startsServingAndASecondStartOnItsPortFailsNamingTheStep() throws Exception {
        try (TestApp app = new TestApp()) {
            assertEquals(200, app.get("/health").statusCode());
            IllegalStateException refused = assertThrows(IllegalStateException.class,
                    () -> new TestApp("quarkus.http.port=" + app.port));
            assertTrue(refused.getMessage().contains("VertxHttpProcessor.openSocket"), refused.getMessage());
        }
    }

    @Test
    void observersGetTheRouterAndEachLifecycleEventOnce() throws Exception {
        List<Object> events = new CopyOnWriteArrayList<>();
        TestApp app = new TestApp(TestApp.withContainer(container -> {
            container.addObserver(Router.class, router -> router.get("/hello").handler(context -> context.end("hello")));
            container.addObserver(StartupEvent.class, events::add);
            container.addObserver(ShutdownEvent.class, events::add);
        }));
        try {
            assertEquals("hello", app.get("/hello").body());
            assertEquals(List.of(StartupEvent.class), events.stream().map(Object::getClass).toList());
        } finally {
            app.close();
        }
        assertEquals(List.of(StartupEvent.class, ShutdownEvent.class), events.stream().map(Object::getClass).toList());
    }

    @Test
    void managedExecutorRunsTasksOnTheWorkerPool() throws Exception {
        try (TestApp app = new TestApp()) {
            ManagedExecutor executor = (ManagedExecutor) app.context.getValue("proxykey40");
            String thread = executor.supplyAsync(() -> Thread.currentThread().getName()).get();
            assertTrue(thread.startsWith("executor-thread-"), thread);
        }
    }
}
