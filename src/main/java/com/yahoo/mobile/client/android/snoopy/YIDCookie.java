package com.yahoo.mobile.client.android.snoopy;

import com.yahoo.data.bcookieprovider.BCookieProvider;
import com.yahoo.data.bcookieprovider.CookieData;
import com.yahoo.mobile.client.share.logging.Log;
import com.yahoo.mobile.client.share.util.ThreadPoolExecutorSingleton;

@Deprecated
public class YIDCookie {
    /**
     * Shared by all callers and replaced only through the synchronized setCookieData.
     */
    private static CookieData cookieData;
    private static BCookieProvider bCookieProvider;

    /**
     * Get the cached cookie value
     *
     * @return the YIDCookie value, or null if none is cached
     */
    @Deprecated
    public static String getCookie() {
        return getCookieValue();
    }

    /**
     * Fetch the cookie from the cache, or through the provider if none is cached
     *
     * @param callBack -
     *            the callback to return the cookie or error
     */
    @Deprecated
    public static void fetchCookie(YSNSnoopyGetCookieCallBack callBack) {
        // A null callback does nothing, not even a refresh.
        if (callBack != null) {
            //read from cache directly
            String yidCookie = YIDCookie.getCookieValue();
            // On a cache miss a refresh is started on the stored provider, and the result arrives
            // later through the callback.
            if (yidCookie == null) {
                initProvider(bCookieProvider, callBack);
            } else {
                // A non-null cookie implies non-null cookieData, so getProviderStatus gives 0 here
                // and the error is null.
                callBack.onResult(yidCookie, toSnoopyError(YIDCookie.getProviderStatus()));
            }
        }
    }

    /**
     * Maps a BCookieProvider completion code to a {@link YSNSnoopyError}.
     * @param providerStatusCode
     * @return the error, or null if there is no error
     */
    @Deprecated
    private static YSNSnoopyError toSnoopyError(int providerStatusCode) {
        YSNSnoopyError error;
        switch(providerStatusCode){
            case 0:
                error = null;
                break;
            case 3:
            case 4:
                error = YSNSnoopyError.SNOOPY_ERR_BC_INVALID_FORMAT;
                break;
            case 5:
                error = YSNSnoopyError.SNOOPY_ERR_BC_MATCH_NOTFOUND;
                break;
            default:
                error = YSNSnoopyError.SNOOPY_ERR_UNKNOWN_YI13N_ERROR;
        }
        return error;
    }

    @Deprecated
    static void initProvider(BCookieProvider cookieProvider, final YSNSnoopyGetCookieCallBack callBack){
        // Throws IllegalStateException on a null provider before changing any state. Otherwise it
        // stores the provider and seeds cookieData from getCookieData() before refreshing.
        if ( cookieProvider != null ) {
            bCookieProvider = cookieProvider;
            setCookieData(bCookieProvider.getCookieData());
        } else {
            throw new IllegalStateException("BCookieProvider cannot be null. Cannot start Snoopy sdk");
        }

        bCookieProvider.refresh(new BCookieProvider.CompletionCallback() {
            @Override
            public void onComplete(final int status, final BCookieProvider provider) {
                Log.log("YIDCookie", "BCookieProvider completion callback");
                // The result is delivered on a ThreadPoolExecutorSingleton thread, not on the
                // thread that ran the provider's callback.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        String cookie = null;
                        // On a non-zero status, cookieData keeps its earlier value and the
                        // callback gets a null cookie with the mapped error.
                        if (status == 0) {
                            setCookieData(provider.getCachedCookieData());
                            cookie = getCookieValue();
                        }

                        if (callBack != null) {
                            YSNSnoopyError error = toSnoopyError(status);
                            callBack.onResult(cookie, error);
                        }
                    }
                };

                ThreadPoolExecutorSingleton.getInstance().execute(runnable);
            }
        });
    }

    @Deprecated
    synchronized private static void setCookieData(CookieData cookieData) {
        YIDCookie.cookieData = cookieData;
    }

    @Deprecated
    private static String getCookieValue() {
        // Null when nothing is cached or when the cached data has no bcookie.
        return (cookieData != null && cookieData.bcookie != null) ? cookieData.bcookie.getValue() : null;
    }

    @Deprecated
    private static int getProviderStatus() {
        // in case cookieData is null, and cookie value is not cached, it is cookie error.
        return cookieData != null ? 0 : 4;
    }

    @Deprecated
    public interface YSNSnoopyGetCookieCallBack {
        /**
         *
         * @param cookie The BCookie value. It may be null, depending on the error response.
         * @param error The error code. See {@link YSNSnoopyError} for its definition. It is null if there is no error.
         */
        void onResult(String cookie, YSNSnoopyError error);
    }
}
