/*
 * Sends an email-and-password login to the authorization server as a JSON body holding the email,
 * the password and a client id, and turns the JSON reply into AuthData. The URL overload parses
 * its argument into a Uri and delegates to the Uri overload, which marshals the login info and
 * builds the request. On failure, the request inspects the error body. When that body holds a
 * verified key set to false, the error is replaced by AccountNotVerifiedError. Any other failure,
 * including a body that cannot be parsed, is delivered unchanged.
 */
package com.solviren.android.ace.accounts;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.commoncore.marshalling.Unmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Executes login requests by communicating with the authorization servers.
 */
public class AuthEmailClient extends BaseNetworkClient<AuthEmailClient.EmailLoginInfo, AuthData> {


    /**
     * The Uri and the login info must be non-null; the listeners are passed on unchecked.
     */
    public Request newRequest(Uri uri, EmailLoginInfo emailLoginInfo,
                              Response.Listener<AuthData> responseListener,
                              Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(uri, emailLoginInfo);
        EmailLoginInfoMarshaller marshaller = new EmailLoginInfoMarshaller();
        JSONObject emailLoginInfoJsonObj = marshaller.marshal(emailLoginInfo);
        Request request = new AuthEmailRequest(uri, emailLoginInfoJsonObj.toString(), responseListener, errorListener);
        return request;
    }

    @Override
    public Request newRequest(URL url, EmailLoginInfo requestData,
                              Response.Listener<AuthData> responseListener,
                              Response.ErrorListener errorListener) {
        // Uri.parse does not validate its input, so any URL string is accepted here.
        Uri uri = Uri.parse(url.toString());
        return newRequest(uri, requestData, responseListener, errorListener);
    }
    
    private static class AuthEmailRequest extends UnmarshalledJsonObjectRequest<AuthData> {

        public AuthEmailRequest(Uri uri, String body,
                                Response.Listener<AuthData> responseListener,
                                Response.ErrorListener errorListener) {
            super(uri.toString(), body, responseListener, errorListener);
        }

        @Override
        protected AuthData unmarshal(JSONObject response) throws UnmarshallingException {
            // A reply that lacks either token, or whose tokens are rejected by AuthData, fails
            // with UnmarshallingException.
            return new AuthDataUnmarshaller().unmarshal(response);
        }

        @Override
        public void deliverError(VolleyError error) {
            // Every error passes through determineErrorToDeliver before it reaches the error
            // listener.
            super.deliverError(determineErrorToDeliver(error));
        }

        /**
         * Determines if we can extract more specific error information than Volley provides by default. If we can, a custom error will be
         * returned.
         */
        private VolleyError determineErrorToDeliver(VolleyError error) {
            // Only errors that carry an HTTP response can be inspected. Failures without one, such
            // as connection errors, are passed through as they are.
            if (error.networkResponse != null) {
                try {
                    // A body that is not JSON, or whose verified value is not a boolean, throws
                    // UnmarshallingException. That exception is ignored, so the original error is
                    // delivered.
                    ErrorResponse errorResponse = new AuthenticationErrorUnmarshaller().unmarshal(error.networkResponse);
                    if (errorResponse.isKnownToBeNotVerified()) {
                        return new AccountNotVerifiedError(error);
                    }
                } catch (UnmarshallingException ignore) {}
            }
            return error;
        }
    }

    /**
     * Delivered when a login attempt was unsuccessful due to the email address not having been verified.
     */
    public static class AccountNotVerifiedError extends VolleyError {
        public AccountNotVerifiedError(VolleyError source) {
            // Only the source's network response is carried over, so listeners can still read the
            // status code and body.
            super(source.networkResponse);
        }
    }

    /**
     * Converts login info into the JSON body of the login request.
     */
    private static class EmailLoginInfoMarshaller implements JsonObjectMarshaller<EmailLoginInfo> {

        /**
         * Keys of the JSON login body built from the three EmailLoginInfo fields.
         */
        private static final String EMAIL_KEY = "email";
        private static final String PASSWORD_KEY = "password";
        private static final String CLIENT_ID_KEY = "client_id";

        @Override
        public JSONObject marshal(EmailLoginInfo info) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(EMAIL_KEY, info.mEmail);
                obj.put(PASSWORD_KEY, info.mPassword);
                obj.put(CLIENT_ID_KEY, info.mClientId);
                return obj;
            } catch (JSONException e) {
                throw new RuntimeException("failed to marshall email info", e);
            }
        }
    }

    /**
     * The data sent with a login request.
     */
    public static class EmailLoginInfo {
        private final String mEmail;
        private final String mPassword;
        private final String mClientId;

        @SuppressWarnings("ConstantConditions")
        public EmailLoginInfo(String email, String password, String clientId) {
            // Blank values are rejected at construction, so the marshaller can put the fields
            // without further checks.
            ParamUtil.validateParamsNotBlank(email, password, clientId);
            mEmail = email;
            mPassword = password;
            mClientId = clientId;
        }
    }

    /**
     * An error response has an optional 'verified' key. This represents
     * that information.
     */
    private static class ErrorResponse {
        /**
         * Null when the response had no verified key. This three-state value is what lets
         * isKnownToBeNotVerified tell "absent" apart from "false".
         */
        private final Boolean mIsValidated;

        public ErrorResponse(boolean isVerfied) {
            mIsValidated = isVerfied;
        }

        public ErrorResponse() {
            mIsValidated = null;
        }

        /**
         * Returns true only when the error response contained a 'verified' key and it was false.
         * A response without a 'verified' key is not known to be unverified.
         */
        public boolean isKnownToBeNotVerified() {
            return mIsValidated != null && !mIsValidated;
        }
    }

    private static class AuthenticationErrorUnmarshaller implements Unmarshaller<NetworkResponse, ErrorResponse> {

        private final static String VERIFIED_KEY = "verified";

        @Override
        public ErrorResponse unmarshal(NetworkResponse response) throws UnmarshallingException  {
            JSONObject obj;
            try {
                // Parses the error response body as a JSON object; a parse failure becomes
                // UnmarshallingException.
                obj = VolleyUtil.parseJsonObject(response);
            } catch (JSONException e) {
                throw new UnmarshallingException(e);
            }

            // A missing key yields the ErrorResponse that carries no information. A present key is
            // read with getBoolean, which also accepts the strings "true" and "false" and throws
            // for anything else.
            if (obj.has(VERIFIED_KEY)) {
                try {
                    return new ErrorResponse(obj.getBoolean(VERIFIED_KEY));
                } catch (JSONException e) {
                    throw new UnmarshallingException(e);
                }
            }
            return new ErrorResponse();
        }
    }

}
