// Stand-in for Quarkus's io.quarkus.runtime.StartupContext: the values that the startup steps hand on to each other
// by key, the name of the step that runs, and the shutdown context, whose tasks close runs, last added first.
package io.quarkus.runtime;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class StartupContext implements ShutdownContext {
    private final Map<String, Object> values = new HashMap<>();
    private final Deque<Runnable> shutdownTasks = new ArrayDeque<>();
    private String currentBuildStepName;

    public StartupContext() {
        values.put(ShutdownContext.class.getName(), this);
    }

    public void putValue(String name, Object value) {
        values.put(name, value);
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public void setCurrentBuildStepName(String name) {
        currentBuildStepName = name;
    }

    public String getCurrentBuildStepName() {
        return currentBuildStepName;
    }

    @Override
    public void addShutdownTask(Runnable task) {
        shutdownTasks.push(task);
    }

    /** Runs the shutdown tasks, then closes the values that can be closed, such as a client held in a RuntimeValue. */
    public void close() {
        while (!shutdownTasks.isEmpty()) {
            shutdownTasks.pop().run();
        }
        for (Object value : values.values()) {
            Object held = value instanceof RuntimeValue ? ((RuntimeValue<?>) value).getValue() : value;
            if (held instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) held).close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
