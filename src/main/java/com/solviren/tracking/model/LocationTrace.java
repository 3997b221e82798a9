/*
 * Holds one trace's metadata, its locations and free-form properties in a mutable bean, which
 * LocationTraceMarshaller reads to build the JSON payload. The has* checks let readers skip unset
 * fields. Session and tracking ids count as set when non-null, and locations and properties when
 * non-null and non-empty. The nested enums map string codes to constants through lookup tables
 * built once per enum.
 */
package com.solviren.tracking.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * An entity representing a traced portion of a user's "journey".
 */
public class LocationTrace {
    /**
     * Boxed, so it stays null until setId is called.
     */
    private Long id;
    private String mAppPackageName;
    private int mAppVersionCode;
    private String mDeviceId;
    private IdType mDeviceIdType;
    private String mDeviceMakeModel;
    private int mSdkLevel;
    private UUID mSessionId;
    private Mode mMode;
    private String trackingId;
    /**
     * Both collections start empty, but their setters accept null, which hasLocations and
     * hasProperties treat as empty.
     */
    private List<TrackingLocation> mLocations = new ArrayList<>();
    private Map<String, Object> mProperties = new HashMap<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        mAppPackageName = appPackageName;
    }

    public int getAppVersionCode() {
        return mAppVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        mAppVersionCode = appVersionCode;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public IdType getDeviceIdType() {
        return mDeviceIdType;
    }

    public void setDeviceIdType(IdType deviceIdType) {
        mDeviceIdType = deviceIdType;
    }

    public String getDeviceMakeModel() {
        return mDeviceMakeModel;
    }

    public void setDeviceMakeModel(String deviceMakeModel) {
        mDeviceMakeModel = deviceMakeModel;
    }

    public int getSdkLevel() {
        return mSdkLevel;
    }

    public void setSdkLevel(int sdkLevel) {
        mSdkLevel = sdkLevel;
    }

    public UUID getSessionId() {
        return mSessionId;
    }

    public void setSessionId(UUID sessionId) {
        mSessionId = sessionId;
    }

    /**
     * Only a non-null session id counts, and the marshaller writes its transaction key only in
     * that case.
     */
    public boolean hasSessionId() {
        return mSessionId != null;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public boolean hasTrackingId() {
        return trackingId != null;
    }

    /**
     * Returns the held list itself, so changes made through it alter this trace.
     */
    public List<TrackingLocation> getLocations() {
        return mLocations;
    }

    public void setLocations(List<TrackingLocation> locations) {
        mLocations = locations;
    }

    public boolean hasLocations() {
        return mLocations != null && !mLocations.isEmpty();
    }

    public Map<String, Object> getProperties() {
        return mProperties;
    }

    public void setProperties(Map<String, Object> properties) {
        mProperties = properties;
    }

    public boolean hasProperties() {
        return mProperties != null && !mProperties.isEmpty();
    }

    public enum IdType {
        ANDROID("android"),
        PLAY_ADVERTISING("play"),
        USER("user");

        /**
         * Declared after the constants, so the enum constants already exist when buildValuesByCode
         * calls values().
         */
        private final static Map<String, IdType> VALUES_BY_CODE = buildValuesByCode();

        private final String mCode;

        IdType(String code) {
            mCode = code;
        }

        public String getCode() {
            return mCode;
        }

        /**
         * Returns null for an unknown or null code, since HashMap.get finds no entry;
         * fromCode("play") gives PLAY_ADVERTISING.
         */
        public static IdType fromCode(String code) {
            return VALUES_BY_CODE.get(code);
        }

        private static Map<String, IdType> buildValuesByCode() {
            // Sized to the constant count; each code is distinct, so each constant gets its own
            // entry.
            Map<String, IdType> valuesByCode = new HashMap<>(values().length);

            for (IdType idType : values()) {
                valuesByCode.put(idType.getCode(), idType);
            }

            return valuesByCode;
        }
    }

    public enum Mode {
        ACTIVE("active"),
        PASSIVE("passive");

        private final static Map<String, Mode> VALUES_BY_CODE = buildValuesByCode();

        private final String mCode;

        Mode(String code) {
            mCode = code;
        }

        public String getCode() {
            return mCode;
        }

        /**
         * The codes "active" and "passive" match the marshaller's trace values, so
         * fromCode("passive") gives PASSIVE and an unknown code gives null.
         */
        public static Mode fromCode(String code) {
            return VALUES_BY_CODE.get(code);
        }

        private static Map<String, Mode> buildValuesByCode() {
            Map<String, Mode> valuesByCode = new HashMap<>(values().length);

            for (Mode modeType : values()) {
                valuesByCode.put(modeType.getCode(), modeType);
            }

            return valuesByCode;
        }
    }
}
