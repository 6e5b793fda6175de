/*
 * Checked error for failed OAuth HTTP calls, carrying only a message.
 */
package io.github.renbefen.iam.oauth;

public class OAuthException extends Exception {

    public OAuthException(String message) {
        super(message);
    }
}
