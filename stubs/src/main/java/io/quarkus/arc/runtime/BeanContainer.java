// Stand-in for Quarkus's io.quarkus.arc.runtime.BeanContainer: holds the observers by event type and fires events
// to those whose type the event is of.
package io.quarkus.arc.runtime;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class BeanContainer {
    private final Map<Class<?>, List<Consumer<Object>>> observers = new ConcurrentHashMap<>();

    public <T> void addObserver(Class<T> type, Consumer<? super T> observer) {
        observers.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(event -> observer.accept(type.cast(event)));
    }

    public void fire(Object event) {
        observers.forEach((type, typeObservers) -> {
            if (type.isInstance(event)) {
                typeObservers.forEach(observer -> observer.accept(event));
            }
        });
    }
}
