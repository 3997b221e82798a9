// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.configuration;

/** What an ad container requests: the app and the ad domain. */
public abstract class BaseAdConfiguration {
    private final String applicationId;
    private String domain;

    protected BaseAdConfiguration(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
