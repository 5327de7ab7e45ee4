// Stand-in for Quarkus's io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder: the HTTP authentication filter
// (bearer tokens verified by the OIDC provider) and the authorization filter (quarkus.http.auth.permission policies).
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpHeaders;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.auth.User;
import io.vertx.ext.auth.authentication.TokenCredentials;
import io.vertx.ext.auth.authorization.RoleBasedAuthorization;
import io.vertx.ext.auth.oauth2.OAuth2Auth;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.HttpException;
import java.util.Map;

public class HttpSecurityRecorder {
    private static final SecurityCheckRecorder CHECKS = new SecurityCheckRecorder();
    private static final Map<String, SecurityCheck> POLICIES = Map.of("permit", CHECKS.permitAll(),
            "deny", CHECKS.denyAll(), "authenticated", CHECKS.authenticated());

    /** A request with a bearer token gets the token's user, whose roles are its groups claim; others pass as anonymous. */
    public Handler<RoutingContext> authenticationMechanismHandler(OAuth2Auth provider) {
        return context -> {
            String authorization = context.request().getHeader(HttpHeaders.AUTHORIZATION);
            if (provider == null || authorization == null || !authorization.startsWith("Bearer ")) {
                context.next();
                return;
            }
            TokenCredentials token = new TokenCredentials(authorization.substring("Bearer ".length()));
            // the provider throws, rather than fails, on a bad signature
            Future.<User>future(promise -> provider.authenticate(token).onComplete(promise)).onComplete(result -> {
                if (result.failed()) {
                    context.response().setStatusCode(401).end();
                    return;
                }
                User user = result.result();
                JsonObject claims = user.attributes().getJsonObject("accessToken", new JsonObject());
                for (Object group : claims.getJsonArray("groups", new JsonArray())) {
                    user.authorizations().add("groups", RoleBasedAuthorization.create((String) group));
                }
                context.setUser(user);
                context.next();
            });
        };
    }

    /** Applies the policy of each permission path that the request's path falls under; "/x/*" covers /x and below. */
    public Handler<RoutingContext> permissionCheckHandler(HttpConfiguration httpConfiguration) {
        return context -> {
            String path = context.normalizedPath();
            try {
                httpConfiguration.permissions.forEach((permissionPath, policy) -> {
                    boolean covered = permissionPath.endsWith("/*")
                            ? (path + "/").startsWith(permissionPath.substring(0, permissionPath.length() - 1))
                            : path.equals(permissionPath);
                    if (covered) {
                        POLICIES.get(policy).apply(context.user());
                    }
                });
            } catch (HttpException refused) {
                context.response().setStatusCode(refused.getStatusCode()).end();
                return;
            }
            context.next();
        };
    }
}
