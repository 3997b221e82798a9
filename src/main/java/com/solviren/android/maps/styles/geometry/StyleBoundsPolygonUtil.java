/*
 * Holds two shared StyleBoundsPolygon instances built from fixed vertex rings and exposes both in
 * a public list. It also answers whether a visible region fits wholly inside at least one polygon
 * of a given list. Each ring ends with a copy of its first vertex, which closes the ring for the
 * edge-crossing loop in StyleBoundsPolygon.
 */
package com.solviren.android.maps.styles.geometry;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides shared instances of StyleBoundsPolygon for convenient access.
 */
public class StyleBoundsPolygonUtil {

    /**
     * The double-brace initializer builds an anonymous ArrayList subclass that is filled once,
     * when the class is initialized. Its last entry repeats the first.
     */
    private static final StyleBoundsPolygon NORTH_AMERICA_STYLE_BOUNDS = new StyleBoundsPolygon(new ArrayList<LatLng>() {{
        add(new LatLng(14.514462f, -92.831726f));
        add(new LatLng(14.509145f, -92.230225f));
        add(new LatLng(15.074776f, -92.06268f));
        add(new LatLng(15.249740f, -92.21649f));
        add(new LatLng(16.069569f, -91.7276f));
        add(new LatLng(16.074846f, -90.44495f));
        add(new LatLng(16.425547f, -90.453186f));
        add(new LatLng(17.245745f, -91.425476f));
        add(new LatLng(17.248367f, -90.98877f));
        add(new LatLng(17.816687f, -90.98877f));
        add(new LatLng(17.816687f, -89.15268f));
        add(new LatLng(17.963058f, -89.14307f));
        add(new LatLng(17.961752f, -88.79837f));
        add(new LatLng(18.460072f, -88.50586f));
        add(new LatLng(18.536910f, -88.453674f));
        add(new LatLng(18.521284f, -88.117220f));
        add(new LatLng(18.518679f, -86.99524f));
        add(new LatLng(21.289375f, -86.41846f));
        add(new LatLng(24.017239f, -83.155520f));
        add(new LatLng(24.017239f, -79.41626f));
        add(new LatLng(25.958044f, -79.41626f));
        add(new LatLng(26.967518f, -79.045044f));
        add(new LatLng(27.721739f, -65.32609f));
        add(new LatLng(32.434080f, -64.94758f));
        add(new LatLng(46.679596f, -49.746094f));
        add(new LatLng(59.534317f, -59.06250f));
        add(new LatLng(71.074060f, -60.46875f));
        add(new LatLng(74.354830f, -60.73242f));
        add(new LatLng(74.402160f, -171.5625f));
        add(new LatLng(67.400000f, -172.76399f));
        add(new LatLng(66.129590f, -169.49416f));
        add(new LatLng(64.398710f, -172.21680f));
        add(new LatLng(63.050000f, -178.92392f));
        add(new LatLng(51.860970f, -179.5049f));
        add(new LatLng(14.859850f, -163.74023f));
        add(new LatLng(14.514462f, -92.831726f));
    }});

    /**
     * Five points whose corners share two latitudes and two longitudes, giving an axis-aligned
     * rectangle closed by repeating its first corner.
     */
    private static final StyleBoundsPolygon PUERTO_RICO_STYLE_BOUNDS = new StyleBoundsPolygon(new ArrayList<LatLng>() {{
        add(new LatLng(17.392580f, -67.620850f));
        add(new LatLng(19.082884f, -67.620850f));
        add(new LatLng(19.082884f, -65.566410f));
        add(new LatLng(17.392580f, -65.566410f));
        add(new LatLng(17.392580f, -67.620850f));
    }});

    /**
     * Static fields initialize in textual order, so this list must stay declared below the two
     * polygon constants. If it were placed above them, the getters would return null and the list
     * would hold two nulls.
     */
    public static final List<StyleBoundsPolygon> NORTH_AMERICA_POLYGON_LIST = new ArrayList<StyleBoundsPolygon>() {{
        add(getNorthAmericaStyleBounds());
        add(getPuertoRicoStyleBounds());
    }};

    static StyleBoundsPolygon getNorthAmericaStyleBounds() {
        return NORTH_AMERICA_STYLE_BOUNDS;
    }

    static StyleBoundsPolygon getPuertoRicoStyleBounds() {
        return PUERTO_RICO_STYLE_BOUNDS;
    }

    /**
     * Returns true as soon as one polygon wholly contains the region, and false for an empty list.
     * A region that straddles two polygons without fitting inside either also yields false, since
     * containment is never combined across polygons.
     */
    public static boolean regionCompletelyInsideAny(VisibleRegion region, List<StyleBoundsPolygon> polygons) {
        ParamUtil.validateParamsNotNull(region, polygons);
        for (StyleBoundsPolygon polygon : polygons) {
            if (polygon.visibleRegionCompletelyInside(region)) {
                return true;
            }
        }
        return false;
    }
}
