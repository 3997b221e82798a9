package com.solviren.observer.location

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** Picks the location client: the fused client when Google Play services are available, else the platform one. */
class ObLocationProvider(context: Context) {
    val client: ObLocationClientInterface =
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            ObGoogleFusedLocationClient(context)
        } else {
            ObAndroidLocationClient(context)
        }
}
