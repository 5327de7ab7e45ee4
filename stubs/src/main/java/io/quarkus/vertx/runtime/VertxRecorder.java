// Stand-in for Quarkus's io.quarkus.vertx.runtime.VertxRecorder: registers the event bus codecs and starts Vert.x.
package io.quarkus.vertx.runtime;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.MessageCodec;
import java.util.Map;
import java.util.function.Supplier;

public class VertxRecorder {
    /** codecByClass: the default event bus codec class for each message class. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void configureVertx(Supplier<Vertx> vertx, Map<Class<?>, Class<?>> codecByClass, LaunchMode launchMode,
            ShutdownContext shutdown, Map<Class<?>, Class<?>> selectorTypes) {
        codecByClass.forEach((type, codec) -> {
            try {
                vertx.get().eventBus().registerDefaultCodec((Class) type, (MessageCodec) codec.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make codec " + codec, e);
            }
        });
    }

    public RuntimeValue<Vertx> forceStart(Supplier<Vertx> vertx) {
        return new RuntimeValue<>(vertx.get());
    }
}
