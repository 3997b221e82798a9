/*
 * Builds the network request that creates a user: CreateUserInfo is marshalled into a JSON body
 * holding the email, the password and two consent flags, then sent as an authenticated request
 * whose success body is discarded. When a failure carries a response, the body's "type" string is
 * examined, and the error is replaced with EmailUnavailableError or InvalidPasswordError so
 * listeners can tell these cases apart by class. Other failures pass through unchanged. The URL
 * overload of newRequest converts to a Uri and delegates to the Uri overload.
 */
package com.solviren.android.ace.accounts;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.commoncore.marshalling.Unmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateUserClient extends BaseNetworkClient<CreateUserClient.CreateUserRequestData, Void> {

    /**
     * Typed on Void because a successful creation yields no payload; only the error path is
     * customised.
     */
    private static class CreateUserRequest extends AuthenticatedUnmarshalledJsonObjectRequest<Void> {

        public CreateUserRequest(Uri url,
                                 CreateUserInfo createUserInfo, RequestHeadersUtil.AuthenticationInfoInterface authInfo,
                                 Listener<Void> listener, ErrorListener errorListener) {
            super(url.toString(), toJsonString(new CreateUserInfoMarshaller().marshal(createUserInfo)),
                    authInfo,
                    listener, errorListener);
        }

        private static String toJsonString(JSONObject jo) {
            if (jo instanceof JSONObject)
                return JSONObjectInstrumentation.toString(jo);
            else
                return jo.toString();
        }

        /**
         * The original error is kept whenever there is no network response, the body can't be
         * parsed (the UnmarshallingException is swallowed), or the type matches neither email nor
         * password; e.g. a body {"type":"email_taken"} yields EmailUnavailableError.
         */
        private VolleyError determineErrorToDeliver(VolleyError error) {

            VolleyError errorToDeliver = error;
            if (error.networkResponse != null) {
                try {
                    ErrorResponse errorResponse = new AuthenticationErrorUnmarshaller().unmarshal(error.networkResponse);
                    if (errorResponse.getFailureType() != null) {
                        switch (errorResponse.getFailureType()) {
                            case EMAIL:
                                errorToDeliver = new EmailUnavailableError(error);
                                break;
                            case PASSWORD:
                                errorToDeliver = new InvalidPasswordError(error);
                                break;
                        }
                    }
                } catch (UnmarshallingException e) {
                    // no-op
                }
            }

            return errorToDeliver;
        }

        /**
         * Swaps the error before handing it to the base delivery, so the ErrorListener receives
         * the specific subclass instead of the raw VolleyError.
         */
        @Override
        public void deliverError(VolleyError error) {
            super.deliverError(determineErrorToDeliver(error));
        }

        @Override
        protected Void unmarshal(JSONObject json) throws UnmarshallingException {
            // Returns null regardless of the body, since callers only need to know that creation
            // succeeded.
            return null;
        }
    }

    /**
     * The field constants are the JSON keys of the request body, so renaming them changes what the
     * server receives.
     */
    private static class CreateUserInfoMarshaller implements JsonObjectMarshaller<CreateUserInfo> {

        private static final String EMAIL_FIELD = "email";
        private static final String PASSWORD_FIELD = "password";
        private static final String DASS_CONCENT_FIELD = "daas_consent";
        private static final String EMAIL_CONCENT_FIELD = "email_consent";

        @Override
        public JSONObject marshal(CreateUserInfo createUserInfo) {
            JSONObject json = new JSONObject();
            try {
                json.put(EMAIL_FIELD, createUserInfo.getEmail());
                json.put(PASSWORD_FIELD, createUserInfo.getPassword());
                json.put(DASS_CONCENT_FIELD, createUserInfo.isDaasConsent());
                json.put(EMAIL_CONCENT_FIELD, createUserInfo.isEmailConsent());
            } catch (JSONException e) {
                // Any JSONException is rethrown unchecked, so marshal can keep its exception-free
                // signature.
                throw new RuntimeException("failed to marshall create user info", e);
            }
            return json;
        }

    }

    /**
     * Immutable carrier of the sign-up input; its getters are package-private and are read by the
     * marshaller in this package.
     */
    public static class CreateUserInfo {
        private final String mEmail;
        private final String mPassword;
        private final boolean mDaasConsent;
        private final boolean mEmailConsent;

        public CreateUserInfo(String email, String password, boolean daasConsent, boolean emailConsent) {
            // Checks before any field is assigned, so an instance never holds a blank email or
            // password.
            ParamUtil.validateParamsNotBlank(email, password);
            mEmail = email;
            mPassword = password;
            mDaasConsent = daasConsent;
            mEmailConsent = emailConsent;
        }

        String getEmail() {
            return mEmail;
        }

        String getPassword() {
            return mPassword;
        }

        boolean isDaasConsent() {
            return mDaasConsent;
        }

        boolean isEmailConsent() {
            return mEmailConsent;
        }
    }

    /**
     * Bundles the user info with the authentication info that the base client passes to
     * newRequest.
     */
    public static class CreateUserRequestData extends AuthenticatedRequestData {

        private final CreateUserInfo mCreateUserInfo;

        public CreateUserRequestData(
                CreateUserInfo createUserInfo, RequestHeadersUtil.AuthenticationInfoInterface authInfo) {
            super(authInfo);
            mCreateUserInfo = createUserInfo;
        }

        public CreateUserInfo getCreateUserInfo() {
            return mCreateUserInfo;
        }
    }

    /**
     * The error class generated when account creation request is made and the email address is
     * already registered.
     */
    @SuppressWarnings("serial")
    public static class EmailUnavailableError extends VolleyError {

        /**
         * Copies only the original error's networkResponse, so the listener still sees its status
         * code and body.
         */
        public EmailUnavailableError(VolleyError error) {
            super(error.networkResponse);
        }
    }

    /**
     * The error class generated when account creation request is made and the password is invalid.
     */
    @SuppressWarnings("serial")
    public static class InvalidPasswordError extends VolleyError {

        public InvalidPasswordError(VolleyError error) {
            super(error.networkResponse);
        }
    }

    /**
     * Unpacks the user info and auth info from requestData and builds the request that marshals
     * the body in its constructor.
     */
    public Request newRequest(Uri url, CreateUserRequestData requestData, Listener<Void> listener,
                              ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(url, requestData, errorListener);
        return new CreateUserRequest(url, requestData.getCreateUserInfo(), requestData.getAuthInfo(),
                listener, errorListener);
    }

    @Override
    public Request newRequest(URL url, CreateUserRequestData requestData, Listener<Void> listener,
                              ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(url, requestData, listener, errorListener);
        // Converts the URL through its string form and reuses the Uri overload.
        return newRequest(Uri.parse(url.toString()), requestData, listener, errorListener);
    }

    /**
     * Parses the error body as a JSON object; parse failures become UnmarshallingException. A
     * missing "type" key gives NONE_SPECIFIED.
     */
    private static class AuthenticationErrorUnmarshaller implements Unmarshaller<NetworkResponse, ErrorResponse> {

        private static final String EMAIL_FIELD = "email";
        private static final String PASSWORD_FIELD = "password";
        private static final String TYPE_KEY = "type";

        @Override
        public ErrorResponse unmarshal(NetworkResponse response) throws UnmarshallingException {
            JSONObject json = null;
            try {
                json = VolleyUtil.parseJsonObject(response);
            } catch (JSONException e) {
                throw new UnmarshallingException(e);
            }

            ErrorResponse errorResponse = new ErrorResponse();
            if (json.has(TYPE_KEY)) {
                try {
                    // Substring matching with email checked first, e.g. a type
                    // "email_password_invalid" becomes EMAIL, "bad_password" becomes PASSWORD,
                    // anything else NONE_SPECIFIED.
                    errorResponse = json.getString(TYPE_KEY).contains(EMAIL_FIELD) ? new ErrorResponse(
                                    ErrorResponse.FailureType.EMAIL) :
                            json.getString(TYPE_KEY).contains(PASSWORD_FIELD) ? new ErrorResponse(
                                    ErrorResponse.FailureType.PASSWORD) :
                                    new ErrorResponse(ErrorResponse.FailureType.NONE_SPECIFIED);
                } catch (JSONException e) {
                    throw new UnmarshallingException(e);
                }
            }

            return errorResponse;
        }

    }

    /**
     * Failure classification read by the request's error handling; the no-argument constructor
     * defaults to NONE_SPECIFIED.
     */
    public static class ErrorResponse {

        public enum FailureType {
            EMAIL,
            PASSWORD,
            NONE_SPECIFIED
        }

        private final FailureType mFailureType;

        public ErrorResponse(FailureType failureType) {
            mFailureType = failureType;
        }

        public ErrorResponse() {
            mFailureType = FailureType.NONE_SPECIFIED;
        }

        public FailureType getFailureType() {
            return mFailureType;
        }
    }
}
