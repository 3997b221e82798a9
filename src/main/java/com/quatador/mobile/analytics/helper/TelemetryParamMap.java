/*
 * Builds a chained map of telemetry values on top of TypeSafeMap. Each setter stores one value
 * under its own Config.TelemetryParam key through super.put and returns this, so calls can be
 * strung together. createDefault starts from numeric fields at zero, success false and text fields
 * set to "unknown", and callers then overwrite only what they know.
 */
package com.quatador.mobile.analytics.helper;

import com.quatador.mobile.analytics.Config;
import com.yahoo.mobile.client.android.snoopy.util.TypeSafeMap;

import java.util.Map;

public final class TelemetryParamMap extends TypeSafeMap {
  private TelemetryParamMap() { }

  public static TelemetryParamMap createDefault() {
    // Every setter's key except the extras map is filled here, so a later setter call replaces the
    // default stored under the same key.
    return (new TelemetryParamMap()).setSuccess(false)
            .setStartTime(0)
            .setEndTime(0)
            .setDuration(0)
            .setBytes(0)
            .setSize(0)
            .setCode(0)
            .setCount(0)
            .setLatency(0)
            .setRetryCount(0)
            .setName("unknown")
            .setType("unknown")
            .setError("unknown")
            .setUserId("unknown");
  }

  /**
   * Puts the given map as one value under a single key; createDefault leaves this key unset.
   */
  public TelemetryParamMap setExtras(Map<String, String> map) {
    super.put(Config.TelemetryParam.p, map);
    return this;
  }

  public TelemetryParamMap setCode(int code) {
    super.put(Config.TelemetryParam.h, code);
    return this;
  }

  public TelemetryParamMap setCount(long count) {
    super.put(Config.TelemetryParam.i, count);
    return this;
  }

  public TelemetryParamMap setBytes(long bytes) {
    super.put(Config.TelemetryParam.f, bytes);
    return this;
  }

  public TelemetryParamMap setDuration(long duration) {
    super.put(Config.TelemetryParam.e, duration);
    return this;
  }

  public TelemetryParamMap setSize(long size) {
    super.put(Config.TelemetryParam.g, size);
    return this;
  }

  public TelemetryParamMap setLatency(long latency) {
    super.put(Config.TelemetryParam.j, latency);
    return this;
  }

  public TelemetryParamMap setRetryCount(long retryCount) {
    super.put(Config.TelemetryParam.k, retryCount);
    return this;
  }

  public TelemetryParamMap setName(String name) {
    super.put(Config.TelemetryParam.l, name);
    return this;
  }

  public TelemetryParamMap setType(String type) {
    super.put(Config.TelemetryParam.m, type);
    return this;
  }

  public TelemetryParamMap setUserId(String userId) {
    super.put(Config.TelemetryParam.o, userId);
    return this;
  }

  public TelemetryParamMap setError(String error) {
    super.put(Config.TelemetryParam.n, error);
    return this;
  }

  public TelemetryParamMap setSuccess(boolean success) {
    super.put(Config.TelemetryParam.b, success);
    return this;
  }

  public TelemetryParamMap setStartTime(long start) {
    super.put(Config.TelemetryParam.c, start);
    return this;
  }

  public TelemetryParamMap setEndTime(long end) {
    super.put(Config.TelemetryParam.d, end);
    return this;
  }
}
