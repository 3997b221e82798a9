/*
 * Sends a JSON body by HTTPS POST and parses the JSON reply, logging each outcome through
 * PrivacyLog. The static post reaches executePost on a lazily created shared instance. executePost
 * merges headers in buildHeaders, writes the body, and then either reads the reply with readStream
 * or turns a non-200 status into a NetworkException. The writer and connection are released in the
 * finally block whether the call returns or throws.
 */
package com.quatador.mobile.privacy;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

class NetworkManager {

    static NetworkManager instance;

    static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }

        return instance;
    }

    /**
     * JSON HTTP Post request
     *
     * @param urlString    The URL
     * @param headers      Request headers
     * @param content      Request body
     * @return             Http response object
     */
    static JSONObject post(String urlString, Map<String, String> headers, JSONObject content)
            throws IOException, JSONException, NetworkException {
        return getInstance().executePost(urlString, headers, content);
    }

    /**
     * Performs the POST request and logs its outcome.
     */
    JSONObject executePost(String urlString, Map<String, String> headers,
                             JSONObject content) throws IOException, JSONException, NetworkException {

        HttpsURLConnection connection = null;
        BufferedWriter writer = null;

        long startTime = System.currentTimeMillis();

        try {
            URL myurl = new URL(urlString);
            // The cast requires an https URL; a plain http connection is not an
            // HttpsURLConnection.
            connection = (HttpsURLConnection) myurl.openConnection();

            connection.setDoOutput(true);
            // A chunk length of 0 asks for the default chunk size, so the body is streamed without
            // a known length.
            connection.setChunkedStreamingMode(0);
            connection.setRequestMethod("POST");

            Map<String, String> finalHeaders = buildHeaders(headers);

            for (Map.Entry<String, String> stringStringEntry : finalHeaders.entrySet()) {
                connection.setRequestProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
            }

            writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));

            // A null content sends an empty body; the flush still pushes buffered text before the
            // status is read.
            if (content != null) {
                writer.write(content.toString());
            }

            writer.flush();

            // Any status other than 200, including other 2xx codes such as 201, counts as failure;
            // the error body, or an empty string when there is none, goes into both the log event
            // and the exception message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                InputStream errorStream = connection.getErrorStream();
                String message = errorStream != null ? readStream(errorStream) : "";

                PrivacyLog.createHelper()
                        .withUri(urlString)
                        .withDuration(System.currentTimeMillis() - startTime)
                        .withResponseCode(connection.getResponseCode())
                        .withResponse(message)
                        .sendError(PrivacyLog.networkFailure);

                throw NetworkException.create(message, connection.getResponseCode());
            }

            InputStream responseStream = connection.getInputStream();
            String message = readStream(responseStream);

            // A reply that is not a JSON object throws JSONException here, before the success
            // event is logged.
            JSONObject result = new JSONObject(message);

            PrivacyLog.createHelper()
                    .withUri(urlString)
                    .withDuration(System.currentTimeMillis() - startTime)
                    .withResponseCode(connection.getResponseCode())
                    .withResponse(message)
                    .sendError(PrivacyLog.networkSuccess);

            return result;

        } finally {
            if (writer != null) {
                writer.close();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies the caller's headers, then forces Content-Type to application/json, so a caller value
     * for that exact key is replaced: {X: 1, Content-Type: text/plain} becomes {X: 1,
     * Content-Type: application/json}. Both branches return an unmodifiable map.
     */
    Map<String, String> buildHeaders(Map<String, String> retinaApiHeaders) {

        Map<String, String> result = new HashMap<>();

        if (retinaApiHeaders == null) {
            result = Collections.singletonMap("Content-Type", "application/json");
        } else {
            result.putAll(retinaApiHeaders);
            result.put("Content-Type", "application/json");
            result = Collections.unmodifiableMap(result);
        }

        return result;
    }

    String readStream(InputStream stream) throws IOException {
        BufferedReader reader = null;

        StringBuilder response = new StringBuilder();

        try {
            reader = new BufferedReader(new InputStreamReader(stream));

            String line;
            // Lines are joined without their line breaks, and the stream is decoded with the
            // platform default charset.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }

        return response.toString();
    }

    /**
     * Writes its message to the Android log when constructed, so each created exception is logged
     * whether or not it is caught.
     */
    static class NetworkException extends Exception {
        NetworkException(String msg) {
            super(msg);
            Log.e("Network", msg);

        }

        static NetworkException create(String message, int responseCode) throws IOException {
            return new NetworkException(String.format(Locale.US, "Network error, code: %d, message:%s", responseCode, message));
        }
    }
}
