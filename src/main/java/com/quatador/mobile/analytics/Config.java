package com.quatador.mobile.analytics;

import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;
import com.yahoo.mobile.client.android.snoopy.util.TypeSafeMap;

import java.util.List;
import java.util.Map;

public final class Config
{
  /**
   * These values go to Snoopy as plain integers. Several constants share 2, so a value does not
   * identify its constant.
   */
  public enum ReasonCode
  {
    PERSONALIZATION(2),
    PUSH_NOTIFICATION(2),
    TELEMETRY(8),
    ALWAYS_YI13N(2),
    USER_ANALYTICS(3);

    public final int value;

    ReasonCode(int value)
    {
      this.value = value;
    }
  }

  /**
   * Each constant maps to one Snoopy event type, which DelegateToSnoopy forwards.
   */
  public enum EventType
  {
    STANDARD(YSNSnoopy.YSNEventType.STANDARD),
    SCREEN_VIEW(YSNSnoopy.YSNEventType.SCREENVIEW),
    TIMED_START(YSNSnoopy.YSNEventType.TIMED_START),
    TIMED_END(YSNSnoopy.YSNEventType.TIMED_END),
    NOTIFICATION(YSNSnoopy.YSNEventType.NOTIFICATION);

    final YSNSnoopy.YSNEventType eventType;

    EventType(YSNSnoopy.YSNEventType eventType)
    {
      this.eventType = eventType;
    }
  }

  public enum EventTrigger
  {
    LIFECYCLE(YSNSnoopy.YSNEventTrigger.LIFECYCLE),
    SCROLL(YSNSnoopy.YSNEventTrigger.SCROLL),
    SWIPE(YSNSnoopy.YSNEventTrigger.SWIPE),
    ZOOM(YSNSnoopy.YSNEventTrigger.ZOOM),
    ROTATE_SCREEN(YSNSnoopy.YSNEventTrigger.ROTATE_SCREEN),
    TAP(YSNSnoopy.YSNEventTrigger.TAP),
    SCREEN_VIEW(YSNSnoopy.YSNEventTrigger.SCREEN_VIEW),
    UNCATEGORIZED(YSNSnoopy.YSNEventTrigger.UNCATEGORIZED);

    final YSNSnoopy.YSNEventTrigger eventTrigger;

    EventTrigger(YSNSnoopy.YSNEventTrigger eventTrigger)
    {
      this.eventTrigger = eventTrigger;
    }

    /**
     * Prints the Snoopy trigger's name, not this constant's name.
     */
    @Override
    public String toString()
    {
      return eventTrigger.toString();
    }
  }

  /**
   * Value types must match what DelegateToSnoopy reads. a and c are unboxed to boolean and long,
   * and b is dereferenced for its value.
   */
  public static final class EventParam
  {
    public static final TypeSafeMap.Key<Boolean> a = TypeSafeMap.Key.a("userInteraction");
    public static final TypeSafeMap.Key<ReasonCode> b = TypeSafeMap.Key.a("reasonCode");
    public static final TypeSafeMap.Key<Long> c = TypeSafeMap.Key.a("spaceId");
    public static final TypeSafeMap.Key<String> d = TypeSafeMap.Key.a("sdkName");
    public static final TypeSafeMap.Key<List<Map<String, String>>> e = TypeSafeMap.Key.a(
        "linkedViews");
    /**
     * Shares its name with TelemetryParam.p but is a separate key with a different value type.
     */
    public static final TypeSafeMap.Key<Map<String, ?>> f = TypeSafeMap.Key.a("custom_params");
    public static final TypeSafeMap.Key<String> g = TypeSafeMap.Key.a("log_direct_host_name");
  }

  /**
   * If a is present, or else p is set, DelegateToSnoopy uses a log overload that drops bytesSent,
   * serverip and the connect, DNS, SSL, first-byte and upload timings. A zero j is replaced by the
   * current time minus the duration.
   */
  public static final class TelemetryParam
  {
    public static final TypeSafeMap.Key<Boolean> a = TypeSafeMap.Key.a("appstate");
    public static final TypeSafeMap.Key<Boolean> b = TypeSafeMap.Key.a("ignoreSampling");
    public static final TypeSafeMap.Key<Long> c = TypeSafeMap.Key.a("bytesReceived");
    public static final TypeSafeMap.Key<Long> d = TypeSafeMap.Key.a("bytesSent");
    public static final TypeSafeMap.Key<Long> e = TypeSafeMap.Key.a("connectMilliseconds");
    public static final TypeSafeMap.Key<Long> f = TypeSafeMap.Key.a(
        "dnsResolutionMilliseconds");
    public static final TypeSafeMap.Key<Long> g = TypeSafeMap.Key.a("firstByteMilliseconds");
    public static final TypeSafeMap.Key<Integer> h = TypeSafeMap.Key.a("numberOfRetries");
    public static final TypeSafeMap.Key<Long> i = TypeSafeMap.Key.a("sslTimeMilliseconds");
    public static final TypeSafeMap.Key<Long> j = TypeSafeMap.Key.a("startInMillis");
    public static final TypeSafeMap.Key<Long> k = TypeSafeMap.Key.a("uploadMilliseconds");

    public static final TypeSafeMap.Key<String> l = TypeSafeMap.Key.a("networkType");
    public static final TypeSafeMap.Key<String> m = TypeSafeMap.Key.a("requestId");
    public static final TypeSafeMap.Key<String> n = TypeSafeMap.Key.a("serverip");
    public static final TypeSafeMap.Key<String> o = TypeSafeMap.Key.a("sessionId");
    public static final TypeSafeMap.Key<Map<String, String>> p = TypeSafeMap.Key.a("custom_params");
  }
}
