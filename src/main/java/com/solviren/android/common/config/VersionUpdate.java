/*
 * Holds a current version number plus force and warn entries, each with message, url and version.
 */
package com.solviren.android.common.config;

public class VersionUpdate {
    public class Version {
        public String message;
        public String url;
        public int version;
    }

    public Version force;
    public int currentVersion;
    public Version warn;
}
