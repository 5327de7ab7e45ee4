package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;
import io.vertx.ext.auth.User;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.handler.HttpException;
import oidc.OidcServer;
import org.junit.jupiter.api.Test;

class SecurityTest {
    private static final String INTERCEPTORS = "io.quarkus.security.runtime.interceptor.";
    private static final String INVOCATION = "javax.interceptor.InvocationContext";

    @Test
    void gatheredChecksDecideCalls() throws Exception {
        try (TestApp app = new TestApp()) {
            User alice = User.fromName("alice");
            SecurityCheck roles = check("RolesAllowedInterceptor", "intercept", INVOCATION);
            assertRefused(401, roles, null);
            assertRefused(403, roles, alice);
            assertRefused(403, check("DenyAllInterceptor", "<init>"), alice);
            assertDoesNotThrow(() -> check("PermitAllInterceptor", "intercept", INVOCATION).apply(null));
            SecurityCheck authenticated = check("AuthenticatedInterceptor", "intercept", INVOCATION);
            assertRefused(401, authenticated, null);
            assertDoesNotThrow(() -> authenticated.apply(alice));
            assertNull(check("PermitAllInterceptor", "intercept"));
        }
    }

    private static SecurityCheck check(String interceptor, String method, String... parameterTypes) {
        return SecurityCheckRecorder.getSecurityCheck(INTERCEPTORS + interceptor, method, parameterTypes);
    }

    private static void assertRefused(int status, SecurityCheck check, User user) {
        assertEquals(status, assertThrows(HttpException.class, () -> check.apply(user)).getStatusCode());
    }

    @Test
    void bearerTokensAndPathPermissionsProtectRequests() throws Exception {
        try (OidcServer oidc = new OidcServer(); OidcServer other = new OidcServer();
                TestApp app = new TestApp("quarkus.oidc.auth-server-url=" + oidc.url, "quarkus.oidc.client-id=index-service",
                        "quarkus.http.auth.permission.ready.paths=/health/ready",
                        "quarkus.http.auth.permission.ready.policy=authenticated",
                        "quarkus.http.auth.permission.metrics.paths=/metrics/*",
                        "quarkus.http.auth.permission.metrics.policy=deny")) {
            Router router = app.runtimeValue("proxykey84");
            SecurityCheck admins = new SecurityCheckRecorder().rolesAllowed("admin");
            router.get("/admin").handler(context -> {
                admins.apply(context.user());
                context.end();
            });
            assertEquals(401, app.get("/health/ready").statusCode());
            assertEquals(200, app.get("/health/ready", "Authorization", "Bearer " + oidc.token("alice")).statusCode());
            assertEquals(401, app.get("/health/ready", "Authorization", "Bearer " + other.token("alice")).statusCode());
            assertEquals(403, app.get("/metrics/base").statusCode());
            assertEquals(403, app.get("/metrics").statusCode());
            assertEquals(404, app.get("/metricsx").statusCode());
            assertEquals(200, app.get("/health").statusCode());
            assertEquals(200, app.get("/admin", "Authorization", "Bearer " + oidc.token("bob", "admin")).statusCode());
            assertEquals(403, app.get("/admin", "Authorization", "Bearer " + oidc.token("alice", "user")).statusCode());
        }
    }
}
