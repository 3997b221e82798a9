/*
 * Defines what a cookie provider offers callers: two ways to read a CookieData snapshot, a refresh
 * whose outcome arrives through a CompletionCallback with a status code, and registration of
 * observers that receive the provider and the new CookieData when cookies change.
 */
package com.yahoo.data.bcookieprovider;

import com.quatador.mobile.privacy.PrivacyClient;

public interface BCookieProvider extends PrivacyClient {

    interface CompletionCallback {
        /**
         * Called on completion.
         *
         * @param status  status code
         */
        void onComplete(int status,BCookieProvider cookieProvider);
    }

    interface OnCookieChangeObserver {
        void onCookieChanged(BCookieProvider cookieProvider, CookieData cookieData);
    }

    public CookieData getCookieData();

    public CookieData getCachedCookieData();


    public void refresh(CompletionCallback cb);

    public void addCookieChangeObserver(OnCookieChangeObserver cookieChangeObserver);




}
