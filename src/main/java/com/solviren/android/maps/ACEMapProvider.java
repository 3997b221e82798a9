/*
 * Defines three map-provider singletons and fills in their traffic, guidance, search and
 * reverse-geocode endpoints, keys and ids in a static initializer. The two lookups resolve either
 * a base provider object or a string key to one of these singletons, and return null for anything
 * else. The getters expose the values the initializer stored.
 */
package com.solviren.android.maps;

public class ACEMapProvider extends MapProvider {
	public static ACEMapProvider OSM =new ACEMapProvider("OSM");
	public static ACEMapProvider MAPQUEST =new ACEMapProvider("MAPQUEST");
	public static ACEMapProvider TOMTOM =new ACEMapProvider("TOMTOM");
    
	static {
	    // trafficUrl and platformApiKey are inherited fields; ACEMapView.setTraffic reads them
	    // back through getTrafficUrl and getPlatformApiKey.
	    OSM.trafficUrl = "http://www.mapquestapi.com/traffic/v1";
	    OSM.apiKey = "YOUR_API_KEY";
	    OSM.platformApiKey = "YOUR_PLATFORM_API_KEY";
	    OSM.guidanceUrl = "http://open.mapquestapi.com/guidance/v0/route";
	    OSM.searchUrl = "http://search.example/search/v2";
	    OSM.reverseGeocodeUrl = "http://platform.example/mobile/v1/osmreverse";
	    OSM.appId="YOUR_OSM_APP_ID";
	    OSM.templateId="";

	    MAPQUEST.trafficUrl = "http://www.mapquestapi.com/traffic/v1";
	    MAPQUEST.platformApiKey = "YOUR_PLATFORM_API_KEY";
	    MAPQUEST.apiKey = "YOUR_API_KEY";
	    MAPQUEST.guidanceUrl = "http://guidance-a.example/guidance/v1/route";
	    MAPQUEST.searchUrl = "http://search.example/search/v2";
	    MAPQUEST.reverseGeocodeUrl = "http://www.mapquestapi.com/geocoding/v1/reverse";
	    MAPQUEST.appId="YOUR_APP_ID";
	    MAPQUEST.clientId="YOUR_CLIENT_ID";
	    MAPQUEST.templateId="60";
	    
	    
	    TOMTOM.trafficUrl = "http://traffic.example/traffic/v1";
	    TOMTOM.platformApiKey = "YOUR_TOMTOM_API_KEY";
	    TOMTOM.apiKey = "YOUR_TOMTOM_API_KEY";
	    TOMTOM.guidanceUrl = "http://guidance-b.example/guidance/v1/route";
	    TOMTOM.searchUrl = "http://search.example/search/v2";
	    TOMTOM.reverseGeocodeUrl = "http://guidance-b.example/geocoding/v1/reverse";
	    TOMTOM.appId="YOUR_TOMTOM_APP_ID";
	    TOMTOM.clientId="YOUR_TOMTOM_CLIENT_ID";
	    TOMTOM.templateId="6060";
	}
	
	protected String guidanceUrl=null;
	protected String searchUrl=null;
	protected String reverseGeocodeUrl=null;
	protected String appId=null;
	protected String apiKey=null;
	protected String templateId=null;
	/**
	 * The static block never sets clientId on the first provider, so getClientId returns null for
	 * that one.
	 */
	protected String clientId=null;
	
	public ACEMapProvider(String provider)
	{
		super(provider);
	}
	
	public static ACEMapProvider getProvider(MapProvider p)
	{
		// This compares with ==, so only the exact base singleton objects match. Another instance
		// with the same name gives null.
		return (p==MapProvider.OSM)?ACEMapProvider.OSM:(p==MapProvider.MAPQUEST)?ACEMapProvider.MAPQUEST:
			(p==MapProvider.TOMTOM)?ACEMapProvider.TOMTOM:null;
	}
	
	public static ACEMapProvider getProviderByKey(String key)
	{
		// The match is exact and case-sensitive, so "osm" or a null key returns null.
		return ("OSM".equals(key))?ACEMapProvider.OSM:("TOMTOM".equals(key))?ACEMapProvider.TOMTOM:
			("MAPQUEST".equals(key))?ACEMapProvider.MAPQUEST:null;
	}
	


    public String getGuidanceUrl() {
		return guidanceUrl;
	}

	public String getSearchUrl() {
		return searchUrl;
	}

	public String getReverseGeocodeUrl() {
		return reverseGeocodeUrl;
	}
	
	public String getApiKey() {
		return apiKey;
	}

	public String getAppId() {
		return appId;
	}
	

	public String getTemplateId() {
		return templateId;
	}
	

	public String getClientId() {
		return clientId;
	}	
}
