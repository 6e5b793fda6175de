package io.github.renbefen.iam.implementation;

import io.github.renbefen.iam.oauth.OauthToken;
import io.github.renbefen.iam.oauth.OauthUser;
import org.json.JSONObject;

/**
 * If the provider doesn't stick to Oauth2 Spec, we will have Oauth Strategy Helper to standardise some functions.
 */
//todo naming
public interface OauthStrategyHelper {

    OauthStrategyDetails getDetails();

    default OauthUser readUser(String str) {
        JSONObject json = new JSONObject(str);
        return new OauthUser(json.optString("name"), json.optString("email"));
    }

    /**
     * Turns the provider's raw token response text into an OauthToken, whatever shape that
     * provider uses.
     */
    default OauthToken readToken(String str) {
        JSONObject json = new JSONObject(str);
        return new OauthToken(json.getString("access_token"), json.optString("refresh_token"));
    }

}
