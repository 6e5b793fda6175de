/*
 * Holds one provider's client credentials, scope and endpoint URLs.
 */
package io.github.renbefen.iam.implementation;

public record OauthStrategyDetails(String name, String clientId, String clientSecret, String scope,
        String authUrl, String tokenUrl, String revokeUrl, String userUrl) {
}
