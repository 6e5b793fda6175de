package io.github.renbefen.iam.implementation;

import io.github.renbefen.iam.oauth.OauthToken;
import io.github.renbefen.iam.oauth.OauthUser;

/**
 * If the provider doesn't stick to Oauth2 Spec, we will have Oauth Strategy Helper to standardise some functions.
 */
//todo naming
public interface OauthStrategyHelper {

    OauthStrategyDetails getDetails();

    OauthUser readUser(String str);

    /**
     * Turns the provider's raw token response text into an OauthToken, whatever shape that
     * provider uses.
     */
    OauthToken readToken(String str);

}
