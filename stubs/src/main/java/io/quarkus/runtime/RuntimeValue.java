// Stand-in for Quarkus's io.quarkus.runtime.RuntimeValue: an object made at start, handed from step to step.
package io.quarkus.runtime;

public class RuntimeValue<T> {
    private final T value;

    public RuntimeValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
