/*
 * Asks a server whether the app should be upgraded. The constructor takes the check URL from the
 * app configuration and the versionName from the package manager. run() records the time as the
 * last check, then starts a CheckTask that requests the URL with ?version= appended. The task
 * parses the JSON reply into CheckData, and on success with a non-null result it passes that data
 * to the CheckDataHandler.
 */
package com.solviren.android.ace.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.network.NetworkException;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.common.util.HttpUtil;

import java.util.Date;

import org.json.JSONObject;

public class Check {

	private static final String LOG_TAG = "mq.android.check";

	private CheckDataHandler handler;
	private String url;
	private Context context;
	/**
	 * Stays "unknown" if the package lookup fails, and is sent as is in the query string.
	 */
	private String version = "unknown";
	
	public Check(Context ctx, CheckDataHandler handler) {
		this.context = ctx;
		this.handler = handler;
		IAceConfiguration config = ((App)context.getApplicationContext()).getConfig();
			
		String baseUrl = config.getCheckUrl();

		url = baseUrl;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			version = pi.versionName;
		} catch (Exception excep) {}
	}
	
	/**
	 * Runs the check
	 */
	public void run() {
		IAceConfiguration config = ((App)context.getApplicationContext()).getConfig();

		long now = new Date().getTime();
		// The timestamp is stored before the request starts, so it is recorded even when the
		// request later fails.
		config.setLastCheck(now);
		
		try {
			// For versionName 2.1, the request goes to the check URL followed by ?version=2.1.
			CheckTask ct = new CheckTask(url + "?version=" + version, this);
			ct.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Parse the json response from the server.
	 * @param data json
	 * @return data object
	 */
	private CheckData parse(String data) {
		CheckData checkData = new CheckData();

		try {
			// With org.json, a missing "upgrade" object or key makes getJSONObject or getBoolean
			// throw, so the catch returns an all-default CheckData with upgradable false. A reply
			// like {"upgrade":{"force_upgrade":true,"upgrade_url":"u"}} yields upgradable true,
			// forceUpgrade true, upgradeUrl "u".
			JSONObject json = new JSONObject(data);

			JSONObject upgrade = json.getJSONObject("upgrade");
			if (upgrade != null) {
				checkData.upgradable = true;
				checkData.forceUpgrade = upgrade.getBoolean("force_upgrade");
				checkData.upgradeUrl = upgrade.getString("upgrade_url");

			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "unable to parse json:" + e.getMessage());
			checkData = new CheckData();
		}

		return checkData;
	}

	/**
	 * Handler that will be notified when the data from the check has been
	 * retrieved.
	 */
	public static interface CheckDataHandler {
		public void dataRetrieved(CheckData data);
	}

	/**
	 * class describing the data returned by the check.
	 */
	public class CheckData {
		public boolean upgradable = false;
		public boolean forceUpgrade = false;
		public String upgradeUrl = null;
        
		@Override
		public String toString() {
			return String.format("forceUpgrade:%s, upgradeUrl:%s",
					forceUpgrade, upgradeUrl);
		}
	}

	/**
	 * class for doing the check in the background
	 */
	private class CheckTask extends NetworkRequest {
		private String url;
		private Check handler;

		public CheckTask(String url, Check handler) {
			this.url = url;
			this.handler = handler;
		}

		/**
		 * Returns a new task with the same URL and Check.
		 */
		public NetworkRequest clone() {
			return new CheckTask(url, handler);
		}
		
		protected Object networkCall() throws NetworkException {
			CheckData results = null;

			try {
				Log.d(LOG_TAG, "running check:" + url);
				String response = HttpUtil.runRequest(url);
				results = parse(response);
                
				Log.d(LOG_TAG, results.toString());
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(LOG_TAG, "Error parsing response: ");
			}

			// Stays null when the request or parsing throws; onSuccess() then skips the handler.
			return results;
		}

		public void onNetworkError() {
			Log.d(LOG_TAG, "network error");
		}

		public void onSuccess(Object object) {
			Log.d(LOG_TAG, "network success");
			if (object != null) {
				// Uses the outer Check's CheckDataHandler, not this task's own handler field,
				// which holds the Check itself.
				Check.this.handler.dataRetrieved((CheckData) object);   
			}
		}
	}
}
