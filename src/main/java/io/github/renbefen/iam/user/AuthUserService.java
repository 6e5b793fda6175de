package io.github.renbefen.iam.user;

import java.util.Map;

public interface AuthUserService<U extends AuthUser> {

    /**
     * Lookup by email; createUser documents emailId as unique, so at most one user should match.
     */
    U getUserByEmail(String email);

    /**
     * Create the user in the persistence.
     * Call this method while registering user in your app.
     *
     * @param userName       Username or full name
     * @param emailId        unique email address
     * @param password       password of user ( optional as in some strategies has none )
     * @param attributes     extra details needs to be saved for user
     * @param strategy name only when it is oauth, (local or email-based user will have this value as null, or empty)
     *                       In oauth user creation, this username password should be optional and store as null, if your storage does not allow null, this can be an empty string for local-strategy based user.
     * @return Created user or null in case of failure, In case of null the library will not generate the session and throw the appropriate exception.
     */
    U createUser(String userName, String emailId, String password, Map<String, String> attributes, String strategy);

    /**
     * Persists changes to a user object obtained from this service.
     */
    void updateUser(U user);
}
