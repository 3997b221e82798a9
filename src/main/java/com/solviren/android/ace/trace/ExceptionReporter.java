/*
 * Sets up crash reporting and uploads crash files left by earlier runs. register fills the shared
 * TraceInfo fields (version, package, upload URL, storage folder, device details) and checks for
 * .stacktrace files. It then starts a background thread that posts those files to TraceInfo.URL
 * and installs ExceptionHandler as the default uncaught-exception handler, which writes new files
 * for the next start. The file list and the device map are static fields, so their state is shared
 * across the process.
 */
package com.solviren.android.ace.trace;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.solviren.android.ace.util.BuildInfo;
import com.solviren.android.config.IPlatformConfiguration;
import com.solviren.android.config.PlatformApplication;
import com.solviren.android.trace.TraceInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ExceptionReporter {

	private static final String TAG = "mq.android.exceptionreporter";

	/**
	 * Cached result of searchForStackTraces; once it is non-null it is returned as is, without
	 * reading the folder again.
	 */
	private static String[] stackTraceFileList = null;

	/**
	 * Map given to register; submitStackTraces reads its UID entry as the device id.
	 */
	private static Map deviceInfo;

	/**
	 * Register handler for unhandled exceptions.
	 */
	public static boolean register(final Context context, final Map deviceInfo) {
		Log.i(TAG, "Registering default exceptions handler");
		ExceptionReporter.deviceInfo = deviceInfo;
		PackageManager pm = context.getPackageManager();

		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			TraceInfo.APP_VERSION = pi.versionName;
			TraceInfo.APP_PACKAGE = pi.packageName;

			IPlatformConfiguration config = ((PlatformApplication) context.getApplicationContext()).getConfig();

			TraceInfo.URL = config.getLogURL();

			// Must run before any lookup of trace files, because both the search and the upload
			// build their paths from STACK_PATH.
			determineStackTraceLocation(context);

			TraceInfo.PHONE_MODEL = android.os.Build.MODEL;
			TraceInfo.ANDROID_VERSION = android.os.Build.VERSION.RELEASE;
			TraceInfo.BUILD = getBuildInfo();
			// maxMemory is in bytes, so 67108864 becomes "64 mb".
			TraceInfo.HEAP_SIZE = (Runtime.getRuntime().maxMemory() / 1024 / 1024) + " mb";
			TraceInfo.UUID = config.getUID();

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		Log.i(TAG, "TRACE_VERSION: " + TraceInfo.TRACE_VERSION);
		Log.d(TAG, "APP_VERSION: " + TraceInfo.APP_VERSION);
		Log.d(TAG, "APP_PACKAGE: " + TraceInfo.APP_PACKAGE);
		Log.d(TAG, "FILES_PATH: " + TraceInfo.STACK_PATH);
		Log.d(TAG, "URL: " + TraceInfo.URL);

		boolean stackTracesFound = false;
		// The return value only reports whether files existed at this point; the upload itself
		// happens later on the thread.
		String[] stackTraceList = searchForStackTraces();
		if (stackTraceList != null && stackTraceList.length > 0) {
			stackTracesFound = true;
		}

		// The upload does network I/O, so it runs off the calling thread; the handler is installed
		// only after the upload finishes or fails.
		final Thread thread = new Thread() {
			public void run() {
				// submit stored stack traces if a log url is known
				if (TraceInfo.URL != null) {
					submitStackTraces();
				}

				Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
				// Skips installing when an ExceptionHandler is already the default, so calling
				// register twice doesn't chain two handlers that each write a file.
				if (currentHandler instanceof ExceptionHandler) {
					//NOP, don't register again
				} else {
					Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(currentHandler, deviceInfo, context));
				}
			}
		};

		thread.start();

		return stackTracesFound;
	}

	static private void determineStackTraceLocation(Context context) {
		// Uses a fixed folder under external storage; if it can't be created, the error is logged
		// and the path is still stored.
		String pathToWriteFile = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separatorChar + "mapquest";
		File tempDir = new File(pathToWriteFile);
		if (!tempDir.exists()) {
			if (!tempDir.mkdirs()) {
				Log.e(TAG, "unable to create tmp dir:" + tempDir.getAbsolutePath());
			}
		}
		TraceInfo.STACK_PATH = tempDir.getAbsolutePath();
	}

	/**
	 * Sets the URL first, but the other register overwrites it from the platform configuration
	 * once the package is found.
	 */
	static public void register(Context context, String url) {
		Log.i(TAG, "Registering default exceptions handler: " + url);
		TraceInfo.URL = url;
		// With an empty map, deviceInfo.get returns null and String.valueOf turns it into the text
		// "null" for device_uid.
		register(context, new HashMap());
	}

	/**
	 * Memoize the list of stacktraces stored in the stack trace folder
	 */
	private static String[] searchForStackTraces() {
		if (stackTraceFileList != null) {
			return stackTraceFileList;
		} else {
			File dir = new File(TraceInfo.STACK_PATH + "/");
			// Filter for ".stacktrace" files
			FilenameFilter filter = new FilenameFilter() {
				public boolean accept(File dir, String name) {
					return name.endsWith(".stacktrace");
				}
			};
			// File.list returns null when the folder is missing or unreadable, and every caller
			// checks for that.
			String[] result = dir.list(filter);
			stackTraceFileList = result;
			return result;
		}
	}

	/**
	 * Look into stack traces folder and transmit contents
	 */
	public static void submitStackTraces() {
		try {
			Log.d(TAG, "Looking for exceptions in: " + TraceInfo.STACK_PATH);
			String[] list = searchForStackTraces();
			if (list != null && list.length > 0) {
				Log.d(TAG, "Found " + list.length + " stacktrace(s)");
				for (int i = 0; i < list.length; i++) {
					String filePath = TraceInfo.STACK_PATH + "/" + list[i];
					// The version is the text before the first dash in the file name, matching how
					// ExceptionHandler builds that name.
					String version = list[i].split("-")[0];
					Log.d(TAG, "Stacktrace in file '" + filePath + "' belongs to version " + version);
					// Extract stack trace from file

					StringBuilder contents = new StringBuilder();

					File f = new File(filePath);
					BufferedReader input = new BufferedReader(new FileReader(f), 1024);
					String androidVersion = null;
					String phoneModel = null;
					String line = null;
					// The first line is the Android version and the second the phone model, in the
					// order ExceptionHandler writes them; every later line belongs to the stack
					// trace.
					while ((line = input.readLine()) != null) {
						if (androidVersion == null) {
							androidVersion = line;
						} else if (phoneModel == null) {
							phoneModel = line;
						} else {
							contents.append(line).append(System.getProperty("line.separator"));
						}
					}
					input.close();

					String stacktrace = contents.toString();
					Log.d(TAG, "Transmitting stack trace: " + stacktrace);
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(TraceInfo.URL);
					List<NameValuePair> nvps = new ArrayList<NameValuePair>();
					final Object uid = deviceInfo.get("UID");
					nvps.add(new BasicNameValuePair("device_uid", String.valueOf(uid)));
					nvps.add(new BasicNameValuePair("package_name", TraceInfo.APP_PACKAGE));
					nvps.add(new BasicNameValuePair("package_version", version));
					nvps.add(new BasicNameValuePair("phone_model", phoneModel));
					nvps.add(new BasicNameValuePair("android_version", androidVersion));
					nvps.add(new BasicNameValuePair("stacktrace", stacktrace));
					// This is the upload time, not the time of the crash.
					nvps.add(new BasicNameValuePair("date", new Date().toGMTString()));
					nvps.add(new BasicNameValuePair("build", TraceInfo.BUILD));
					nvps.add(new BasicNameValuePair("heap_size", TraceInfo.HEAP_SIZE));

					httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
					//Execute the request.
					httpClient.execute(httpPost);
					// Delete the file after sending it
					try {
						// A file is deleted only after its request returns without an exception; a
						// failed request jumps to the outer catch, ending the loop, so that file
						// and any later ones remain for the next start.
						f.delete();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "unable to transmit stack traces:" + e.getMessage());
			e.printStackTrace();
		}
	}

	private static String getBuildInfo() {
		String bi = BuildInfo.getBuildInfo();
		String source = "Source:";
		if (bi.contains(source)) {
			// Drops everything from the first "Source:" onward, so "1.0 Source: x" becomes "1.0 ".
			bi = bi.substring(0, bi.indexOf(source));
		}

		return bi;
	}
}
