/*
 * Holds the name and email read from the provider's user endpoint.
 */
package io.github.renbefen.iam.oauth;

public record OauthUser(String name, String email) {
}
