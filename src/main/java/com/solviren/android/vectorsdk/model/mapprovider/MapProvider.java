/*
 * Read-only view of a map provider's credentials, template id and name, implemented by
 * DefaultMapProvider.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

public interface MapProvider {

    String getApiKey();

    String getAppId();

    String getClientId();

    String getName();

    String getTemplateId();

}
