package io.github.renbefen.iam.oauth;

public interface OauthStrategy {

    String getStrategyName();

    /**
     * Get the authentication url where user needs to redirected to continue the oauth flow.
     *
     * @param redirectUri To which URI the user has to be redirected back
     * @return URL with client details to provider OAuth window
     */
    String getAuthenticationUrl(String redirectUri);

    /**
     * Exchanges the authToken received after the provider redirect for an OauthToken.
     */
    OauthToken generateToken(String authToken) throws OAuthException;

    /**
     * Takes the refresh token, not the access token, to obtain a new OauthToken.
     */
    OauthToken regenerateToken(String refreshToken) throws OAuthException;

    void revokeToken(String token) throws OAuthException;
    OauthUser getUser(String accessToken) throws OAuthException;
    
}
