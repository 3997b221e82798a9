/*
 * Reads the WebView user agent once and caches it in static fields. init posts the lookup to an
 * Activity's UI thread and arms a latch that the lookup releases. getUserAgent waits on that latch
 * for up to 10 seconds, then returns the cached value, which stays null after a failed lookup, a
 * timeout or no init with an Activity.
 */
package com.garvevo.mobilesdk.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Helper class enable access to the user-agent.  It is used to pass the user-agent in ad requests.
 */
public class UserAgentProvider {
	
	static SDKLogger LOGGER  = SDKLogger.getInstance(UserAgentProvider.class);

	private static UserAgentProvider INSTANCE;
    
    private UserAgentProvider() {
    }
    
    public static UserAgentProvider getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new UserAgentProvider();
        }
        
        return INSTANCE;
    }
    static String userAgent;
    static CountDownLatch countDownLatch;
	public static void init(final Context context) {
		if (!(context instanceof Activity)) {
			return;
		}
		

		countDownLatch = new CountDownLatch(1);
			
		((Activity)context).runOnUiThread(new Runnable() {

		
			
			public void run() {
				int retries = 3;
				// At most 3 WebView attempts are made; once a value is cached, a later init skips
				// the loop and only releases the latch.
				while (userAgent == null && retries > 0) {
					retries--;
					try {
						WebView wv = new WebView(context);
						userAgent = wv
								.getSettings().getUserAgentString();
						wv.destroy();
					} catch (Exception e) {
						LOGGER.e("Can't fetch user-agent. Retries remaining: "
								+ retries);
					}
				}
				countDownLatch.countDown();
			}
		});
		
		

	}

    public String  getUserAgent() {		
    	if (countDownLatch != null) {
    		try {
				countDownLatch.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				LOGGER.e("Wait interrupted.", e);
			}
    	}
    	return userAgent;
    }
}
