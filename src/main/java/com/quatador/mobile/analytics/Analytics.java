/*
 * Keeps the single process-wide analytics instance and performs its one-time setup. The
 * synchronized a(Initializer) runs the setup once. It creates the implementation, copies the
 * application context out of the initializer's options and starts the library with those options.
 * It then calls c() and d(), marks the instance initialized and sets the "oasdkver" global
 * parameter. a() hands out the instance and throws IllegalStateException until setup has finished.
 * a(String) is the gate that the public logging calls use: it requires both initialization and a
 * non-empty name.
 */
package com.quatador.mobile.analytics;

import android.content.Context;

import com.quatador.mobile.analytics.helper.EventParamMap;
import com.quatador.mobile.analytics.helper.TelemetryParamMap;
import com.quatador.mobile.privacy.IConsentListener;
import com.quatador.mobile.privacy.PrivacyClient;
import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;

abstract class Analytics implements IConsentListener, PrivacyClient
{
  private static Analytics b = null;
  private static boolean c = false;

  protected Context a;

  abstract void c();

  abstract void a(final YSNSnoopy.YSNTypeSafeMap options);

  abstract void a(final String eventName,
                  final Config.EventType eventType,
                  final Config.EventTrigger eventTrigger,
                  final EventParamMap eventParamMap);

  abstract void a(final String feature,
                  final String verb,
                  final long duration,
                  final int responseCode,
                  final TelemetryParamMap telemetryMap);

  abstract void d();

  private static Analytics b(final OathAnalytics.Initializer initializer)
  {
    return AnalyticsImpl.e();
  }

  static Analytics a()
  {
    if (c)
    {
      return b;
    }
    else
    {
      throw new IllegalStateException("Analytics not initialized!");
    }
  }

  static synchronized void a(final OathAnalytics.Initializer initializer)
  {
    if (!c)
    {
      b = b(initializer);
      // The context must be assigned before b.a(options) runs, because the implementation builds
      // its consent object from a privacy manager that is looked up with this context.
      b.a = initializer.a.get(YSNSnoopy.OPTIONS_KEY.applicationOption);
      b.a(initializer.a);
      b.c();
      b.d();
      // The flag is set only after every setup step has run, so a() cannot hand out a half-started
      // instance.
      c = true;
      a("oasdkver", "3.3.0");
    }
  }

  static boolean b()
  {
    return c;
  }

  static boolean a(final String str)
  {
    return b() && Util.a(str);
  }

  static void a(String paramName, String paramVal)
  {
    DelegateToSnoopy.a(paramName, paramVal);
  }
}
