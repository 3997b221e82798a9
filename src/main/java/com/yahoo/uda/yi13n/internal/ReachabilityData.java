/*
 * Holds a network snapshot (carrier, mobile country and network codes, radio access technology,
 * connection type, and network and wifi reachability flags) as an immutable DataCapsuleBase
 * subtype.
 */
package com.yahoo.uda.yi13n.internal;

public class ReachabilityData extends DataCapsuleBase {

	public final String carrier;
	public final String mobileCountryCode;
	public final String mobileNetworkCode;
	public final String radioAccessTechnology;
	public final String connectionType;
	public final boolean networkReachable;
	public final boolean wifiReachable;

	/**
	 * The default snapshot has empty strings and both flags false.
	 */
	public ReachabilityData() {
		carrier = "";
		mobileCountryCode = "";
		mobileNetworkCode = "";
		radioAccessTechnology = "";
		connectionType = "";
		networkReachable = false;
		wifiReachable = false;
	}

    /**
     * Unlike AppData, the strings are stored exactly as passed, so a null argument stays null and
     * readers must allow for that. currentRadioAccessTechnology fills radioAccessTechnology, and
     * isNetworkReachable and isWifiReachable fill the two flags.
     */
    public ReachabilityData(final String carrier,
                            final String mobileCountryCode,
                            final String mobileNetworkCode,
                            final String currentRadioAccessTechnology,
                            final String connectionType,
                            final boolean isNetworkReachable,
                            final boolean isWifiReachable) {

        this.carrier = carrier;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNetworkCode = mobileNetworkCode;
        this.radioAccessTechnology = currentRadioAccessTechnology;
        this.connectionType = connectionType;
        this.networkReachable = isNetworkReachable;
        this.wifiReachable = isWifiReachable;
    }
}
