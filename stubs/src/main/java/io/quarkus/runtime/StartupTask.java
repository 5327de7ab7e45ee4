// Stand-in for Quarkus's io.quarkus.runtime.StartupTask: one generated startup step.
package io.quarkus.runtime;

public interface StartupTask {
    void deploy(StartupContext context);
}
