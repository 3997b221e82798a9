/*
 * Resolves a map location to a country code and reports the outcome through one of two callback
 * methods.
 */
package com.solviren.android.navigation.here;

import com.solviren.android.commoncore.model.LatLng;

public interface CountryCodeFinder {

    void determineCountryCode(LatLng location, Callbacks callbacks);

    public static interface Callbacks {
        void onCountryCodeFound(String countryCode);
        void onCountryCodeNotFound();
    }
}
