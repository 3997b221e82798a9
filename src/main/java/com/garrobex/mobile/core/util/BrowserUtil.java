/*
 * Builds a throwaway WebView on the given context and returns the user-agent string its settings
 * report.
 */
package com.garrobex.mobile.core.util;

import android.content.Context;
import android.webkit.WebView;

public class BrowserUtil {
	public static String getBrowserUserAgent(Context context) {
		String res = "";
		WebView webView = new WebView(context);
		
		if (webView != null) {
			res = webView.getSettings().getUserAgentString();
		}
		return res;
	}
}
