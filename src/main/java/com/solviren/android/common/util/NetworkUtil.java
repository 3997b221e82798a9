/*
 * Answers connectivity questions and builds HTTP Authorization headers. The Context-taking checks
 * validate the context, get the active network from the system ConnectivityManager and pass it to
 * the NetworkInfo-taking predicates. Each of those predicates first runs isNetworkInfoValid, so a
 * missing active network (null) makes every check return false. The header builders copy the
 * caller's map and add one Authorization entry, leaving the map that was passed in unchanged.
 */
package com.solviren.android.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.HashMap;
import java.util.Map;

public class NetworkUtil {

    /**
     * Both builders write exactly this key, so an entry already present under the same key in the
     * copied map is replaced.
     */
    private static final String HTTP_AUTHORIZATION_HEADER = "Authorization";
    private static final String HTTP_BASIC_PREFIX = "Basic ";
    private static final String HTTP_BEARER_PREFIX = "Bearer ";

    public static NetworkInfo activeNetworkInfo(Context context) {
        return connectivityManager(context).getActiveNetworkInfo();
    }

    /**
     * Example: username "a" and password "b" give the value "Basic YTpi". The credential bytes
     * come from String.getBytes() with the platform default charset.
     */
    public static Map<String, String> buildBasicAuthorizationHeaders(Map<String, String> headers, String username, String password) {
        ParamUtil.validateParamsNotNull(headers, username, password);
        Map<String, String> allHeaders = new HashMap<>(headers);

        // Credentials are joined as "username:password" and Base64-encoded. Base64.NO_WRAP keeps
        // the value on one line, so the header value carries no line break.
        allHeaders.put(HTTP_AUTHORIZATION_HEADER, HTTP_BASIC_PREFIX + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP));
        return allHeaders;
    }

    public static Map<String, String> buildBearerAuthorizationHeaders(Map<String, String> headers, String bearerToken) {
        ParamUtil.validateParamsNotNull(headers, bearerToken);
        Map<String, String> allHeaders = new HashMap<>(headers);
        // The token is appended as given, with no encoding.
        allHeaders.put(HTTP_AUTHORIZATION_HEADER, HTTP_BEARER_PREFIX + bearerToken);
        return allHeaders;
    }

    public static ConnectivityManager connectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isMobileNetwork(NetworkInfo networkInfo) {
        // Compares only the connection type against TYPE_MOBILE, so a mobile network that is
        // disconnected still passes this check.
        return isNetworkInfoValid(networkInfo) && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isMobileNetworkConnectedOrConnecting(Context context) {
        ParamUtil.validateParamNotNull(context);
        NetworkInfo networkInfo = activeNetworkInfo(context);
        return isNetworkConnectedOrConnecting(networkInfo) && isMobileNetwork(networkInfo);
    }

    public static boolean isNetworkConnected(NetworkInfo networkInfo) {
        return isNetworkInfoValid(networkInfo) && networkInfo.isConnected();
    }

    public static boolean isNetworkConnectedOrConnecting(Context context) {
        ParamUtil.validateParamNotNull(context);
        NetworkInfo networkInfo = activeNetworkInfo(context);
        return isNetworkConnectedOrConnecting(networkInfo);
    }

    public static boolean isNonMobileNetworkConnected(Context context) {
        ParamUtil.validateParamNotNull(context);
        NetworkInfo networkInfo = activeNetworkInfo(context);
        // Requires a fully connected network, unlike the mobile check above, which also accepts a
        // network that is still connecting.
        return isNetworkConnected(networkInfo) && !isMobileNetwork(networkInfo);
    }

    public static boolean isNetworkConnectedOrConnecting(final NetworkInfo networkInfo) {
        return isNetworkInfoValid(networkInfo) && networkInfo.isConnectedOrConnecting();
    }

    public static boolean isNetworkInfoValid(final NetworkInfo networkInfo) {
        // Null is the only invalid case, and each predicate above calls this before touching the
        // NetworkInfo.
        return networkInfo != null;
    }
}
