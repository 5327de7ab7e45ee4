/*
 * Reads application.properties from the classpath, lays the JVM system properties over it, and
 * fills the public static settings objects that startup steps and recorders read. load must run
 * before any of them is used. Each call clears the properties and replaces every static field with
 * a new object.
 */
package io.quarkus.runtime.generated;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The program's settings: application.properties, overridden by -D system properties, read at each start. */
public class Config {
    private static final Pattern PERMISSION_PATHS = Pattern.compile("quarkus\\.http\\.auth\\.permission\\.(.+)\\.paths");
    private static final Properties properties = new Properties();

    public static HttpConfiguration HttpConfiguration;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static LiveReloadConfig LiveReloadConfig;
    public static ShutdownConfig ShutdownConfig;
    public static OidcConfig OidcConfig;

    public static void load() {
        properties.clear();
        try (InputStream in = Config.class.getResourceAsStream("/application.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        properties.putAll(System.getProperties());

        HttpConfiguration http = new HttpConfiguration();
        http.host = get("quarkus.http.host");
        // quarkus.http.port must be set to a whole number, or Integer.parseInt throws
        // NumberFormatException and the start fails.
        http.port = Integer.parseInt(get("quarkus.http.port"));
        http.corsEnabled = Boolean.parseBoolean(get("quarkus.http.cors"));
        http.corsOrigins = list("quarkus.http.cors.origins");
        http.corsMethods = list("quarkus.http.cors.methods");
        http.corsHeaders = list("quarkus.http.cors.headers");
        http.maxBodySize = memorySize(get("quarkus.http.limits.max-body-size"));
        // A key such as quarkus.http.auth.permission.admin.paths names a permission set, with
        // group(1) being "admin", and its .policy value becomes the policy of each listed path. A
        // path in two sets keeps the policy of whichever key the loop meets last.
        for (String key : properties.stringPropertyNames()) {
            Matcher permission = PERMISSION_PATHS.matcher(key);
            if (permission.matches()) {
                String policy = get("quarkus.http.auth.permission." + permission.group(1) + ".policy");
                list(key).forEach(path -> http.permissions.put(path, policy));
            }
        }
        HttpConfiguration = http;
        HttpBuildTimeConfig = new HttpBuildTimeConfig();
        LiveReloadConfig = new LiveReloadConfig();

        ShutdownConfig = new ShutdownConfig();
        // An unset key gives an empty Optional, and VertxHttpRecorder adds its graceful shutdown
        // filter only when this is present.
        ShutdownConfig.timeout = Optional.ofNullable(get("quarkus.shutdown.timeout")).map(Config::duration);

        OidcConfig = new OidcConfig();
        OidcConfig.tenantEnabled = Boolean.parseBoolean(get("quarkus.oidc.tenant-enabled"));
        OidcConfig.authServerUrl = Optional.ofNullable(get("quarkus.oidc.auth-server-url"));
        OidcConfig.clientId = Optional.ofNullable(get("quarkus.oidc.client-id"));
    }

    /** The setting's value, or null when it is not set. */
    public static String get(String key) {
        return properties.getProperty(key);
    }

    private static List<String> list(String key) {
        String value = get(key);
        // " GET , POST " trims to "GET , POST" and splits to [GET, POST]; an unset or blank value
        // gives an empty list.
        return value == null || value.isBlank() ? List.of() : List.of(value.trim().split("\\s*,\\s*"));
    }

    /** A size in bytes, or with a K, M or G suffix. */
    private static long memorySize(String value) {
        // For "10M" the last char is at index 1, so the unit is 2 and 10 << 20 = 10485760 bytes.
        // For "512" the index is -1 and the unit is 0, so it stays 512 bytes. Lower-case suffixes
        // are accepted too.
        int unit = "KMG".indexOf(Character.toUpperCase(value.charAt(value.length() - 1))) + 1;
        return Long.parseLong(unit == 0 ? value : value.substring(0, value.length() - 1)) << (10 * unit);
    }

    /** A duration in seconds ("30"), with a unit ("2s", "1m") or in ISO-8601 ("PT30S"). */
    private static Duration duration(String value) {
        if (value.matches("\\d+")) {
            return Duration.ofSeconds(Long.parseLong(value));
        }
        // Duration.parse accepts lower-case letters, so "2s" becomes "PT2s", two seconds, while
        // "PT30S" already starts with P and is parsed as is.
        return Duration.parse(value.toUpperCase().startsWith("P") ? value : "PT" + value);
    }
}
