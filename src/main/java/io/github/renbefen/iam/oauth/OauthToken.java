/*
 * Pairs an access token with the refresh token that renews it.
 */
package io.github.renbefen.iam.oauth;

public record OauthToken(String accessToken, String refreshToken) {
}
