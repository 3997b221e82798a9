/*
 * Shared constants for the analytics layer. The enums wrap the YSNSnoopy event types and triggers
 * that DelegateToSnoopy passes on. The reason codes carry integer values, and the nested classes
 * hold the typed map keys that callers fill and DelegateToSnoopy reads back.
 */
package com.quatador.mobile.analytics;

import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;
import com.yahoo.mobile.client.android.snoopy.util.TypeSafeMap;

import java.util.List;
import java.util.Map;

public final class Config
{
  /**
   * DelegateToSnoopy forwards only value, not the constant itself. PERSONALIZATION,
   * PUSH_NOTIFICATION and ALWAYS_YI13N all map to 2, so the receiving side cannot tell them apart.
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
   * DelegateToSnoopy reads the eventType field to convert each constant to the library's own type.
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
     * Returns the wrapped library trigger's text rather than the enum constant's name.
     */
    @Override
    public String toString()
    {
      return eventTrigger.toString();
    }
  }

  /**
   * DelegateToSnoopy unboxes a and c into primitives and dereferences b to read its value. Any
   * EventParamMap that reaches it must therefore hold non-null values for these three keys.
   */
  public static final class EventParam
  {
    public static final TypeSafeMap.Key<Boolean> a = TypeSafeMap.Key.of("userInteraction");
    public static final TypeSafeMap.Key<ReasonCode> b = TypeSafeMap.Key.of("reasonCode");
    public static final TypeSafeMap.Key<Long> c = TypeSafeMap.Key.of("spaceId");
    public static final TypeSafeMap.Key<String> d = TypeSafeMap.Key.of("sdkName");
    public static final TypeSafeMap.Key<List<Map<String, String>>> e = TypeSafeMap.Key.of(
        "linkedViews");
    /**
     * This key uses the same text, "custom_params", as TelemetryParam.p, but it belongs to a
     * separate class and has a different value type.
     */
    public static final TypeSafeMap.Key<Map<String, ?>> f = TypeSafeMap.Key.of("custom_params");
    public static final TypeSafeMap.Key<String> g = TypeSafeMap.Key.of("log_direct_host_name");
  }

  /**
   * DelegateToSnoopy unboxes every Boolean, Integer and Long key here except a, which is read only
   * after a contains check. A TelemetryParamMap must therefore supply non-null values for the
   * rest. A value of 0 under j means the start time should be derived.
   */
  public static final class TelemetryParam
  {
    public static final TypeSafeMap.Key<Boolean> a = TypeSafeMap.Key.of("appstate");
    public static final TypeSafeMap.Key<Boolean> b = TypeSafeMap.Key.of("ignoreSampling");
    public static final TypeSafeMap.Key<Long> c = TypeSafeMap.Key.of("bytesReceived");
    public static final TypeSafeMap.Key<Long> d = TypeSafeMap.Key.of("bytesSent");
    public static final TypeSafeMap.Key<Long> e = TypeSafeMap.Key.of("connectMilliseconds");
    public static final TypeSafeMap.Key<Long> f = TypeSafeMap.Key.of(
        "dnsResolutionMilliseconds");
    public static final TypeSafeMap.Key<Long> g = TypeSafeMap.Key.of("firstByteMilliseconds");
    public static final TypeSafeMap.Key<Integer> h = TypeSafeMap.Key.of("numberOfRetries");
    public static final TypeSafeMap.Key<Long> i = TypeSafeMap.Key.of("sslTimeMilliseconds");
    public static final TypeSafeMap.Key<Long> j = TypeSafeMap.Key.of("startInMillis");
    public static final TypeSafeMap.Key<Long> k = TypeSafeMap.Key.of("uploadMilliseconds");

    public static final TypeSafeMap.Key<String> l = TypeSafeMap.Key.of("networkType");
    public static final TypeSafeMap.Key<String> m = TypeSafeMap.Key.of("requestId");
    public static final TypeSafeMap.Key<String> n = TypeSafeMap.Key.of("serverip");
    public static final TypeSafeMap.Key<String> o = TypeSafeMap.Key.of("sessionId");
    public static final TypeSafeMap.Key<Map<String, String>> p = TypeSafeMap.Key.of("custom_params");
  }
}
