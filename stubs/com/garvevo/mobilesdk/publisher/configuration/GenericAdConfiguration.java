// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.configuration;

import com.garvevo.mobilesdk.publisher.LocationReportingMode;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request by placement id, with its scheme and key-value parameters. */
public class GenericAdConfiguration extends BaseAdConfiguration {
    private static LocationReportingMode locationReportingMode = LocationReportingMode.SDK;

    private final Map<String, String> keyValueParameters = new LinkedHashMap<String, String>();
    private String schema;
    private String mpId;

    public GenericAdConfiguration(String applicationId) {
        super(applicationId);
    }

    public static void setLocationReportingMode(LocationReportingMode mode) {
        locationReportingMode = mode;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void addKeyValueParameter(String key, String value) {
        keyValueParameters.put(key, value);
    }

    public void setMpID(String mpId) {
        this.mpId = mpId;
    }
}
