// Stand-in for HERE SDK core (not served): the credentials an engine starts with.
package com.here.sdk.core.engine;

public class SDKOptions {
    public String accessKeyId;
    public String accessKeySecret;
    public String cachePath;

    public SDKOptions(String accessKeyId, String accessKeySecret, String cachePath) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.cachePath = cachePath;
    }
}
