// Stand-in for an OpenID Connect sign-in server (such as Keycloak), for the tests and for trying the program by hand:
// on 127.0.0.1 it serves a discovery document and the key set of an RSA key, and it signs tokens with that key.
package oidc;

import com.sun.net.httpserver.HttpServer;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

public class OidcServer implements AutoCloseable {
    private final KeyPair key;
    private final HttpServer server;
    /** The server's URL: quarkus.oidc.auth-server-url. */
    public final String url;

    public OidcServer() throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        key = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/realms/test";
        RSAPublicKey publicKey = (RSAPublicKey) key.getPublic();
        JsonObject jwk = new JsonObject().put("kty", "RSA").put("kid", "signing").put("alg", "RS256").put("use", "sig")
                .put("n", base64(unsigned(publicKey.getModulus()))).put("e", base64(unsigned(publicKey.getPublicExponent())));
        // The discovery names a token endpoint that this stub never serves, so the JDK server
        // answers it with 404; Keycloak serves it.
        serve("/.well-known/openid-configuration", new JsonObject().put("issuer", url).put("jwks_uri", url + "/keys")
                .put("token_endpoint", url + "/token").put("id_token_signing_alg_values_supported", new JsonArray().add("RS256")));
        serve("/keys", new JsonObject().put("keys", new JsonArray().add(jwk)));
        server.start();
    }

    private void serve(String path, JsonObject document) {
        byte[] body = document.encode().getBytes(StandardCharsets.UTF_8);
        server.createContext("/realms/test" + path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /** A token for the subject, in the groups, valid for five minutes, signed with this server's key. */
    public String token(String subject, String... groups) throws GeneralSecurityException {
        long now = System.currentTimeMillis() / 1000;
        // Claims are only iss, sub, iat, exp and groups; Keycloak tokens also carry jti and azp.
        JsonObject claims = new JsonObject().put("iss", url).put("sub", subject).put("iat", now).put("exp", now + 300)
                .put("groups", new JsonArray(Arrays.asList((Object[]) groups)));
        String unsigned = base64(new JsonObject().put("alg", "RS256").put("typ", "JWT").put("kid", "signing").encode())
                + "." + base64(claims.encode());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key.getPrivate());
        signature.update(unsigned.getBytes(StandardCharsets.US_ASCII));
        return unsigned + "." + base64(signature.sign());
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String base64(String text) {
        return base64(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the stand-in until stopped, printing its URL and a token for a user in the groups given. */
    public static void main(String[] groups) throws Exception {
        OidcServer server = new OidcServer();
        System.out.println("quarkus.oidc.auth-server-url=" + server.url);
        System.out.println("Authorization: Bearer " + server.token("alice", groups));
    }
}
