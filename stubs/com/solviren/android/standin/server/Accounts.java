// Stand-in for the app's HTTP services (not served): the accounts service, users and tokens kept in memory.
package com.solviren.android.standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Accounts: create a user, log in by e-mail and password, validate, refresh and revoke tokens,
 * and a user's display name by id. Passwords are kept as salted hashes.
 */
final class Accounts {

    static final int MIN_PASSWORD_LENGTH = 8;

    static final class User {
        final String id;
        final String email;
        final String displayName;
        final byte[] salt;
        final byte[] passwordHash;

        User(String id, String email, String password, String displayName) {
            this.id = id;
            this.email = email;
            this.displayName = displayName;
            salt = new byte[16];
            RANDOM.nextBytes(salt);
            passwordHash = hash(salt, password);
        }

        boolean checkPassword(String password) {
            return password != null && MessageDigest.isEqual(passwordHash, hash(salt, password));
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, User> mUsersByEmail = new HashMap<>();
    private final Map<String, User> mUsersById = new HashMap<>();
    /** access token to user */
    private final Map<String, User> mAccessTokens = new HashMap<>();
    /** refresh token to user */
    private final Map<String, User> mRefreshTokens = new HashMap<>();
    private int mNextUserId = 1;

    Accounts() {
        addUser(StandInData.DEMO_USER[0], StandInData.DEMO_USER[1], StandInData.DEMO_USER[2]);
    }

    synchronized User addUser(String email, String password, String displayName) {
        User user = new User("u" + mNextUserId++, email.toLowerCase(Locale.US), password, displayName);
        mUsersByEmail.put(user.email, user);
        mUsersById.put(user.id, user);
        return user;
    }

    /** The user a request's bearer token belongs to, or null. */
    synchronized User userFor(StandInServer.Request r) {
        String authorization = r.header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return mAccessTokens.get(authorization.substring("Bearer ".length()).trim());
    }

    synchronized StandInServer.Reply handle(StandInServer.Request r, String path) {
        switch (path) {
            case "/users":
                return createUser(r);
            case "/auth/email":
                return logIn(r);
            case "/token/validate":
                return userFor(r) != null ? StandInServer.Reply.json(new JsonObject())
                        : StandInServer.Reply.error(401, "invalid_token", "token is not valid");
            case "/token/refresh":
                return refresh(r);
            case "/token/revoke":
                return revoke(r);
            default:
                if (path.startsWith("/users/username/")) {
                    return displayName(path.substring("/users/username/".length()));
                }
                return StandInServer.Reply.error(404, "not_found", "no accounts service at " + path);
        }
    }

    private StandInServer.Reply createUser(StandInServer.Request r) {
        JsonObject body = r.jsonBody();
        String email = string(body, "email");
        String password = string(body, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return StandInServer.Reply.error(400, "invalid_email", "e-mail address is not valid");
        }
        if (mUsersByEmail.containsKey(email.toLowerCase(Locale.US))) {
            return StandInServer.Reply.error(409, "email_unavailable", "e-mail address is taken");
        }
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return StandInServer.Reply.error(400, "invalid_password",
                    "password needs at least " + MIN_PASSWORD_LENGTH + " characters");
        }
        User user = addUser(email, password, email.substring(0, email.indexOf('@')));
        JsonObject created = new JsonObject();
        created.addProperty("id", user.id);
        created.addProperty("email", user.email);
        return StandInServer.Reply.json(201, created);
    }

    private StandInServer.Reply logIn(StandInServer.Request r) {
        JsonObject body = r.jsonBody();
        String email = string(body, "email");
        User user = email == null ? null : mUsersByEmail.get(email.toLowerCase(Locale.US));
        if (user == null || !user.checkPassword(string(body, "password"))) {
            return StandInServer.Reply.error(401, "invalid_credentials", "e-mail or password is wrong");
        }
        if (string(body, "client_id") == null) {
            return StandInServer.Reply.error(400, "invalid_client", "client_id is required");
        }
        String accessToken = newToken();
        String refreshToken = newToken();
        mAccessTokens.put(accessToken, user);
        mRefreshTokens.put(refreshToken, user);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", accessToken);
        tokens.addProperty("refresh_token", refreshToken);
        tokens.addProperty("user_id", user.id);
        return StandInServer.Reply.json(tokens);
    }

    private StandInServer.Reply refresh(StandInServer.Request r) {
        User user = mRefreshTokens.get(string(r.jsonBody(), "refresh_token"));
        if (user == null) {
            return StandInServer.Reply.error(401, "invalid_token", "refresh token is not valid");
        }
        String accessToken = newToken();
        mAccessTokens.put(accessToken, user);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", accessToken);
        return StandInServer.Reply.json(tokens);
    }

    private StandInServer.Reply revoke(StandInServer.Request r) {
        String token = string(r.jsonBody(), "token");
        if (token == null) {
            return StandInServer.Reply.error(400, "missing_token", "token is required");
        }
        mAccessTokens.remove(token);
        mRefreshTokens.remove(token);
        return StandInServer.Reply.json(new JsonObject());
    }

    private StandInServer.Reply displayName(String rest) {
        String userId = rest.endsWith("/name") ? rest.substring(0, rest.length() - "/name".length()) : rest;
        User user = mUsersById.get(userId);
        if (user == null) {
            return StandInServer.Reply.error(404, "not_found", "no user " + userId);
        }
        JsonObject name = new JsonObject();
        name.addProperty("display_name", user.displayName);
        return StandInServer.Reply.json(name);
    }

    private static String string(JsonObject json, String key) {
        return json != null && json.has(key) && json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : null;
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

}
