// Stand-in for Quarkus's io.quarkus.security.runtime.SecurityCheckRecorder: makes the security checks and the storage
// that holds the check of each method, looked up by class name, method name and parameter types.
package io.quarkus.security.runtime;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;
import io.vertx.ext.auth.authorization.RoleBasedAuthorization;
import io.vertx.ext.web.handler.HttpException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SecurityCheckRecorder {
    private static volatile Map<String, SecurityCheck> storage = Map.of();

    /**
     * The refusals here are Vert.x HttpException 401 or 403; Quarkus throws its
     * UnauthorizedException or ForbiddenException instead.
     */
    public SecurityCheck rolesAllowed(String... roles) {
        return user -> {
            authenticated().apply(user);
            if (Arrays.stream(roles).noneMatch(role -> RoleBasedAuthorization.create(role).match(user))) {
                throw new HttpException(403);
            }
        };
    }

    public SecurityCheck permitAll() {
        return user -> {
        };
    }

    public SecurityCheck authenticated() {
        return user -> {
            if (user == null) {
                throw new HttpException(401);
            }
        };
    }

    public SecurityCheck denyAll() {
        return user -> {
            throw new HttpException(403);
        };
    }

    public RuntimeValue<Map<String, SecurityCheck>> newBuilder() {
        return new RuntimeValue<>(new HashMap<>());
    }

    public void addMethod(RuntimeValue<Map<String, SecurityCheck>> builder, String className, String methodName,
            String[] parameterTypes, SecurityCheck securityCheck) {
        builder.getValue().put(key(className, methodName, parameterTypes), securityCheck);
    }

    public void create(RuntimeValue<Map<String, SecurityCheck>> builder) {
        storage = Map.copyOf(builder.getValue());
    }

    /** The check stored for the method, or null. */
    public static SecurityCheck getSecurityCheck(String className, String methodName, String... parameterTypes) {
        return storage.get(key(className, methodName, parameterTypes));
    }

    private static String key(String className, String methodName, String[] parameterTypes) {
        return className + "#" + methodName + Arrays.toString(parameterTypes);
    }
}
