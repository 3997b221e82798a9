/*
 * Parses a JSON string into an OatConfiguration. The settings sit under a top-level data object,
 * where trackingEnabled is read as required and every other key goes through JsonUtil's optional
 * getters. Durations given in minutes are converted to milliseconds before they reach the builder.
 * Battery percentages, the location count, the distance and the elapsed-time value pass through
 * unchanged. JSON errors and failures from build are both rethrown as UnmarshallingException.
 */
package com.solviren.android.ace.oat.marshalling;

import com.solviren.android.ace.oat.model.OatConfiguration;
import com.solviren.android.common.util.JsonUtil;
import com.solviren.android.commoncore.marshalling.StringUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OatConfigurationUnmarshaller implements StringUnmarshaller<OatConfiguration> {

    private static final OatConfigurationUnmarshaller INSTANCE = new OatConfigurationUnmarshaller();

    public static OatConfigurationUnmarshaller getInstance() {

        return INSTANCE;
    }

    private OatConfigurationUnmarshaller() {
    }

    private static final String DATA = "data";
    private static final String OAT_ENABLED = "trackingEnabled";
    private static final String WAKE_FOR_ACTIVE_UPDATE = "wakeForPosition";

    private static final String CACHE_MINIMUM_DISTANCE_METERS = "minimumUpdateDistanceMeters";
    /**
     * This value is already in milliseconds, unlike the other durations, so it is not passed
     * through minutesToMilliseconds.
     */
    private static final String CACHE_MINIMUM_ELAPSED_TIME_MILLISECONDS = "minimumUpdateTimeElapsedMillis";
    private static final String CACHE_MAXIMUM_SIZE = "maximumLocationCount";

    private static final String CONFIG_POLLING_INTERVAL_MINUTES = "configurationPollingDurationMinutes";

    private static final String ACTIVE_UPDATE_INTERVAL_MINUTES = "maximumDurationBetweenUpdatesMinutes";
    private static final String ACTIVE_UPDATE_MINIMUM_BATTERY_PERCENTAGE = "activeLocationUpdateMinimumBatteryPercentage";

    private static final String CACHE_CELLULAR_UPLOAD_INTERVAL_MINUTES = "cellularUploadIntervalDurationMinutes";
    private static final String CACHE_CELLULAR_UPLOAD_MINIMUM_BATTERY_PERCENTAGE = "cellularUploadMinimumBatteryPercentage";

    private static final String CACHE_WIRELESS_UPLOAD_INTERVAL_MINUTES = "wirelessUploadIntervalDurationMinutes";
    private static final String CACHE_WIRELESS_UPLOAD_MINIMUM_BATTERY_PERCENTAGE = "wirelessUploadMinimumBatteryPercentage";

    private static final String OAT_DISABLED_IN_FOREGROUND = "disableOffAppTrackingWhenForegrounded";

    /**
     * Keeps null as null so that an absent setting stays absent. Otherwise it multiplies by
     * 60,000: for example, 15 minutes becomes 900,000 ms. Anything above 35,791 minutes exceeds
     * the int range, and the cast wraps the value.
     */
    private Integer minutesToMilliseconds(Integer minutes) {

        return minutes == null
                ? null
                : (int) TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);
    }

    @Override
    public OatConfiguration unmarshal(String content) throws UnmarshallingException {

        OatConfiguration.Builder builder;
        try {
            // A malformed string, or a missing or non-object data entry, throws JSONException
            // here, which the catch below reports.
            JSONObject data = new JSONObject(content).getJSONObject(DATA);
            // getBoolean is the one required read. If trackingEnabled is missing or cannot be read
            // as a boolean, it throws and the whole parse fails.
            builder = new OatConfiguration.Builder(data.getBoolean(OAT_ENABLED))
                    .withConfigurationPollingDuration(
                            minutesToMilliseconds(JsonUtil.getOptionalInteger(data, CONFIG_POLLING_INTERVAL_MINUTES)))
                    .withWirelessUploadDuration(
                            minutesToMilliseconds(JsonUtil.getOptionalInteger(data, CACHE_WIRELESS_UPLOAD_INTERVAL_MINUTES)))
                    .withWirelessUploadMinimumBatteryPercentage(
                            JsonUtil.getOptionalInteger(data, CACHE_WIRELESS_UPLOAD_MINIMUM_BATTERY_PERCENTAGE))
                    .withCellularUploadDuration(
                            minutesToMilliseconds(JsonUtil.getOptionalInteger(data, CACHE_CELLULAR_UPLOAD_INTERVAL_MINUTES)))
                    .withCellularUploadMinimumBatteryPercentage(
                            JsonUtil.getOptionalInteger(data, CACHE_CELLULAR_UPLOAD_MINIMUM_BATTERY_PERCENTAGE))
                    .withDisableOffAppTrackingWhenForegrounded(
                            JsonUtil.getOptionalBoolean(data, OAT_DISABLED_IN_FOREGROUND))
                    .withMinimumUpdateDistance(
                            JsonUtil.getOptionalDouble(data, CACHE_MINIMUM_DISTANCE_METERS))
                    .withMinimumUpdateTimeElapsed(
                            JsonUtil.getOptionalInteger(data, CACHE_MINIMUM_ELAPSED_TIME_MILLISECONDS))
                    .withMaximumDurationBetweenUpdates(
                            minutesToMilliseconds(JsonUtil.getOptionalInteger(data, ACTIVE_UPDATE_INTERVAL_MINUTES)))
                    .withActiveLocationUpdateMinimumBatteryPercentage(
                            JsonUtil.getOptionalInteger(data, ACTIVE_UPDATE_MINIMUM_BATTERY_PERCENTAGE))
                    .withWakeForPosition(
                            JsonUtil.getOptionalBoolean(data, WAKE_FOR_ACTIVE_UPDATE))
                    .withMaximumLocationCount(
                            JsonUtil.getOptionalInteger(data, CACHE_MAXIMUM_SIZE));
        }
        catch (JSONException e) {
            // The message includes the full input content, so the payload that failed can be seen
            // in the exception.
            throw new UnmarshallingException("Could not unmarshal OAT configuration:\n" + content, e);
        }

        // build sits outside the JSON try block, so an IllegalStateException it raises is reported
        // with its own message, separate from parse errors.
        try {
            return builder.build();
        }
        catch (IllegalStateException e) {
            throw new UnmarshallingException("Could not build OAT configuration", e);
        }
    }
}
