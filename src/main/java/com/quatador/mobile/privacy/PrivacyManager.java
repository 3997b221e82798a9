/*
 * Runs the request that creates a privacy dashboard session, using parameters from registered
 * PrivacyClient objects. register adds a client on the shared thread pool. requestSession queues
 * work on the same pool, which posts the request parameters to the device session endpoint, turns
 * the JSON reply into a PrivacySession.Response and hands it, or the error, to the request's
 * callback. The single lazily created instance holds only the client set.
 */
package com.quatador.mobile.privacy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Privacy Manager
 */
public class PrivacyManager {

    private static PrivacyManager instance = null;

    private final Set<PrivacyClient> clients;

    private PrivacyManager() {
        // A copy-on-write set lets pool threads add clients while collectParams iterates, and
        // equal clients are stored once.
        this.clients = new CopyOnWriteArraySet<>();
    }

    private static synchronized PrivacyManager getInstance() {
        if (instance == null) {
            instance = new PrivacyManager();
        }
        return instance;
    }

    public static void register(PrivacyClient client) {
        if (client == null) {
            throw new NullPointerException("Privacy clients cannot be null");
        }

        // The add runs on the pool, so a request queued right after registering may run before the
        // client is in the set.
        getInstance().addClient(client);
    }



    @SuppressWarnings("unused")
    public static void requestSession(PrivacySession.Request request) {
        getInstance().performRequest(request);
    }


    static Map<String, String> collectParams() {
        /* collect parameters from registered common parameter objects */

        Set<PrivacyClient> instances = PrivacyManager.getInstance().clients;
        Map<String, String> result = new HashMap<>();
        for (PrivacyClient client : instances) {
            // Clients are visited in the order they were added, and a later client's value
            // replaces an earlier one for the same key.
            result.putAll(client.getParams());
        }
        return result;
    }

    void addClient(final PrivacyClient client) {
        PrivacyThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                PrivacyManager.getInstance().clients.add(client);
            }
        });
    }

    void performRequest(final PrivacySession.Request request) {

        PrivacyThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PrivacyLog.createHelper()
                            .send(request.context, PrivacyLog.prepareDashboard);

                    String uri = "https://api.login.example/oauth2/device_session";

                    Map<String, String> params = buildRequestParams(request);
                    Map<String, String> headers = null; // no headers are needed

                    JSONObject input = new JSONObject(params);
                    JSONObject result = NetworkManager.post(uri, headers, input);

                    PrivacySession.Response response = PrivacySession.Response.fromJson(result, request);

                    PrivacyLog.createHelper()
                            .withDashboardUri(response.uri)
                            .send(request.context, PrivacyLog.dashboardSuccess);

                    // Both callback methods run on the pool thread, not on the thread that called
                    // requestSession.
                    request.callback.success(response);

                } catch (JSONException | IOException | NetworkManager.NetworkException e) {
                    PrivacyLog.createHelper()
                            .withErrorMessage(e.getMessage())
                            .send(request.context, PrivacyLog.dashboardFailure);

                    request.callback.failure(e);
                }
            }
        });
    }

    Map<String, String> buildRequestParams(PrivacySession.Request request) {
        Map<String, String> params = new HashMap<>();

        // The order sets precedence: client params can replace device_verifier, identifiers and
        // source params then replace client values, and appsrc is finally set from the request's
        // package name.
        params.put("device_verifier", request.verifier);
        params.putAll(collectParams());
        params.putAll(Identifiers.getIdentifiers(request.context));
        params.putAll(Identifiers.getSourceParams(request.context));

        params.put("appsrc", request.packageName);

        return params;
    }


}
