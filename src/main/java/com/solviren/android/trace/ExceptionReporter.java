package com.solviren.android.trace;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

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

   private static Map deviceInfo;
   private final static String TAG = "mq.android.exceptionreporter";
   private static String[] stackTraceFileList = null;


   /**
    * Call this method during program startup, as it registers the relevant
    * Exception handlers. In particular it will create a default, catch-all
    * exception handler to log stack traces to disk. Additionally it will
    * submit any stack traces it finds on disk to the configured URL.
    * deviceInfo is a map with different unique identifiers.
    * 
    * @param context
    * @param deviceInfo
    * @return whether stack traces were found
    */
   public static boolean register(Context context, Map deviceInfo) {

      Log.i(TAG, "Registering default exceptions handler");

      ExceptionReporter.deviceInfo = deviceInfo;

      final PackageManager pm = context.getPackageManager();
      PackageInfo pi;
      try {
         // If the package cannot be found, none of the steps after this call run. STACK_PATH then
         // stays null, and the lookup and file paths are built from "null".
         pi = pm.getPackageInfo(context.getPackageName(), 0);
         TraceInfo.APP_VERSION = pi.versionName;
         TraceInfo.APP_PACKAGE = pi.packageName;
         String middlewareUrl = (String) deviceInfo.get("MIDDLEWARE_URL");
         TraceInfo.URL = middlewareUrl;
         determineStackTraceLocation(context);
         TraceInfo.PHONE_MODEL = Build.MODEL;
         TraceInfo.ANDROID_VERSION = Build.VERSION.RELEASE;
      }
      catch (final PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      Log.i(TAG, "TRACE_VERSION: " + TraceInfo.TRACE_VERSION);
      Log.d(TAG, "APP_VERSION: " + TraceInfo.APP_VERSION);
      Log.d(TAG, "APP_PACKAGE: " + TraceInfo.APP_PACKAGE);
      Log.d(TAG, "FILES_PATH: " + TraceInfo.STACK_PATH);
      Log.d(TAG, "URL: " + TraceInfo.URL);

      boolean stackTracesFound = false;

      // find any current stacktraces
      final String[] stackTraceList = searchForStackTraces();
      // The result of the lookup is cached. The later upload reuses this same list, so files
      // written after this point are not sent until the next process start.
      if (stackTraceList != null && stackTraceList.length > 0) {
         stackTracesFound = true;
      }
      new Thread() {
         @Override
         public void run() {

            // submit stack traces if there are any
            if (TraceInfo.URL != null) {
               // Uploading runs on this background thread because it does network I/O. The handler
               // is installed only after the upload returns, so a crash before that is not written
               // to disk.
               submitStackTraces();
            }

            // Now on to registering the exceptionhandler for future ones
            UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (currentHandler != null) {
               Log.d(TAG, "current handler class=" + currentHandler.getClass().getName());
            }
            if (!(currentHandler instanceof ExceptionHandler)) {
               // The instanceof check stops a second register call from wrapping the handler in
               // another ExceptionHandler. Without it, one crash would be written and chained
               // twice.
               Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(currentHandler, deviceInfo));
            }
         }
      }.start();

      return stackTracesFound;
   }


   private static void determineStackTraceLocation(Context context) {
      final String logpath = (String) deviceInfo.get("LOGPATH");

      // A relative name under the app's private files directory. It defaults to "mapquest" when no
      // LOGPATH is given.
      String myPath = (logpath == null) ? "mapquest" : logpath;
      final File tempDir = new File(context.getFilesDir(), myPath);

      // A failed mkdirs is only logged. Later reads find nothing, and writes fail inside the crash
      // handler's catch.
      if (!tempDir.exists() && !tempDir.mkdirs()) {
         Log.e(TAG, "unable to create tmp dir:" + tempDir.getAbsolutePath());
      }
      TraceInfo.STACK_PATH = tempDir.getAbsolutePath();

   }


   /**
    * Calls register with a deviceInfo holding only the url.
    * 
    * @param context
    * @param url
    */
   public static void register(Context context, String url) {
      Log.i(TAG, "Registering default exceptions handler: " + url);
      TraceInfo.URL = url;
      // This passes a map whose only entry is MIDDLEWARE_URL, so the register call keeps the url
      // set just above.
      HashMap info = new HashMap();
      info.put("MIDDLEWARE_URL", url);
      register(context, info);
   }


   /**
    * Looks for any stack traces on file
    * 
    * @return the names of the stacktrace files found, cached after the first lookup
    */
   private static String[] searchForStackTraces() {

      if (stackTraceFileList != null) {
         return stackTraceFileList;
      }
      else {
         File dir = new File(TraceInfo.STACK_PATH + "/");
         // Filter for ".stacktrace" files
         FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
               return name.endsWith(".stacktrace");
            }
         };
         // File.list returns null when the directory is missing or cannot be read, so callers
         // check for null as well as for zero length.
         stackTraceFileList = dir.list(filter);
         return stackTraceFileList;
      }
   }


   /**
    * Loads stacktraces from file and sends them to TraceInfo.URL
    */
   public static void submitStackTraces() {

      try {
         Log.d(TAG, "Looking for exceptions in: " + TraceInfo.STACK_PATH);

         String[] list = searchForStackTraces();
         if (list != null && list.length > 0) {
            Log.d(TAG, "Found " + list.length + " stacktrace(s)");
            for (int i = 0; i < list.length; i++) {
               String filePath = TraceInfo.STACK_PATH + "/" + list[i];
               // The part of the name before the first dash is taken as the app version that wrote
               // the file, for example "2.1-4711.stacktrace" gives "2.1".
               String version = list[i].split("-")[0];
               Log.d(TAG, "Stacktrace in file '" + filePath + "' belongs to version " + version);

               // Extract the stacktrace from the file.
               String stacktrace;
               StringBuilder contents = new StringBuilder();
               File f = new File(filePath);
               BufferedReader input = new BufferedReader(new FileReader(f), 1024);

               String line = null;
               // the first two lines hold the android version and phone model
               String androidVersion = null;
               String phoneModel = null;
               // The first line read becomes androidVersion, the second becomes phoneModel, and
               // every later line goes into the body. A file with fewer lines leaves those values
               // null.
               while ((line = input.readLine()) != null) {
                  if (androidVersion == null) {
                     androidVersion = line;
                  }
                  else if (phoneModel == null) {
                     phoneModel = line;
                  }
                  else {
                     contents.append(line);
                     contents.append(System.getProperty("line.separator"));
                  }
               }
               input.close();
               stacktrace = contents.toString();

               Log.d(TAG, "Transmitting stack trace: " + stacktrace);

               // Transmit stack trace with POST request
               DefaultHttpClient httpClient = new DefaultHttpClient();
               HttpPost httpPost = new HttpPost(TraceInfo.URL);
               List<NameValuePair> nvps = new ArrayList<NameValuePair>();
               nvps.add(new BasicNameValuePair("device_uid", String.valueOf(deviceInfo.get("UID"))));
               nvps.add(new BasicNameValuePair("package_name", TraceInfo.APP_PACKAGE));
               nvps.add(new BasicNameValuePair("package_version", version));
               nvps.add(new BasicNameValuePair("phone_model", phoneModel));
               nvps.add(new BasicNameValuePair("android_version", androidVersion));
               nvps.add(new BasicNameValuePair("stacktrace", stacktrace));
               // toGMTString is deprecated, but it still gives a fixed GMT form that does not
               // depend on the device's time zone.
               nvps.add(new BasicNameValuePair("date", new Date().toGMTString()));
               httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
               httpClient.execute(httpPost);

               // delete file if everything was successful
               try {
                  // A file is deleted only after execute returns; the response status is not
                  // checked. An exception before this point skips this file and every file after
                  // it, and they are tried again on a later run.
                  f.delete();
               }
               catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }
      catch (Exception e) {
         Log.e(TAG, "unable to transmit stack traces:" + e.getMessage());
         e.printStackTrace();
      }
   }

}
