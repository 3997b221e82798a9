package com.solviren.mapping.utils;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides conversion methods to convert between Mapbox GL LatLng objects
 * and MapQuest LatLng objects.
 */
public class MapUtils {

    /**
     * Converts a MapQuest LatLng model into a Mapbox GL LatLng model
     */
    public static LatLng toMapBoxLatLng(com.solviren.android.commoncore.model.LatLng latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    /**
     * Converts a List of MapQuest LatLng models into an iterable Mapbox GL LatLng List
     */
    public static List<LatLng> toMapBoxLatLngs(List<com.solviren.android.commoncore.model.LatLng> latLngList) {
        List<LatLng> mapBoxLatLngs = new ArrayList<>();
        // A null list throws NullPointerException here, from the for-each.
        for (com.solviren.android.commoncore.model.LatLng latLng : latLngList) {
            mapBoxLatLngs.add(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
        }
        return mapBoxLatLngs;
    }

    public static LatLng[] toMapBoxLatLngsArray(List<com.solviren.android.commoncore.model.LatLng> latLngList) {
        List<LatLng> mapBoxLatLngs = toMapBoxLatLngs(latLngList);
        // The array is sized exactly to the list, so toArray fills it and returns that array.
        return mapBoxLatLngs.toArray(new LatLng[mapBoxLatLngs.size()]);
    }

    /**
     * Converts a MapBox GL LatLng model into a Mapquest LatLng model, clamping
     * it to a valid value.
     *
     * @return {@link com.solviren.android.commoncore.model.LatLng}
     */
    public static com.solviren.android.commoncore.model.LatLng toMapquestLatLng(LatLng latLng) {
        ParamUtil.validateParamNotNull(latLng);
        // Both values are narrowed to float, keeping about 7 significant digits. For example,
        // 40.712776 survives, but further digits may be lost.
        return com.solviren.android.commoncore.model.LatLng.toValidClamp((float) latLng.getLatitude(), (float) latLng.getLongitude());
    }

    /**
     * Converts a List of Mapbox GL LatLng models into an iterable MapQuest LatLng List
     */
    public static List<com.solviren.android.commoncore.model.LatLng> toMapquestLatLngs(List<LatLng> latLngList) {
        List<com.solviren.android.commoncore.model.LatLng> mapQuestLatLngs = new ArrayList<>();
        for (LatLng latLng : latLngList) {
            mapQuestLatLngs.add(toMapquestLatLng(latLng));
        }
        return mapQuestLatLngs;
    }
}
