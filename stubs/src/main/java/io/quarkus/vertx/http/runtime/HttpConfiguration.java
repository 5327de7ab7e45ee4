// Stand-in for Quarkus's io.quarkus.vertx.http.runtime.HttpConfiguration: the quarkus.http settings that the program reads.
package io.quarkus.vertx.http.runtime;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpConfiguration {
    public String host;
    public int port;
    public boolean corsEnabled;
    public List<String> corsOrigins = List.of();
    public List<String> corsMethods = List.of();
    public List<String> corsHeaders = List.of();
    /** quarkus.http.limits.max-body-size, in bytes. */
    public long maxBodySize;
    /** The policy (permit, deny or authenticated) of each path of quarkus.http.auth.permission.*.paths. */
    public Map<String, String> permissions = new LinkedHashMap<>();
}
