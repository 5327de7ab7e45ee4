package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;
import java.util.Map;
import java.util.Optional;
import org.junit.jupiter.api.Test;

class ConfigTest {
    private static final Map<String, String> SETTINGS = Map.of("quarkus.http.port", "9090",
            "quarkus.http.limits.max-body-size", "2M", "quarkus.shutdown.timeout", "90s",
            "quarkus.http.auth.permission.ops.paths", "/metrics/*, /health",
            "quarkus.http.auth.permission.ops.policy", "deny");

    @Test
    void systemPropertiesOverrideTheFileAndValuesAreParsed() {
        SETTINGS.forEach(System::setProperty);
        try {
            Config.load();
        } finally {
            SETTINGS.keySet().forEach(System::clearProperty);
        }
        assertEquals(9090, Config.HttpConfiguration.port);
        assertEquals("0.0.0.0", Config.HttpConfiguration.host);
        assertEquals(2 << 20, Config.HttpConfiguration.maxBodySize);
        assertEquals(Optional.of(Duration.ofSeconds(90)), Config.ShutdownConfig.timeout);
        assertEquals(Map.of("/metrics/*", "deny", "/health", "deny"), Config.HttpConfiguration.permissions);
        Config.load();
        assertEquals(10240 << 10, Config.HttpConfiguration.maxBodySize);
        assertEquals(Optional.empty(), Config.ShutdownConfig.timeout);
    }
}
