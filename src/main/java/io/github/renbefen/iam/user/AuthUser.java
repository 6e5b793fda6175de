/*
 * Declares an interface with no members, so implementors need no methods.
 */
package io.github.renbefen.iam.user;

public interface AuthUser {
}
