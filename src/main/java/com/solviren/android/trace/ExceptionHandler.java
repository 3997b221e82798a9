/*
 * Saves each uncaught throwable's stack trace to a file, then passes the throwable on to the
 * handler it wraps. The trace is first rendered into memory. It is then written under
 * TraceInfo.STACK_PATH after a header of Android version, phone model and the device map's "UID"
 * entry, logged, and finally handed on. A failed write is printed and skipped, so the handing on
 * still happens.
 */
package com.solviren.android.trace;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;
import java.util.Random;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
   private final static String TAG = "mq.android.exceptionhandler";
   private Thread.UncaughtExceptionHandler defaultExceptionHandler;
   private final Map deviceInfo;


   /**
    * This class catches unhandled exceptions and writes them to a stacktrace file
    * 
    * @param pDefaultExceptionHandler
    * @param deviceInfo
    */
   public ExceptionHandler(Thread.UncaughtExceptionHandler pDefaultExceptionHandler, Map deviceInfo) {
      this.defaultExceptionHandler = pDefaultExceptionHandler;
      this.deviceInfo = deviceInfo;
   }


   @Override
   public void uncaughtException(Thread t, Throwable e) {
      final Writer result = new StringWriter();
      final PrintWriter printWriter = new PrintWriter(result);
      e.printStackTrace(printWriter);

      try {
         // The random part is 0 to 99998, so with APP_VERSION "2.1" a draw of 4711 gives
         // "2.1-4711.stacktrace"; the reporter reads the text before the first "-" back as the
         // version.
         int random = new Random().nextInt(99999);
         String filename = TraceInfo.APP_VERSION + "-" + Integer.toString(random);
         String out = TraceInfo.STACK_PATH + "/" + filename + ".stacktrace";
         Log.d(TAG, "Writing unhandled exception to: " + out);
         BufferedWriter bos = new BufferedWriter(new FileWriter(out));
         bos.write(TraceInfo.ANDROID_VERSION + "\n");
         bos.write(TraceInfo.PHONE_MODEL + "\n");
         bos.write("UID=" + deviceInfo.get("UID") + "\n");
         bos.write(result.toString());
         bos.flush();
         bos.close();
      }
      catch (Exception ebos) {
         ebos.printStackTrace();
      }

      Log.d(TAG, result.toString());

      defaultExceptionHandler.uncaughtException(t, e);
   }

}
