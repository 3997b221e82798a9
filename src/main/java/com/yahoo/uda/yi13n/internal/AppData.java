/*
 * Holds an app's name, version, build number, type and a preinstalled flag as an immutable
 * DataCapsuleBase subtype.
 */
package com.yahoo.uda.yi13n.internal;

public class AppData extends DataCapsuleBase {
    public final boolean preInstalled;
    public final String appName;
    public final String appVersion;
    public final String buildNumber;
    public final String appType;

    /**
     * The default instance has every string empty and preInstalled false.
     */
    public AppData() {
        appName = "";
        appVersion = "";
        buildNumber = "";
        appType = "";
        preInstalled = false;
    }

    /**
     * Any string argument that Utils.isEmpty flags is stored as "" in its place, so both
     * constructors leave only non-empty text or "" in the string fields.
     */
    public AppData(final String appName, final String appVersion, final String buildNumber,
                   final String appType, final boolean preInstalled) {
        if (Utils.isEmpty(appName)) {
            this.appName = "";
        } else {
            this.appName = appName;
        }

        if (Utils.isEmpty(appVersion)) {
            this.appVersion = "";
        } else {
            this.appVersion = appVersion;
        }

        if (Utils.isEmpty(buildNumber)) {
            this.buildNumber = "";
        } else {
            this.buildNumber = buildNumber;
        }

        if (Utils.isEmpty(appType)) {
            this.appType = "";
        } else {
            this.appType = appType;
        }

        this.preInstalled = preInstalled;
    }
}
