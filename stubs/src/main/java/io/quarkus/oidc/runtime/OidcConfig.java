// Stand-in for Quarkus's io.quarkus.oidc.runtime.OidcConfig: the quarkus.oidc settings of the default tenant.
package io.quarkus.oidc.runtime;

import java.util.Optional;

public class OidcConfig {
    public boolean tenantEnabled = true;
    public Optional<String> authServerUrl = Optional.empty();
    public Optional<String> clientId = Optional.empty();
}
