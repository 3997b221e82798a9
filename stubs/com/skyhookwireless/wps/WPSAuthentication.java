// Stand-in for the Skyhook Wireless WPS/XPS SDK (not served): a user name within a realm.
package com.skyhookwireless.wps;

public class WPSAuthentication {
    private final String username;
    private final String realm;

    public WPSAuthentication(String username, String realm) {
        this.username = username;
        this.realm = realm;
    }

    public String getUsername() {
        return username;
    }

    public String getRealm() {
        return realm;
    }
}
