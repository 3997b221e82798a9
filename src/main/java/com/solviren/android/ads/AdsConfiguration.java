/*
 * Collects the AdConfig entries parsed from the ad settings and finds one by its placement name.
 * The list is created on the first add.
 */
package com.solviren.android.ads;

import java.util.ArrayList;
import java.util.List;

public class AdsConfiguration {
	public int betweenRefresh;
	private List<AdConfig> adConfigs;
	
	public void addConfig(AdConfig adconfig) {
		if(adConfigs == null) {
			adConfigs = new ArrayList<AdConfig>();
		}
		adConfigs.add(adconfig);
	}
	
	/**
	 * Returns the first entry whose placement equals the argument. Later duplicates are never
	 * reached, and the result is null when nothing has been added or nothing matches.
	 */
	public AdConfig getAdConfig(String placement) {
		AdConfig result = null;
		if(adConfigs != null) {
			for(AdConfig adconfig : adConfigs) {
				if(adconfig.placement.equals(placement)) {
					result = adconfig;
					break;
				}
			}
		}
		
		return result;
	}
}
