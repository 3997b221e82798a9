/*
 * Keeps the current on-launch prompt configuration and persists the last response that parsed
 * successfully in private SharedPreferences. The constructor starts from an empty configuration
 * and replaces it with the stored response if that parses. fetchUpdatedPromptConfig sends an
 * asynchronous GET through the shared request queue. On a response that parses, it replaces both
 * the in-memory configuration and the stored JSON. getCurrentConfiguration returns whichever
 * configuration was set most recently.
 */
package com.solviren.android.ace.prompts;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for reading /storing the last received successful response from the
 * cloud with respect to the config for the prompts to display upon app launch,
 * and keeps them in sync with respect to contents
 */
@Instrumented
public class PromptConfigStorageAndRetriever {

    private static final String SHARED_PREFS_NAME = "PromptStorageSharedPrefs";

    /**
     * The raw JSON of the last successful response is stored under this key, not the parsed model,
     * so it is parsed again on each construction.
     */
    private static final String STORED_RESPONSE_KEY = "lastSuccessfulConfigResponse";

    private final SharedPreferences mSharedPrefs;
    private final EndpointProvider mEndpointProvider;

    /**
     * Never null: it starts as an empty configuration and is replaced only by a configuration that
     * parsed successfully.
     */
    private OnLaunchPromptConfiguration mCurrentConfig;

    public PromptConfigStorageAndRetriever(Context ctx){
        this(ctx.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE),
             EndpointProvider.getInstance(ctx));
    }

    /**
     * If the stored JSON is malformed or fails to unmarshal, the error is logged and the empty
     * configuration set by the constructor remains.
     */
    private void readStoredConfiguration() {
        if(mSharedPrefs.contains(STORED_RESPONSE_KEY)){
            try {
                mCurrentConfig =
                        PromptConfigUnmarshaller.INSTANCE.unmarshal(
                                new JSONObject(mSharedPrefs.getString(STORED_RESPONSE_KEY, "")));
            } catch (UnmarshallingException | JSONException e) {
                ErrorConditionLogger.logException(new ErrorLoggingException(
                        "error unmarshalling stored prompt config", e) );
            }
        }
    }

    /**
     * Returns at once. The configuration changes later on the response callback, so a read right
     * after this call still sees the previous configuration.
     */
    public void fetchUpdatedPromptConfig() {
        JsonObjectRequest request =
                new JsonObjectRequest(JsonObjectRequest.Method.GET,
                                         mEndpointProvider.get(
                                                 ServiceUris.Property.ON_LAUNCH_PROMPT_CONFIG), null,
                                         new Response.Listener<JSONObject>() {
                                             @Override
                                             public void onResponse(JSONObject response) {
                                                 try {
                                                     mCurrentConfig =
                                                             PromptConfigUnmarshaller.INSTANCE
                                                                     .unmarshal(response);
                                                     // Storage is written only after unmarshal succeeds,
                                                     // so a bad response leaves both the stored JSON and
                                                     // the in-memory configuration as they were.
                                                     mSharedPrefs.edit().putString(
                                                             STORED_RESPONSE_KEY,
                                                                 JSONObjectInstrumentation.toString(response))
                                                             .apply();
                                                 } catch (UnmarshallingException e) {
                                                     ErrorConditionLogger
                                                             .logException(new ErrorLoggingException(
                                                                     "error unmarshalling prompt config",
                                                                     e));
                                                 }
                                             }
                                         },  new Response.ErrorListener() {
                    // Network failures keep the current configuration; nothing is logged or
                    // retried.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // ignore errors
                    }
                });
        NetworkHelper.requestQueue().add(request);
    }

    /**
     * The order matters: the empty default must be assigned before readStoredConfiguration,
     * because that method leaves the field untouched when nothing is stored or parsing fails.
     */
    private PromptConfigStorageAndRetriever(SharedPreferences promptSharedPrefs,
                                            EndpointProvider endpointProvider){
        ParamUtil.validateParamsNotNull(promptSharedPrefs, endpointProvider);
        mSharedPrefs = promptSharedPrefs;
        mEndpointProvider = endpointProvider;
        mCurrentConfig = new OnLaunchPromptConfiguration.Builder().build();
        readStoredConfiguration();
    }

    public OnLaunchPromptConfiguration getCurrentConfiguration() {
        return mCurrentConfig;
    }
}
