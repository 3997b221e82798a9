/*
 * Builds a details query URL. It appends the fixed path and renderer to the base URL, then the id,
 * template, app version, client and device parameters joined with "&". Only the device id goes
 * through UrlUtil.encode.
 */
package com.solviren.android.search;

import com.solviren.android.common.util.UrlUtil;

/**
 * DetailsURLBuilder is used to build the URL needed to query the CMS-Server
 * for a POI's details object.
 *
 * In most cases, mqid is sufficient for making a CMS query for details.
 */
public class DetailsURLBuilder {
    private static final String AMP = "&";
    private static final String CONTEXT = "/cms?";
    private static final String MODE = "json2";
    private String mqid;
    private String baseURL, templateId, deviceId, clientId, appVersion;

    public DetailsURLBuilder(String mqId, String baseURL, String templateId, String clientId,
        String appVersion, String deviceId) {
        this.mqid = mqId;
        this.baseURL = baseURL;
        this.templateId = templateId;
        this.deviceId = deviceId;
        this.clientId = clientId;
        this.appVersion = appVersion;
    }

    /**
     * Replaces the stored id before building, so later calls to toString() and getId() also see
     * this id.
     */
    public String toString(String mqID) {
        this.mqid = mqID;
        return toString();
    }

    @Override
    public String toString() {
        StringBuilder details = new StringBuilder();
        // Example: base B, id 42, template T, version V and client C give
        // B/cms?renderer=json2&mqid=42&templateid=T&appversion=V&clientid=C&deviceid= followed by
        // the encoded device id. A null part appears as the text null.
        details.append(baseURL).append(CONTEXT)
            .append("renderer=").append(MODE).append(AMP)
            .append("mqid=").append(mqid).append(AMP)
            .append("templateid=").append(templateId).append(AMP)
            .append("appversion=").append(appVersion).append(AMP)
            .append("clientid=").append(clientId).append(AMP)
            .append("deviceid=").append(UrlUtil.encode(deviceId));
        return details.toString();
    }
    
    public String getId() {
        return mqid;
    }

    public void setIds(String mqid) {
        this.mqid = mqid;
    }
}
