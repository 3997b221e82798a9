/*
 * Creates the values for a privacy dashboard session and turns the server reply into the dashboard
 * address. Building a Request draws a random 32-character verifier, derives its challenge with
 * SHA-256, and reads the dashboard namespace and locale from the context. PrivacyManager posts the
 * verifier, while Response.fromJson puts the returned session id and the challenge, not the
 * verifier, into the https URI. Results reach the app through the Callback.
 */
package com.quatador.mobile.privacy;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacySession {

    static class RandomGenerator {
        private final static Random random = new SecureRandom();

        private static final char[] alphabet =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

        /**
         * Each character is drawn from the 62-character alphabet by SecureRandom, giving about 190
         * bits for 32 characters.
         */
        static String generate() {
            char[] buf = new char[32];
            for (int i = 0; i < buf.length; i++) {
                buf[i] = alphabet[random.nextInt(alphabet.length)];
            }
            return new String(buf);
        }
    }

    static class ChallengeGenerator {
        static String computeChallenge(String verifier) {
            MessageDigest md = getDigest("SHA-256");
            md.update(verifier.getBytes(Charset.defaultCharset()));
            byte[] digest = md.digest();
            // The 32-byte digest becomes 43 URL-safe Base64 characters, since padding and line
            // breaks are turned off.
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }

        static MessageDigest getDigest(String name) {
            MessageDigest result = null;
            try {
                result = MessageDigest.getInstance(name);
            } catch (NoSuchAlgorithmException ignored) {}

            return result;
        }
    }

    public interface Callback {
        void success(Response response);
        void failure(Exception error);
    }

    public static class Request implements Stub.Request {
        final Context context;
        public final String packageName;
        public final Callback callback;
        public final String loginHint;
        final String verifier;
        final String challenge;
        public final String namespace;
        public final String language2;

        private Request(Builder builder) {
            this.context = builder.context;
            this.packageName = this.context.getPackageName();
            this.callback = builder.callback;
            this.loginHint = builder.loginHint;
            // Verifier and challenge are made once per Request, so each built request carries a
            // new pair.
            this.verifier = RandomGenerator.generate();
            this.challenge = ChallengeGenerator.computeChallenge(this.verifier);
            this.namespace = Identifiers.getDashboardNamespace(this.context);
            this.language2 = Identifiers.getLocale();
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static final class Builder {
            private Context context;
            private Callback callback;
            private String loginHint;

            @SuppressWarnings("unused")
            private Builder() {
                throw new UnsupportedOperationException("Cannot create instance");
            }

            /**
             * Creates a builder for the given context.
             *
             * @param context The android context
             */
            private Builder(Context context) {
                // The null check runs here, so build and the Request constructor can read the
                // context without checking it.
                if (context == null) {
                    throw new NullPointerException("Context cannot be null");
                }
                this.context = context;
            }

            public Builder setCallback(Callback callback) {
                this.callback = callback;
                return this;
            }

            public  Request build() {
                return new Request(this);
            }
        }
    }

    public static class Response {
        public final Uri uri;

        Response(String session, long expiresIn, Request request) {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https")
                    .authority(request.namespace + ".mydashboard.example")
                    .appendQueryParameter("device_session_id", session)
                    .appendQueryParameter("device_verifier", request.challenge)
                    .appendQueryParameter("lang", request.language2);

            // login_hint is added only for a non-null, non-empty hint.
            if (request.loginHint != null && request.loginHint.length() != 0) {
                builder.appendQueryParameter("login_hint", request.loginHint);
            }

            this.uri = builder.build();
        }


        static Response fromJson(JSONObject json, Request request) throws JSONException {
            // A reply without device_session_id or expires_in makes getString or getLong throw
            // JSONException, which performRequest reports as a failure.
            String session = json.getString("device_session_id");
            long expiresIn = json.getLong("expires_in");
            return new Response(session, expiresIn, request);
        }
    }

}
