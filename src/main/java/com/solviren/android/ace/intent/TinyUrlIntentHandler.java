package com.solviren.android.ace.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.intent.mobweb.MobwebLinkingServicePerformer;

import org.apache.commons.lang3.StringUtils;

/**
 * Turns short-link URIs into a "/h/..." key and hands it to the mobweb linking service, which
 * resolves it asynchronously.
 */
public class TinyUrlIntentHandler implements IntentHandler {

    private String getFormattedKey(String key) {
        // Yields "/h" plus a key that already starts with a slash, else "/h/" plus the key; for
        // example "/abc" gives "/h/abc" and "abc" gives "/h/abc".
        return key != null && key.startsWith("/") ? "/h" + key : "/h/" + key;
    }

    @Override
    public boolean handleIntent(Activity context, Intent intent, EndpointProvider endpointProvider,
            IntentActionHandler actionHandler) {

        boolean handled = false;
        Uri uri = intent.getData();

        // check to see if the intent has a data object, if it's null, then fall back to regular
        // intents
        if (uri == null)
            return false;

        // get tinyurl key from either Uri
        String tinyUrlKey = null;

        // On the short-link host, paths already under "/h/" are used as they are, and any other
        // path gets the prefix.
        if (!StringUtils.isBlank(uri.getHost()) && uri.getHost().equals("shortlink.example")) {
            if (uri.getPath().startsWith("/h/")) {
                tinyUrlKey = uri.getPath();
            } else {
                tinyUrlKey = getFormattedKey(uri.getPath());
            }
        } else {
            if (!StringUtils.isBlank(uri.getPath()) && uri.getPath().startsWith("/h/")) {
                tinyUrlKey = uri.getPath();
            } else if (!StringUtils.isBlank(uri.getPath()) && uri.getPath().startsWith("/mq/")) {
                // Dropping the first three characters of "/mq/x" leaves "/x", which then becomes
                // "/h/x".
                tinyUrlKey = getFormattedKey(uri.getPath().substring(3));
            } else if (!StringUtils.isBlank(uri.getQueryParameter("hk"))) {
                tinyUrlKey = getFormattedKey(uri.getQueryParameter("hk"));
            }
        }

        // if tinyurl key was found, we attempt to retrieve the address via the key
        if (tinyUrlKey != null) {
            // True means only that the request was sent; success or failure is reported later
            // through actionHandler.
            handled = true;
            new MobwebLinkingServicePerformer(endpointProvider).makeMobwebRequest(intent,
                    tinyUrlKey, actionHandler);
        }

        return handled;
    }
}
