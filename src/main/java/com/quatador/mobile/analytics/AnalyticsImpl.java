/*
 * Concrete analytics that forwards start-up, events and telemetry to DelegateToSnoopy and ties
 * privacy consent into them. At start-up the options receive a consent object built from the traps
 * manager's current state. d() installs PrivacyLogger, registers this object with PrivacyManager
 * and subscribes to consent changes. The GUID listener stores the reported GUID in d. The traps
 * manager is fetched lazily with the context in field a, so that field must be set before any
 * method that reaches g().
 */
package com.quatador.mobile.analytics;

import com.flurry.android.Consent;
import com.flurry.android.oath.OathAgent;
import com.flurry.android.oath.OathConsent;
import com.quatador.mobile.analytics.helper.EventParamMap;
import com.quatador.mobile.analytics.helper.TelemetryParamMap;
import com.quatador.mobile.privacy.PrivacyLog;
import com.quatador.mobile.privacy.PrivacyManager;
import com.quatador.mobile.privacy.PrivacyTrapsManager;
import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;

import java.util.HashMap;
import java.util.Map;

class AnalyticsImpl extends Analytics
{
  PrivacyTrapsManager c;

  private String d;

  private AnalyticsImpl()
  {
  }

  static Analytics e()
  {
    return new AnalyticsImpl();
  }

  @Override
  void a(final YSNSnoopy.YSNTypeSafeMap options)
  {
    options.put(YSNSnoopy.OPTIONS_KEY.consentOption, h());
    DelegateToSnoopy.a(options);
  }

  @Override
  void a(final String eventName,
         final Config.EventType eventType,
         final Config.EventTrigger eventTrigger,
         final EventParamMap eventParamMap)
  {
    DelegateToSnoopy.a(eventName, eventType, eventTrigger, eventParamMap);
  }

  @Override
  void a(final String feature,
         final String verb,
         final long duration,
         final int responseCode,
         final TelemetryParamMap params)
  {
    DelegateToSnoopy.a(feature, verb, duration, responseCode, params);
  }

  @Override
  void c()
  {
    // Registers the listener whose callback stores the GUID that getParams() reports.
    OathAgent.a(b);
  }

  @Override
  void d()
  {
    PrivacyLog.setLogger(new PrivacyLogger());
    PrivacyManager.register(this);
    g().addConsentListener(this, null);
  }

  @Override
  public Map<String, String> getParams()
  {
    final Map<String, String> headers = new HashMap<>();
    // Returns an empty map until the listener has delivered a non-empty GUID.
    if (d != null && d.length() > 0)
    {
      headers.put("flurry_guid", d);
    }
    return headers;
  }

  final OathAgent.GUIDFetchListener b = new OathAgent.GUIDFetchListener()
  {
    @Override
    public void a(final String guid)
    {
      AnalyticsImpl.this.d = guid;
    }
  };

  PrivacyTrapsManager g()
  {
    // The manager is looked up only once and then cached in c. It uses the context that
    // Analytics.a(Initializer) assigns, so it depends on that assignment having already happened.
    if (c == null)
    {
      c = (PrivacyTrapsManager) PrivacyTrapsManager.getInstance(a);
    }
    return c;
  }

  Consent h()
  {
    // Every call reads isEnabled() and getTrapData() again, so each consent object reflects the
    // state at the time of the call.
    return new OathConsent(true, g().isEnabled(), g().getTrapData());
  }
}
