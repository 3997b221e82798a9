package com.yahoo.uda.yi13n.internal;

/**
 * Describes the device the events come from; every field is a string, "" when unknown.
 */
public class DeviceData extends DataCapsuleBase {
    public final String memory;
    public final String language;
    public final String sdkVersionName;
    public final String osVersion;
    public final String model;
    public final String orientation;
    public final String carrier;
    public final String screenResolution;
    public final String deviceId;
    public final String timeZoneOffset;

    public DeviceData(final String memory, final String language, final String sdkVersionName,
                      final String osVersion, final String model, final String orientation,
                      final String carrier, final String screenResolution, final String deviceId,
                      final String timeZoneOffset) {
        this.memory = orEmpty(memory);
        this.language = orEmpty(language);
        this.sdkVersionName = orEmpty(sdkVersionName);
        this.osVersion = orEmpty(osVersion);
        this.model = orEmpty(model);
        this.orientation = orEmpty(orientation);
        this.carrier = orEmpty(carrier);
        this.screenResolution = orEmpty(screenResolution);
        this.deviceId = orEmpty(deviceId);
        this.timeZoneOffset = orEmpty(timeZoneOffset);
    }

    private static String orEmpty(String value) {
        return Utils.isEmpty(value) ? "" : value;
    }
}
