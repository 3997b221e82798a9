// Stand-in for the Amplitude analytics SDK (not served): keeps the device id, user id and user properties; events go nowhere.
package com.amplitude.android;

import com.amplitude.core.events.Identify;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Amplitude {

    private final Configuration mConfiguration;
    private final Map<String, Object> mUserProperties = new HashMap<String, Object>();
    private String mDeviceId;
    private String mUserId;

    public Amplitude(Configuration configuration) {
        mConfiguration = configuration;
        // a random device id ends in 'R'
        mDeviceId = UUID.randomUUID().toString() + 'R';
    }

    public Configuration getConfiguration() {
        return mConfiguration;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public Amplitude setDeviceId(String deviceId) {
        mDeviceId = deviceId;
        return this;
    }

    public String getUserId() {
        return mUserId;
    }

    public Amplitude setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public synchronized Amplitude identify(Identify identify) {
        mUserProperties.putAll(identify.getPropertiesToSet());
        mUserProperties.keySet().removeAll(identify.getPropertiesToUnset());
        return this;
    }

    public synchronized Amplitude identify(Map<String, ?> userProperties) {
        mUserProperties.putAll(userProperties);
        return this;
    }

    public synchronized Map<String, Object> getUserProperties() {
        return Collections.unmodifiableMap(new HashMap<String, Object>(mUserProperties));
    }

    public Amplitude track(String eventType, Map<String, ?> eventProperties) {
        // not sent: there is no analytics service behind this stand-in
        return this;
    }

}
