package com.solviren.android.navigation.here.instruction;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages a set of TTS override strings which are persisted and updated from a remote JSON file.
 */
public class RemoteTtsOverrides implements TtsTextOverrides {
    /**
     * Top-level JSON key for the piece overrides; its entries are stored under
     * SHARED_PREFS_KEY_PREFIX_PIECE.
     */
    private static final String ROAD_NAME_PIECE_OVERRIDES_KEY = "PieceRoadNameOverrides";
    /**
     * Top-level JSON key for the whole-name overrides; its entries are stored under
     * SHARED_PREFS_KEY_PREFIX_FULL.
     */
    private static final String ROAD_NAME_FULL_OVERRIDES_KEY = "FullRoadNameOverrides";

    private static final String SHARED_PREFS_NAME = RemoteTtsOverrides.class.getSimpleName() + ".SharedPrefs";
    /**
     * Both kinds of override share one preferences file, so the prefixes keep a full-name key and
     * a piece key with the same text from overwriting each other.
     */
    private static final String SHARED_PREFS_KEY_PREFIX_FULL = "name_full_";
    private static final String SHARED_PREFS_KEY_PREFIX_PIECE = "name_piece_";

    private static RemoteTtsOverrides sInstance;
    private final SharedPreferences mSharedPreferences;
    private final Uri mRemoteOverrideUrl;

    /**
     * Only the first call creates the instance. Later calls return it unchanged and ignore their
     * context and URL, so the first caller decides which remote file is used.
     */
    public static RemoteTtsOverrides get(Context context, Uri remoteFileLocation) {
        if (sInstance == null) {
            sInstance = new RemoteTtsOverrides(context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE),
                    remoteFileLocation);
        }
        return sInstance;
    }

    /**
     * Private, so instances are only made through get().
     */
    private RemoteTtsOverrides(SharedPreferences sharedPreferences, Uri remoteOverrideUrl) {
        mSharedPreferences = sharedPreferences;
        mRemoteOverrideUrl = remoteOverrideUrl;
    }

    /**
     * Parse and save any remote TTS overrides that we are able to download.
     */
    public void attemptUpdateWithRemoteValues() {
        // create a new request to get the override file from the remote url.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // wipe existing preferences since the response will be used to completely
                // replace existing values.
                SharedPreferences.Editor editor = mSharedPreferences.edit().clear();

                // set the full name overrides
                storeOverrides(response.optJSONObject(ROAD_NAME_FULL_OVERRIDES_KEY),
                        editor, SHARED_PREFS_KEY_PREFIX_FULL);

                // set the piece name overrides
                storeOverrides(response.optJSONObject(ROAD_NAME_PIECE_OVERRIDES_KEY),
                        editor, SHARED_PREFS_KEY_PREFIX_PIECE);

                // apply the changes
                editor.apply();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed fetch this only logs. Overrides stored by an earlier run stay in
                // use.
                ErrorConditionLogger.logException(new ErrorLoggingException("Error fetching remote tts overrides", error));
            }
        };
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, mRemoteOverrideUrl.toString(), null,
                listener, errorListener);
        // The request runs asynchronously, and this method returns before any response arrives.
        NetworkHelper.requestQueue().add(request);
    }

    /**
     * Iterate over the set of overrides found in the parsed JSONObject (if any)
     * <p/>
     * {
     * overrideKey: "overrideValue",
     * overrideKey2: "overrideValue2"
     * }
     *
     * @param jsonOverrides the json object containing the override key/value pairs.
     * @param editor        the shared preferences editor to make edits to.
     * @param prefix        the key prefix that the shared preferences override key will get
     */
    private void storeOverrides(JSONObject jsonOverrides,
                                SharedPreferences.Editor editor,
                                String prefix) {
        if (jsonOverrides == null) {
            // break out if we don't have anything to work with.
            return;
        }
        // Keys are stored exactly as they appear in the JSON. A lookup only matches them after its
        // input is lower-cased and trimmed, so only lower-case keys without outer spaces can ever
        // be hit.
        Iterator<String> keys = jsonOverrides.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // For example, key "st" with prefix "name_piece_" is stored as "name_piece_st".
                editor.putString(prefix + key, jsonOverrides.getString(key));
            } catch (JSONException e) {
                // A value that cannot be read is logged and skipped, and the other keys are still
                // stored.
                ErrorConditionLogger.logException(new ErrorLoggingException("Error parsing remote tts overrides, key: " + key));
            }
        }
    }

    @Override
    public String normalizeRoadNamePiece(String s) {
        // lookup keys never have leading/trailing spaces and are always lower case.
        String key = s.toLowerCase().trim();
        // With no override the caller's original string is returned unchanged, not the lower-cased
        // key.
        return mSharedPreferences.getString(SHARED_PREFS_KEY_PREFIX_PIECE + key, s);
    }

    @Override
    public String normalizeWholeRoadName(String s) {
        // lookup keys never have leading/trailing spaces and are always lower case.
        String key = s.toLowerCase().trim();
        // With no override the caller's original string is returned unchanged, not the lower-cased
        // key.
        return mSharedPreferences.getString(SHARED_PREFS_KEY_PREFIX_FULL + key, s);
    }
}
