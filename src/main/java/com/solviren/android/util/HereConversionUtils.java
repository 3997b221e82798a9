/*
 * Converts location data between the HERE SDK types and the app's own LatLng and Location models,
 * in both directions, and picks localized HERE text by locale. Incoming conversions go through
 * fromHerePoint, which narrows coordinates to float and normalizes them with LatLng.toValidWrap.
 * They copy only the optional HERE fields that are set. Outgoing conversions copy every field
 * unconditionally. The methods share no state, so they may be called in any order.
 */
package com.solviren.android.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LocalizedText;
import com.here.sdk.core.LocalizedTexts;
import com.here.sdk.navigation.NavigableLocation;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ApiAwareTimestampProvider;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HereConversionUtils {

    /**
     * The {@link Date} is transformed to {@link Location#setUtcTimeMillis(long)} and the
     * {@link Long} from {@link com.here.sdk.core.Location#timestampSinceBootInMilliseconds} is
     * converted and stored in {@link Location#mElapsedRealtimeNanos} (if the device supports it,
     * see {@link ApiUtil#hasJellyBeanMr1()}).
     */
    @SuppressLint("NewApi")
    public static Location fromHereLocation(com.here.sdk.core.Location hereLocation) {
        // A null location converts to null, whereas fromHerePoint puts its argument through the
        // not-null check instead.
        if (hereLocation == null) {
            return null;
        }

        // The coordinates go through fromHerePoint, so a HERE location without coordinates meets
        // that method's not-null check rather than yielding a point.
        LatLng latLng = fromHerePoint(hereLocation.coordinates);
        Location location = new Location(latLng.getLatitude(), latLng.getLongitude());
        // Each optional HERE field is copied only when it is non-null, so an unset field leaves
        // the Location's own default untouched.
        if (hereLocation.bearingAccuracyInDegrees != null) {
            location.setBearingAccuracyDegrees(hereLocation.bearingAccuracyInDegrees.floatValue());
        }
        if (hereLocation.bearingInDegrees != null) {
            location.setBearingDegrees(hereLocation.bearingInDegrees.floatValue());
        }
        if (hereLocation.horizontalAccuracyInMeters != null) {
            location.setAccuracy(hereLocation.horizontalAccuracyInMeters.floatValue());
        }
        if (hereLocation.speedAccuracyInMetersPerSecond != null) {
            location.setSpeedAccuracyMetersPerSecond(hereLocation.speedAccuracyInMetersPerSecond.floatValue());
        }
        if (hereLocation.speedInMetersPerSecond != null) {
            location.setSpeed(hereLocation.speedInMetersPerSecond.floatValue());
        }
        if (hereLocation.time != null) {
            location.setUtcTimeMillis(hereLocation.time.getTime());
        }
        // The time since boot is copied only when present and the API check passes. It is scaled
        // from milliseconds to nanoseconds, for example 1500 ms becomes 1,500,000,000 ns.
        if (hereLocation.timestampSinceBootInMilliseconds != null && ApiUtil.hasJellyBeanMr1()) {
            location.mElapsedRealtimeNanos = TimeUnit.MILLISECONDS.toNanos(hereLocation.timestampSinceBootInMilliseconds);
        }
        return location;
    }

    public static LatLng fromHerePoint(GeoCoordinates geoCoordinate) {
        ParamUtil.validateParamsNotNull(geoCoordinate);
        // Both doubles are cast to float before wrapping, so results keep only float precision:
        // near latitude 50 that is about 4e-6 degrees, roughly 0.4 m.
        return LatLng.toValidWrap((float) geoCoordinate.latitude, (float) geoCoordinate.longitude);
    }

    public static List<LatLng> fromPoints(Collection<GeoCoordinates> hereGeoCoordinates) {
        ParamUtil.validateParamNotNull(hereGeoCoordinates);
        // The collection is rejected up front if it holds null, so no partial list is built before
        // a bad element is found.
        ParamUtil.validateParamFalse("must not contain null", hereGeoCoordinates.contains(null));
        // The list is presized to the input size and follows the collection's iteration order.
        List<LatLng> mqLatLng = new ArrayList<>(hereGeoCoordinates.size());
        for (GeoCoordinates geoCoordinate : hereGeoCoordinates) {
            mqLatLng.add(fromHerePoint(geoCoordinate));
        }
        return mqLatLng;
    }

    public static String getCorrectStringForDeviceLocale(Context context,
                                                         LocalizedTexts hereTexts) {
        ParamUtil.validateParamsNotNull(context, hereTexts);
        // The device's primary locale is tried first and Locale.US second. Which text comes back
        // is decided by getPreferredValueForLocales.
        Locale deviceLocale = DeprecationUtil.getPrimaryLocale(context.getResources());
        return hereTexts.getPreferredValueForLocales(Arrays.asList(deviceLocale, Locale.US));
    }

    public static String getCorrectStringForLocale(Locale locale,
                                                   LocalizedTexts hereTexts) {
        ParamUtil.validateParamsNotNull(locale, hereTexts);
        // The given locale is tried first and Locale.US second, as a fallback.
        return hereTexts.getPreferredValueForLocales(Arrays.asList(locale, Locale.US));
    }

    /**
     * Returns a MapQuest Location that contains map matched location's coordinates, and other values
     * taken from {@code hereLocation.originalLocation}.
     *
     * @return the converted {@link Location} from {@link NavigableLocation#mapMatchedLocation} latitude
     * and longitude or null if the HERE MatchedLocation is null or doesn't contain coordinates
     */
    public static Location mapMatchedLocationFromHereNavigableLocation(
            NavigableLocation hereLocation) {
        ParamUtil.validateParamsNotNull(hereLocation);

        // Null is returned only when the map-matched part or its coordinates are missing; the
        // original location is not checked here.
        if (hereLocation.mapMatchedLocation == null
                || hereLocation.mapMatchedLocation.coordinates == null) {
            return null;
        } else {
            // The result starts from the raw fix, so speed, accuracy and time come from
            // originalLocation. Only the position, and the bearing when one is given, are replaced
            // by the map-matched values.
            Location original = fromHereLocation(hereLocation.originalLocation);

            LatLng mapMatchedPoint = fromHerePoint(hereLocation.mapMatchedLocation.coordinates);
            original.setLatitude(mapMatchedPoint.getLatitude());
            original.setLongitude(mapMatchedPoint.getLongitude());
            // When the matched location has no bearing, the raw fix's bearing is kept.
            if (hereLocation.mapMatchedLocation.bearingInDegrees != null) {
                original.setBearingDegrees(hereLocation.mapMatchedLocation.bearingInDegrees.floatValue());
            }
            return original;
        }
    }

    public static boolean textSuitableForDeviceLocale(
            Context context,
            LocalizedText hereText) {
        ParamUtil.validateParamsNotNull(context, hereText);
        Locale deviceLocale = DeprecationUtil.getPrimaryLocale(context.getResources());
        // Text with no locale counts as suitable for any device. Otherwise Locale.equals needs an
        // exact match, so en_GB text on an en_US device returns false.
        return hereText.locale == null || hereText.locale.equals(deviceLocale);
    }

    public static GeoCoordinates toHereGeoCoordinates(LatLng mqLatLng) {
        // Null in gives null out, which also lets the collection overload pass null elements
        // through as null entries.
        if (mqLatLng == null) {
            return null;
        }
        double latitude = mqLatLng.getLatitude();
        double longitude = mqLatLng.getLongitude();
        return new GeoCoordinates(latitude, longitude);
    }

    public static com.here.sdk.core.Location toHereLocation(Location mqLocation) {
        if (mqLocation == null) {
            return null;
        }
        com.here.sdk.core.Location hereLocation = new com.here.sdk.core.Location(toHereGeoCoordinates(mqLocation));
        // Unlike fromHereLocation, every field is set without a presence check, so whatever the
        // Location getters return for unset values is passed to HERE as a real value.
        hereLocation.bearingAccuracyInDegrees = (double) mqLocation.getBearingAccuracyDegrees();
        hereLocation.bearingInDegrees = (double) mqLocation.getBearingDegrees();
        hereLocation.horizontalAccuracyInMeters = (double) mqLocation.getAccuracy();
        hereLocation.speedAccuracyInMetersPerSecond = (double) mqLocation.getSpeedAccuracyMetersPerSecond();
        hereLocation.speedInMetersPerSecond = (double) mqLocation.getSpeed();
        hereLocation.time = new Date(mqLocation.getUtcTimeMillis());
        // The time since boot comes from ApiAwareTimestampProvider, not from mElapsedRealtimeNanos
        // directly, so it goes through the provider's API-dependent logic.
        hereLocation.timestampSinceBootInMilliseconds = ApiAwareTimestampProvider.getInstance()
                                                                                 .getTimeStampFromLocationInMillis(mqLocation);
        return hereLocation;
    }

    public static List<GeoCoordinates> toHereGeoCoordinates(Collection<LatLng> mqLatLngs) {
        // A null collection throws NullPointerException at size(), and null elements become null
        // entries in the result.
        List<GeoCoordinates> hereGeoCoordinatesList = new ArrayList<>(mqLatLngs.size());
        for (LatLng latLng : mqLatLngs) {
            hereGeoCoordinatesList.add(toHereGeoCoordinates(latLng));
        }
        return hereGeoCoordinatesList;
    }

}
