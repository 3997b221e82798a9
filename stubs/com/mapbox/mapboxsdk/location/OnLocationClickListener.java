// Stand-in for Mapbox Maps SDK for Android (not served): told when the location puck is tapped.
package com.mapbox.mapboxsdk.location;

public interface OnLocationClickListener {
    void onLocationComponentClick();
}
