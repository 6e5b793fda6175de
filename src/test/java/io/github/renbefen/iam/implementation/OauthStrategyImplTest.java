/*
 * Drives a full strategy lifecycle against a MockServer OpenID provider. It gets an authorization
 * code, exchanges and then refreshes the token, reads the user, and revokes the token.
 */
package io.github.renbefen.iam.implementation;

import static org.junit.Assert.*;

import io.github.renbefen.iam.oauth.OAuthException;
import java.net.URI;
import java.net.http.*;
import java.util.Map;
import org.junit.Test;
import org.mockserver.integration.ClientAndServer;
import org.mockserver.oidc.OidcProviderConfiguration;

public class OauthStrategyImplTest {

    @Test
    public void signsInRefreshesAndRevokes() throws Exception {
        // Port 0 lets the server choose a free port, which getPort reads back.
        try (var provider = ClientAndServer.startClientAndServer(0)) {
            provider.mockOpenIdProvider(new OidcProviderConfiguration().setAdditionalClaims(Map.of("email", "ann@example.com")));
            String base = "http://localhost:" + provider.getPort();
            var strategy = new OauthStrategyImpl(() -> new OauthStrategyDetails("mock", "app", "secret", "openid",
                    base + "/authorize", base + "/token", base + "/revoke", base + "/userinfo"));
            var redirect = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                    URI.create(strategy.getAuthenticationUrl("http://localhost/back"))).build(), HttpResponse.BodyHandlers.discarding());
            // Splitting on "code=" or "&" leaves the code at index 1; e.g. ...?code=abc&state=x
            // gives abc.
            String code = redirect.headers().firstValue("Location").orElseThrow().split("code=|&")[1];
            var token = strategy.regenerateToken(strategy.generateToken(code).refreshToken());
            assertEquals("ann@example.com", strategy.getUser(token.accessToken()).email());
            strategy.revokeToken(token.accessToken());
            // After revocation the provider answers with a non-200 status, which send turns into
            // OAuthException.
            assertThrows(OAuthException.class, () -> strategy.getUser(token.accessToken()));
        }
    }
}
