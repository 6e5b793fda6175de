/*
 * Runs the OAuth authorization-code flow against one provider over HTTP. The helper supplies
 * endpoints and credentials and parses reply bodies into tokens and users. Each token call builds
 * a form with clientForm and posts it. send turns any non-200 reply or I/O failure into
 * OAuthException.
 */
package io.github.renbefen.iam.implementation;

import io.github.renbefen.iam.oauth.*;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class OauthStrategyImpl implements OauthStrategy {

    private final HttpClient client = HttpClient.newHttpClient();
    private final OauthStrategyHelper helper;
    private final OauthStrategyDetails details;
    /**
     * getAuthenticationUrl sets this and generateToken reuses it, so getAuthenticationUrl must be
     * called first for the code exchange to send a redirect_uri.
     */
    private String redirectUri;

    public OauthStrategyImpl(OauthStrategyHelper helper) {
        this.helper = helper;
        this.details = helper.getDetails();
    }

    public String getStrategyName() {
        return details.name();
    }

    public String getAuthenticationUrl(String redirectUri) {
        this.redirectUri = redirectUri;
        // The browser-facing URL carries client_id but never the secret; e.g. scope openid gives
        // ...?client_id=app&response_type=code&scope=openid&redirect_uri=http%3A%2F%2Flocalhost%2Fback.
        return details.authUrl() + "?" + clientForm("response_type", "code", "scope", details.scope(), "redirect_uri", redirectUri);
    }

    public OauthToken generateToken(String authToken) throws OAuthException {
        return helper.readToken(post(details.tokenUrl(), "grant_type", "authorization_code", "code", authToken,
                "redirect_uri", redirectUri));
    }

    public OauthToken regenerateToken(String refreshToken) throws OAuthException {
        return helper.readToken(post(details.tokenUrl(), "grant_type", "refresh_token", "refresh_token", refreshToken));
    }

    public void revokeToken(String token) throws OAuthException {
        // The reply body is ignored; only a non-200 status makes revocation fail.
        post(details.revokeUrl(), "token", token);
    }

    public OauthUser getUser(String accessToken) throws OAuthException {
        return helper.readUser(send(HttpRequest.newBuilder(URI.create(details.userUrl()))
                .header("Authorization", "Bearer " + accessToken)));
    }

    /**
     * client_secret goes after the clientForm pairs, so the token, refresh and revoke posts all
     * authenticate the client in the body.
     */
    private String post(String url, String... params) throws OAuthException {
        return send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(clientForm(params) + "&client_secret=" + URLEncoder.encode(details.clientSecret(), UTF_8))));
    }

    private String send(HttpRequest.Builder request) throws OAuthException {
        try {
            var response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
            // Any other status, including other 2xx codes, becomes an error carrying status and
            // body.
            if (response.statusCode() != 200) {
                throw new OAuthException(response.statusCode() + " " + response.body());
            }
            return response.body();
        } catch (IOException | InterruptedException e) {
            // Interruption is reported the same way as transport failure.
            throw new OAuthException(e.toString());
        }
    }

    /**
     * Reads pairs two at a time after client_id, encoding only the values, so names must already
     * be form-safe; e.g. ("scope","a b") gives client_id=app&scope=a+b.
     */
    private String clientForm(String... pairs) {
        String form = "client_id=" + URLEncoder.encode(details.clientId(), UTF_8);
        for (int i = 0; i < pairs.length; i += 2) {
            form += "&" + pairs[i] + "=" + URLEncoder.encode(pairs[i + 1], UTF_8);
        }
        return form;
    }
}
