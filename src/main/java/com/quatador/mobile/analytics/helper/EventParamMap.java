package com.quatador.mobile.analytics.helper;

import com.quatador.mobile.analytics.Config;
import com.yahoo.mobile.client.android.snoopy.util.TypeSafeMap;

import java.util.Map;

/**
 * Chainable map of analytics event params keyed by Config.EventParam. Every setter returns this so
 * calls can be chained.
 */
public final class EventParamMap extends TypeSafeMap {
  /**
   * Private so instances come only from createDefault, which fills the default keys first.
   */
  private EventParamMap() { }

  /**
   * Creates a default collection of event params. The event param values in this collection has not been set by a user.
   * @return a default collection of event parameters.
   */
  public static EventParamMap createDefault() {
    // Defaults: user interaction true, reason code USER_ANALYTICS and timestamp 0. Custom params
    // stay unset until setParams is called.
    return (new EventParamMap()).setFlag(true)
            .setReasonCode(Config.ReasonCode.USER_ANALYTICS)
            .setTimestamp(0L);
  }

  /**
   * Sets that there was a user interaction.
   * @param b true if user interaction.
   * @return current collection of event params.
   */
  public EventParamMap setFlag(boolean b) {
    super.put(Config.EventParam.a, b);
    return this;
  }

  /**
   * Sets the reason code for the event.
   * @param reasonCode new reason code for the event.
   * @return current collection of event params.
   */
  public EventParamMap setReasonCode(Config.ReasonCode reasonCode) {
    super.put(Config.EventParam.b, reasonCode);
    return this;
  }

  /**
   * Sets the event timeStamp.
   * @param timeStamp event timeStamp.
   * @return current collection of event params.
   */
  public EventParamMap setTimestamp(long timeStamp) {
    super.put(Config.EventParam.c, timeStamp);
    return this;
  }

  /**
   * Set custom event params. These are parameters other than the default parameters like user interaction.
   * @param params custom event params.
   * @return current collection of event params.
   */
  public EventParamMap setParams(Map<String, ?> params) {
    // The whole map is stored as one value under customParams, not merged into the other keys, and
    // a later call replaces it.
    super.put(Config.EventParam.f, params);
    return this;
  }
}
