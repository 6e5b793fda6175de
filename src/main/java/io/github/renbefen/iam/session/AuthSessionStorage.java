/*
 * Declares session storage keyed by a string id: a session is created with provider name, token
 * and user, then read, updated, touched or deleted.
 */
package io.github.renbefen.iam.session;

import io.github.renbefen.iam.oauth.OauthToken;
import io.github.renbefen.iam.user.AuthUser;

public interface AuthSessionStorage<U extends AuthUser, S extends AuthSession> {

    S getSession(String sessionId);

    void createSession(String id, String authProvider, OauthToken token, U user);

    void updateSessionToken(String sessionId, OauthToken token);

    void updateSessionAccessed(String sessionId);

    void deleteSession(String sessionId);

}
