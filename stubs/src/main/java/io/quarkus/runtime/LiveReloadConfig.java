// Stand-in for Quarkus's io.quarkus.runtime.LiveReloadConfig: no setting is read, as normal mode never reloads.
package io.quarkus.runtime;

public class LiveReloadConfig {
}
