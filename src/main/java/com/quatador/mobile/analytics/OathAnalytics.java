/*
 * The public entry points. Setup is a chain: a(application, key, spaceId) returns an Initializer,
 * its optional a(boolean) adjusts the options, and its a() starts the SDK. A second start call has
 * no effect. Both logging methods return silently when the SDK has not started or the event name
 * or feature is empty. They replace a null type, trigger or parameter map with STANDARD,
 * UNCATEGORIZED or a default map before forwarding to the shared instance.
 */
package com.quatador.mobile.analytics;

import android.app.Application;
import android.content.Context;

import com.quatador.mobile.analytics.helper.EventParamMap;
import com.quatador.mobile.analytics.helper.TelemetryParamMap;
import com.quatador.mobile.privacy.PrivacyTrapsManager;
import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;

public final class OathAnalytics
{
  public static void a(final String eventName,
                       final Config.EventType eventType,
                       final Config.EventTrigger eventTrigger,
                       final EventParamMap eventParamMap)
  {
    // Skip logging if the SDK is not initialized or the event name is empty.
    if (Analytics.a(eventName))
    {
      Analytics.a().a(eventName,
          Util.Preconditions.a(eventType, Config.EventType.STANDARD),
          Util.Preconditions.a(eventTrigger, Config.EventTrigger.UNCATEGORIZED),
          Util.Preconditions.a(eventParamMap, EventParamMap.createDefault()));
    }
  }

  public static void a(final String feature,
                       final String verb,
                       final long duration,
                       final int responseCode,
                       final TelemetryParamMap telemetryParamMap)
  {
    // Only the feature is checked here; a null or empty verb is passed through unchanged.
    if (Analytics.a(feature))
    {
      Analytics.a().a(feature, verb, duration, responseCode,
          Util.Preconditions.a(telemetryParamMap,
              TelemetryParamMap.createDefault()));
    }
  }

  public static Initializer a(final Application application,
                              final String flurryApiKey,
                              final long spaceId)
  {
    return new Initializer(application, flurryApiKey, spaceId);
  }

  public static final class Initializer
  {
    /**
     * This options map is shared with Analytics.a(Initializer), which reads the application
     * context from it and starts the library with it.
     */
    final YSNSnoopy.YSNTypeSafeMap a;

    private Initializer(final Application application, final String flurryApiKey, final long spaceId)
    {
      a = YSNSnoopy.YSNTypeSafeMap.create(application, flurryApiKey, spaceId);
    }

    /**
     * Sending is enabled only when consent is true and the traps manager's isEnabled() is false. This
     * takes effect only if called before a(), which reads these options once.
     */
    public Initializer a(final boolean consent)
    {
      // The context comes from the options that the factory created, so the traps manager is
      // looked up for the same application.
      final Context applicationContext = a.get(YSNSnoopy.OPTIONS_KEY.applicationOption);
      final boolean shouldFlurrySendData = (consent && !PrivacyTrapsManager.getInstance(applicationContext).isEnabled());
      a.put(YSNSnoopy.OPTIONS_KEY.flurryPulseOption, Boolean.valueOf(shouldFlurrySendData));
      return this;
    }

    public void a()
    {
      // Calls after the first do nothing because Analytics.a(Initializer) checks its initialized
      // flag under synchronization.
      Analytics.a(this);
    }
  }
}
