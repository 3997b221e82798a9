package com.solviren.android.maps;

import android.graphics.PointF;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utilities for working with mapbox map objects.
 */
public class MapUtils {

    /**
     * @param mapboxMap The target mapboxMap.
     * @return The center point of the specified mapboxMap.
     */
    public static LatLng getCenterOfMap(MapboxMap mapboxMap) {
        ParamUtil.validateParamNotNull(mapboxMap);
        PointF pointF = new PointF(mapboxMap.getWidth() / 2f, mapboxMap.getHeight() / 2f);
        return mapboxMap.getProjection().fromScreenLocation(pointF);
    }

    /**
     * Offsets the center point by the larger of its distances to the two given points.
     *
     * @param centerPoint  the center point.
     * @param p1           one of the two points
     * @param p2           the other point
     * @return the center point minus the distance to p2 if that distance is larger, otherwise the center point
     *         plus the distance to p1
     */
    public static float getMaxOffsetFromCenterPoint(float centerPoint, float p1, float p2) {
        // This is the worked behavior. For center 10, p1 = 7 and p2 = 15, d1 is 3 and d2 is 5, so
        // the result is 10 - 5 = 5. For p1 = 2 and p2 = 15, d1 is 8, so the result is 18. When the
        // distances are equal, the p1 branch is taken.
        float d1 = Math.abs(centerPoint - p1);
        float d2 = Math.abs(centerPoint - p2);
        return d1 < d2 ? centerPoint - d2 : centerPoint + d1;
    }


    public static LatLng interpolate(LatLng a, LatLng b, double fraction) {
        double latA = a.getLatitude();
        double lngA = a.getLongitude();
        double latB = b.getLatitude();
        double lngB = b.getLongitude();
        // This is plain linear interpolation on the raw coordinate values, without wrapping across
        // the antimeridian. A fraction outside 0 to 1 extrapolates.
        double dLat = latA + (latB - latA) * fraction;
        double dLng = lngA + (lngB - lngA) * fraction;
        return new LatLng(dLat, dLng);
    }

    public static LatLng toMapBoxLatLng(com.solviren.android.commoncore.model.LatLng latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    public static List<LatLng> toMapBoxLatLngs(Collection<com.solviren.android.commoncore.model.LatLng> latLngs) {
        ParamUtil.validateParamNotNull(latLngs);

        // The output keeps the iteration order of the collection. A null element throws when it is
        // dereferenced.
        List<LatLng> converted = new ArrayList<LatLng>();
        for (com.solviren.android.commoncore.model.LatLng latLng : latLngs) {
            converted.add(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
        }
        return converted;
    }

    public static LatLng[] toMapBoxLatLngsArray(Collection<com.solviren.android.commoncore.model.LatLng> latLngs) {
        ParamUtil.validateParamNotNull(latLngs);
        List<LatLng> fromCollection = toMapBoxLatLngs(latLngs);
        return fromCollection.toArray(new LatLng[fromCollection.size()]);
    }

    // converts a mapbox LatLng to a MapQuest-specific LatLng
    public static com.solviren.android.commoncore.model.LatLng toMapQuestLatLng(LatLng latLng) {
        ParamUtil.validateParamsNotNull(latLng);
        // The coordinates are narrowed to float, which loses precision on the double values.
        // toValidWrap is used for the result.
        return com.solviren.android.commoncore.model.LatLng.toValidWrap((float) latLng.getLatitude(), (float) latLng.getLongitude());
    }

    // converts a mapbox Point to a MapQuest-specific LatLng
    public static com.solviren.android.commoncore.model.LatLng toMapQuestLatLng(Point point) {
        ParamUtil.validateParamsNotNull(point);
        return com.solviren.android.commoncore.model.LatLng.toValidWrap((float) point.latitude(), (float) point.longitude());
    }
}
