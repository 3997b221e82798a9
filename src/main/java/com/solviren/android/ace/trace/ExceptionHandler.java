/*
 * Records crashes for later upload: when a thread dies with an uncaught throwable, it clears the
 * saved route and search data and turns the traffic layer off in the app configuration. It then
 * writes the stack trace to a file in TraceInfo.STACK_PATH and hands the throwable to the handler
 * it replaced, so the normal crash handling still runs.
 */
package com.solviren.android.ace.trace;

import android.content.Context;
import android.util.Log;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.trace.TraceInfo;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;
import java.util.Random;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "mq.android.exceptionhandler";
	/**
	 * Handler that was the default before this one was installed; every crash is forwarded to it
	 * last.
	 */
	private Thread.UncaughtExceptionHandler defaultExceptionHandler;
	private Context context;

	private final Map deviceInfo;

	public ExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, Map deviceInfo, Context context) {
		defaultExceptionHandler = uncaughtExceptionHandler;
		this.deviceInfo = deviceInfo;
		this.context = context;
	}

	public void uncaughtException(Thread t, Throwable e) {
		IAceConfiguration config = ((App) context.getApplicationContext()).getConfig();

		//clear route and search data
		config.setRouteData(null);
		config.setSearchData(null);
		
		//reset traffic layer state
		config.setTrafficOn(false);
		
		// The trace is rendered to a string once so it can go both to the file and to the log.
		final Writer writer = new StringWriter();
		final PrintWriter pw = new PrintWriter(writer);
		e.printStackTrace(pw);

		try {
			Random generator = new Random();
			// Values run from 0 to 99998, so a crash in version 2.1 might be written as
			// 2.1-4821.stacktrace; the part before the dash is later read back as the version.
			int random = generator.nextInt(99999);
			String filename = TraceInfo.APP_VERSION + "-" + Integer.toString(random);
			String out = TraceInfo.STACK_PATH + "/" + filename + ".stacktrace";

			Log.d(TAG, "Writing unhandled exception to: " + out);
			BufferedWriter bos = new BufferedWriter(new FileWriter(out));
			bos.write(TraceInfo.ANDROID_VERSION + "\n");
			bos.write(TraceInfo.PHONE_MODEL + "\n");
			bos.write(writer.toString());
			bos.flush();
			bos.close();
		} catch (Exception ebos) {
			ebos.printStackTrace();
		}

		Log.d(TAG, writer.toString());
		defaultExceptionHandler.uncaughtException(t, e);
	}

}
