/*
 * Declares an interface with no members, so implementors need no methods.
 */
package io.github.renbefen.iam.session;

public interface AuthSession {
}
