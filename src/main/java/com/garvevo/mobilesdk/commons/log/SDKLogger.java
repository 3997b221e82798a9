/*
 * Writes prefixed messages to the Android log, filtered by one static level shared by every
 * instance. getInstance builds a new logger for each call, tagged with the class's simple name,
 * and builds a version prefix once at construction. Each logging method compares the shared
 * level's number with its own severity and writes only when the shared level is at or below it.
 * The default OFF therefore silences all output until setLogLevel lowers it.
 */
package com.garvevo.mobilesdk.commons.log;

import android.util.Log;

import com.garvevo.mobilesdk.commons.API;
import com.garvevo.mobilesdk.commons.utils.LongString;
import com.garvevo.mobilesdk.commons.utils.SDKVersionProvider;

import java.util.ArrayList;
import java.util.Locale;

public class SDKLogger {

  private static final int MAXIMUM_MESSAGE_LENGTH = 2048;
  private String className;
  private static SDKLogLevel logLevel = SDKLogLevel.OFF;
  private String prefix = null;

  private SDKLogger(Class<?> clazz) {
    className = clazz.getSimpleName();

    String publisherSDKVersion = SDKVersionProvider.getSDKVersion(API.PUBLISHER);
    String analyticsSDKVersion = SDKVersionProvider.getSDKVersion(API.ANALYTICS);
    if (publisherSDKVersion != null && analyticsSDKVersion != null) {
      // With versions 1.0 and 2.0 this gives "[PUBLISHER_1.0|ANALYTICS_2.0] ".
      prefix =
          "["
              + API.PUBLISHER.name()
              + "_"
              + publisherSDKVersion
              + "|"
              + API.ANALYTICS.name()
              + "_"
              + analyticsSDKVersion
              + "] ";
    } else if (publisherSDKVersion == null) {
      prefix = "[" + API.ANALYTICS.name() + "_" + analyticsSDKVersion + "] ";
    }
    // This check runs after the branches above, so a null analytics version always ends with a
    // publisher-only prefix.
    if (analyticsSDKVersion == null) {
      prefix = "[" + API.PUBLISHER.name() + "_" + publisherSDKVersion + "] ";
    }
  }

  public static SDKLogger getInstance(Class<?> clazz) {
    return new SDKLogger(clazz);
  }

  public static SDKLogLevel getLogLevel() {
    return logLevel;
  }

  /**
   * A null logLevel leaves the current level unchanged.
   */
  public static void setLogLevel(SDKLogLevel logLevel) {
    if (logLevel != null) {
      SDKLogger.logLevel = logLevel;
    }
  }

  // Splits the message into numbered chunks of at most
  // MAXIMUM_MESSAGE_LENGTH characters, each logged at verbose level
  public void a(String message) {
    // Passes only when the shared level is A, the lowest.
    if (logLevel.getLevel() <= SDKLogLevel.A.getLevel()) {
      LongString lslog = new LongString(message);
      ArrayList<String> list = lslog.splitOriginalString(MAXIMUM_MESSAGE_LENGTH);
      for (int i = 0; i < list.size(); i++) {
        // Chunks are counted from 1, and the prefix is joined to every chunk after the count.
        Log.v(className, String.format(Locale.ENGLISH, "%d/%d - %s", i + 1, list.size(), prefix + list.get(i)));
      }
    }
  }

  public void d(String message) {
    // Level W, for example, lets only W and E messages through this same test.
    if (logLevel.getLevel() <= SDKLogLevel.D.getLevel()) {
      Log.d(className, prefix + message);
    }
  }

  public void d(String message, Throwable throwable) {
    if (logLevel.getLevel() <= SDKLogLevel.D.getLevel()) {
      Log.d(className, prefix + message, throwable);
    }
  }

  public void e(String message) {
    if (logLevel.getLevel() <= SDKLogLevel.E.getLevel()) {
      Log.e(className, prefix + message);
    }
  }

  public void e(String message, Throwable throwable) {
    if (logLevel.getLevel() <= SDKLogLevel.E.getLevel()) {
      Log.e(className, prefix + message, throwable);
    }
  }

  public void i(String message) {
    if (logLevel.getLevel() <= SDKLogLevel.I.getLevel()) {
      Log.i(className, prefix + message);
    }
  }

  public void v(String message) {
    if (logLevel.getLevel() <= SDKLogLevel.V.getLevel()) {
      Log.v(className, prefix + message);
    }
  }

  public void w(String message) {
    if (logLevel.getLevel() <= SDKLogLevel.W.getLevel()) {
      Log.w(className, prefix + message);
    }
  }

  public void w(String message, Throwable throwable) {
    if (logLevel.getLevel() <= SDKLogLevel.W.getLevel()) {
      Log.w(className, prefix + message, throwable);
    }
  }
}
