package com.quatador.mobile.analytics;

import com.quatador.mobile.analytics.helper.EventParamMap;
import com.quatador.mobile.analytics.helper.TelemetryParamMap;
import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;
import com.yahoo.mobile.client.share.telemetry.TelemetryLog;

import java.util.List;
import java.util.Map;

final class DelegateToSnoopy
{
  private static TelemetryLog a = TelemetryLog.a();

  static void a(YSNSnoopy.YSNTypeSafeMap options)
  {
    YSNSnoopy.a().a(options);
  }

  static void a(final String eventName,
                final Config.EventType eventType,
                final Config.EventTrigger eventTrigger,
                final EventParamMap eventParamMap)
  {
    // reasonCode is dereferenced and the Boolean and Long values are unboxed, so the map must
    // supply all three.
    boolean userInteraction = eventParamMap.a(Config.EventParam.a);
    Config.ReasonCode reasonCode = eventParamMap.a(Config.EventParam.b);
    long spaceId = eventParamMap.a(Config.EventParam.c);
    String sdkName = eventParamMap.a(Config.EventParam.d);

    List<Map<String, String>> linkedViews = eventParamMap.a(Config.EventParam.e);
    Map<String, ?> customParams = eventParamMap.a(Config.EventParam.f);

    YSNSnoopy.a().a(eventName,
                     eventType.eventType,
                     spaceId,
                     userInteraction,
                     customParams,
                     linkedViews,
                     reasonCode.value,
                     sdkName,
                     eventTrigger.eventTrigger);
  }

  static void a(String paramName, String paramVal)
  {
    YSNSnoopy.a().a(paramName, paramVal);
  }

  static void a(final String feature,
                final String verb,
                final long duration,
                final int responseCode,
                final TelemetryParamMap params)
  {
    // Presence is checked first so that appstate is read only when it is set. Without it, appState
    // stays false.
    boolean hasAppState = params.b(Config.TelemetryParam.a);
    boolean appState = hasAppState && params.a(Config.TelemetryParam.a);
    // These Boolean, Integer and Long reads are unboxed, so the map must yield values for them.
    boolean ignoreSampling = params.a(Config.TelemetryParam.b);
    int numberOfRetries = params.a(Config.TelemetryParam.h);
    long startInMillis = params.a(Config.TelemetryParam.j);
    long bytesReceived = params.a(Config.TelemetryParam.c);
    long bytesSent = params.a(Config.TelemetryParam.d);
    long connectMilliseconds = params.a(Config.TelemetryParam.e);
    long sslTimeMilliseconds = params.a(Config.TelemetryParam.i);
    long dnsResolutionMilliseconds = params.a(Config.TelemetryParam.f);
    long firstByteMilliseconds = params.a(Config.TelemetryParam.g);
    long uploadMilliseconds = params.a(Config.TelemetryParam.k);
    String networkType = params.a(Config.TelemetryParam.l);
    String requestId = params.a(Config.TelemetryParam.m);
    String sessionId = params.a(Config.TelemetryParam.o);
    String serverIp = params.a(Config.TelemetryParam.n);
    Map<String, String> customParams = params.a(Config.TelemetryParam.p);

    // A zero start is back-dated from now by the duration. At 1,000,000 ms with a 250 ms duration
    // it becomes 999,750.
    if (startInMillis == 0)
    {
      startInMillis = System.currentTimeMillis() - duration;
    }

    // Only one overload runs. appstate wins over custom params, and the detailed timings and
    // server IP reach the log only when neither is given.
    if (hasAppState)
    {
      a.a(ignoreSampling, sessionId, requestId, feature, startInMillis, duration,
          verb,
          bytesReceived, Integer.toString(responseCode), numberOfRetries,
          networkType,
          appState, customParams);
    }
    else if (customParams != null)
    {
      a.a(ignoreSampling, sessionId, requestId, feature, startInMillis, duration, verb,
          bytesReceived, Integer.toString(responseCode), numberOfRetries, networkType,
          customParams);
    }
    else
    {
      a.a(ignoreSampling, sessionId, requestId, feature, startInMillis, duration, verb,
          bytesReceived, bytesSent, sslTimeMilliseconds, Integer.toString(responseCode),
          numberOfRetries, networkType, dnsResolutionMilliseconds, connectMilliseconds,
          firstByteMilliseconds, uploadMilliseconds, serverIp);
    }
  }
}
