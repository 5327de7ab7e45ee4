// Stand-in for Quarkus's io.quarkus.oidc.runtime.OidcRecorder: discovers the OpenID Connect provider of the default
// tenant with vertx-auth-oauth2; null is the disabled tenant.
package io.quarkus.oidc.runtime;

import io.vertx.core.Vertx;
import io.vertx.ext.auth.oauth2.OAuth2Auth;
import io.vertx.ext.auth.oauth2.OAuth2Options;
import io.vertx.ext.auth.oauth2.providers.OpenIDConnectAuth;
import java.util.function.Supplier;

public class OidcRecorder {
    public OAuth2Auth setup(OidcConfig config, Supplier<Vertx> vertx) {
        if (!config.tenantEnabled || config.authServerUrl.isEmpty()) {
            return null;
        }
        OAuth2Options options = new OAuth2Options().setSite(config.authServerUrl.get())
                .setClientId(config.clientId.orElse(null));
        return OpenIDConnectAuth.discover(vertx.get(), options).toCompletionStage().toCompletableFuture().join();
    }
}
