/*
 * The one layer that calls the YSNSnoopy and TelemetryLog libraries directly. It starts the
 * library with the options map and sets global parameters. It unpacks an EventParamMap into the
 * positional arguments of dispatchEvent, converting the Config enums to their library values. It
 * unpacks a TelemetryParamMap and chooses one of three TelemetryLog calls, depending on which
 * optional parameters are present.
 */
package com.quatador.mobile.analytics;

import com.quatador.mobile.analytics.helper.EventParamMap;
import com.quatador.mobile.analytics.helper.TelemetryParamMap;
import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;
import com.yahoo.mobile.client.share.telemetry.TelemetryLog;

import java.util.List;
import java.util.Map;

final class DelegateToSnoopy
{
  /**
   * The TelemetryLog instance is fetched once when the class loads and is shared by every
   * telemetry call.
   */
  private static TelemetryLog a = TelemetryLog.getInstance();

  static void a(YSNSnoopy.YSNTypeSafeMap options)
  {
    YSNSnoopy.getInstance().start(options);
  }

  static void a(final String eventName,
                final Config.EventType eventType,
                final Config.EventTrigger eventTrigger,
                final EventParamMap eventParamMap)
  {
    // Assigning to primitives auto-unboxes the values, so a missing userInteraction or spaceId
    // throws NullPointerException here.
    boolean userInteraction = eventParamMap.get(Config.EventParam.a);
    Config.ReasonCode reasonCode = eventParamMap.get(Config.EventParam.b);
    long spaceId = eventParamMap.get(Config.EventParam.c);
    String sdkName = eventParamMap.get(Config.EventParam.d);

    List<Map<String, String>> linkedViews = eventParamMap.get(Config.EventParam.e);
    Map<String, ?> customParams = eventParamMap.get(Config.EventParam.f);

    // Type and trigger are converted through their wrapped fields, and the reason code is passed
    // as its int value.
    YSNSnoopy.getInstance().dispatchEvent(eventName,
                     eventType.eventType,
                     spaceId,
                     userInteraction,
                     (Map<String, Object>) customParams,
                     linkedViews,
                     reasonCode.value,
                     sdkName,
                     eventTrigger.eventTrigger);
  }

  static void a(String paramName, String paramVal)
  {
    YSNSnoopy.getInstance().setGlobalParam(paramName, paramVal);
  }

  static void a(final String feature,
                final String verb,
                final long duration,
                final int responseCode,
                final TelemetryParamMap params)
  {
    // appState is checked with contains before it is read. Because && short-circuits, an absent
    // Boolean is never unboxed and appState simply becomes false.
    boolean hasAppState = params.contains(Config.TelemetryParam.a);
    boolean appState = hasAppState && params.get(Config.TelemetryParam.a);
    boolean ignoreSampling = params.get(Config.TelemetryParam.b);
    int numberOfRetries = params.get(Config.TelemetryParam.h);
    long startInMillis = params.get(Config.TelemetryParam.j);
    long bytesReceived = params.get(Config.TelemetryParam.c);
    long bytesSent = params.get(Config.TelemetryParam.d);
    long connectMilliseconds = params.get(Config.TelemetryParam.e);
    long sslTimeMilliseconds = params.get(Config.TelemetryParam.i);
    long dnsResolutionMilliseconds = params.get(Config.TelemetryParam.f);
    long firstByteMilliseconds = params.get(Config.TelemetryParam.g);
    long uploadMilliseconds = params.get(Config.TelemetryParam.k);
    String networkType = params.get(Config.TelemetryParam.l);
    String requestId = params.get(Config.TelemetryParam.m);
    String sessionId = params.get(Config.TelemetryParam.o);
    String serverIp = params.get(Config.TelemetryParam.n);
    Map<String, String> customParams = params.get(Config.TelemetryParam.p);

    // A start time of 0 means none was supplied, so the record is back-dated by the duration. For
    // example, a current time of 1,000,500 and a duration of 500 give 1,000,000.
    if (startInMillis == 0)
    {
      startInMillis = System.currentTimeMillis() - duration;
    }

    // An app-state value selects the state-aware call. Otherwise, custom params select
    // logNetworkComm. Only the last branch passes bytesSent, the SSL, DNS, connect, first-byte and
    // upload timings, and the server IP. Every branch sends the response code as a string.
    if (hasAppState)
    {
      a.logNetworkCommWithState(ignoreSampling, sessionId, requestId, feature, startInMillis, duration,
          verb,
          bytesReceived, Integer.toString(responseCode), numberOfRetries,
          networkType,
          appState, customParams);
    }
    else if (customParams != null)
    {
      a.logNetworkComm(ignoreSampling, sessionId, requestId, feature, startInMillis, duration, verb,
          bytesReceived, Integer.toString(responseCode), numberOfRetries, networkType,
          customParams);
    }
    else
    {
      a.logNetworkTransfer(ignoreSampling, sessionId, requestId, feature, startInMillis, duration, verb,
          bytesReceived, bytesSent, sslTimeMilliseconds, Integer.toString(responseCode),
          numberOfRetries, networkType, dnsResolutionMilliseconds, connectMilliseconds,
          firstByteMilliseconds, uploadMilliseconds, serverIp);
    }
  }
}
