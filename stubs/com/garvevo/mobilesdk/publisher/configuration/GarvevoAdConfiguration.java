// Stand-in for the Garvevo publisher ad SDK (not served): ad containers that hold their configuration and report that no ad is available.
package com.garvevo.mobilesdk.publisher.configuration;

/** A request by alias and network ids. */
public class GarvevoAdConfiguration extends BaseAdConfiguration {
    private String alias;
    private int networkId;
    private int subnetworkId;

    public GarvevoAdConfiguration(String applicationId) {
        super(applicationId);
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public void setSubnetworkId(int subnetworkId) {
        this.subnetworkId = subnetworkId;
    }
}
