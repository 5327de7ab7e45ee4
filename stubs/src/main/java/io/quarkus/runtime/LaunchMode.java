// Stand-in for Quarkus's io.quarkus.runtime.LaunchMode: this program runs in normal mode only.
package io.quarkus.runtime;

public enum LaunchMode {
    NORMAL
}
