// Stand-in for Quarkus's io.quarkus.security.runtime.interceptor.check.SecurityCheck: lets a caller through, or refuses
// it with HTTP 401 (unauthenticated) or 403 (forbidden).
package io.quarkus.security.runtime.interceptor.check;

import io.vertx.ext.auth.User;
import io.vertx.ext.web.handler.HttpException;

/**
 * Quarkus's check is applied to a SecurityIdentity; this stub takes a Vert.x User.
 */
public interface SecurityCheck {
    /** user: the authenticated caller, or null for none. */
    void apply(User user) throws HttpException;
}
