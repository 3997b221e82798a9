/*
 * Fixed set of map providers, each holding its credentials, template id and name string as
 * constants that it exposes through MapProvider.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

public enum DefaultMapProvider implements MapProvider {

    TOM_TOM("YOUR_TOMTOM_API_KEY", "YOUR_TOMTOM_APP_ID", "YOUR_TOMTOM_CLIENT_ID", "8182", "3"),
    OSM("YOUR_OSM_API_KEY", "YOUR_OSM_APP_ID", "YOUR_OSM_CLIENT_ID", "6060", "4");

    private final String mApiKey;

    private final String mAppId;

    private final String mClientId;

    private final String mTemplateId;

    private final String mName;

    DefaultMapProvider(String apiKey, String appId, String clientId,
            String templateId, String name) {
        mApiKey = apiKey;
        mAppId = appId;
        mClientId = clientId;
        mTemplateId = templateId;
        mName = name;
    }

    /**
     * Matches on the name value, not the enum constant name: "4" gives OSM, "3" gives TOM_TOM, and
     * anything else gives null. A null argument also gives null, because equals is called on the
     * constant's name.
     */
    public static DefaultMapProvider ofName(String name) {
        if(OSM.getName().equals(name)) {
            return OSM ;
        } else if(TOM_TOM.getName().equals(name)) {
            return TOM_TOM;
        }
        return null;
    }

    @Override
    public final String getApiKey() {
        return mApiKey;
    }

    @Override
    public final String getAppId() {
        return mAppId;
    }

    @Override
    public final String getClientId() {
        return mClientId;
    }

    @Override
    public final String getName() {
        return mName;
    }

    @Override
    public final String getTemplateId() {
        return mTemplateId;
    }

}
