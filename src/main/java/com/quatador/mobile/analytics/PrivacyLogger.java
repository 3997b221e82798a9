/*
 * Routes privacy-library log callbacks into this SDK's public logging. Events become STANDARD,
 * UNCATEGORIZED events with their attributes as parameters. Errors become telemetry records with a
 * fixed verb, a duration of 100 and a response code of 200, carrying the attributes as extras.
 * Both go through OathAnalytics, so nothing is logged before setup or for an empty name.
 */
package com.quatador.mobile.analytics;

import com.quatador.mobile.analytics.helper.EventParamMap;
import com.quatador.mobile.analytics.helper.TelemetryParamMap;
import com.quatador.mobile.privacy.PrivacyLog;

import java.util.Map;

class PrivacyLogger implements PrivacyLog.Logger
{
  @Override
  public void logEvent(final String name, final Map<String, String> attributes)
  {
    OathAnalytics.a(name,
                    Config.EventType.STANDARD,
                    Config.EventTrigger.UNCATEGORIZED,
                    EventParamMap.createDefault().setParams(attributes));
  }

  @Override
  public void logError(final String name, final Map<String, String> attributes)
  {
    OathAnalytics.a(name,
                    "http://analytics.example",
                    100L,
                    200,
                    TelemetryParamMap.createDefault().setExtras(attributes));
  }
}
