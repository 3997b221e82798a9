/*
 * Maps a map marker's display category onto the category used to choose an infosheet, and checks
 * whether infosheet data carries an address.
 */
package com.solviren.android.ace.markers;

import com.solviren.android.maps.markers.Marker;

public abstract class MarkerInfosheetUtil {
    /**
     * True only when getAssociatedAddress returns a non-null value, so an empty value still counts
     * as present; the argument itself must not be null.
     */
    public static boolean hasAssociatedAddress(InfosheetDisplayable markerInfosheetData) {
        return markerInfosheetData.getAssociatedAddress() != null;
    }

    /**
     * Each display type maps to the infosheet type of the same name, except that WAYPOINT and
     * MYMAP_WAYPOINT both become WAYPOINT and INDIVIDUAL becomes RFCSA; a type with no case here,
     * such as TRAFFIC, returns null.
     */
    @SuppressWarnings({"PMD.UnnecessaryLocalBeforeReturn"})
    public static InfosheetDisplayable.Type toInfosheetType(Marker marker) {

        MarkerDisplayUtil.Type type = MarkerDisplayUtil.type(marker);
        InfosheetDisplayable.Type infosheetType = null;
        // A null type from MarkerDisplayUtil makes this enum switch throw a NullPointerException.
        switch (type) {
            case WAYPOINT:
                infosheetType = InfosheetDisplayable.Type.WAYPOINT;
                break;
            case LAYER:
                infosheetType = InfosheetDisplayable.Type.LAYER;
                break;
            case SEARCH:
                infosheetType = InfosheetDisplayable.Type.SEARCH;
                break;
            case INDIVIDUAL:
                infosheetType = InfosheetDisplayable.Type.RFCSA;
                break;
            case MYMAP_WAYPOINT:
                infosheetType = InfosheetDisplayable.Type.WAYPOINT;
                break;
            case POI_ON_MAP:
                infosheetType = InfosheetDisplayable.Type.POI_ON_MAP;
                break;
            case MYMAP_POINT:
                infosheetType = InfosheetDisplayable.Type.MYMAP_POINT;
                break;
        }

        return infosheetType;
    }
}
