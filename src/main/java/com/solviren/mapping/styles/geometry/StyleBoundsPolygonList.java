/*
 * Defines three fixed polygon rings and a public list grouping them. Static checks apply one
 * StyleBoundsPolygon test to each polygon in a given list and return true at the first match. Each
 * ring repeats its first point as its last, so the segment test also sees the closing edge. Every
 * vertex lies between longitudes -174.375 and about -49.75, so the plain degree arithmetic never
 * meets the ±180 meridian.
 */
package com.solviren.mapping.styles.geometry;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains a list with all our StyleBoundsPolygon that can be for representing bounds
 * of regions.
 */
public class StyleBoundsPolygonList {
    /**
     * This ring has 35 points and is closed by repeating the first one. The double-brace
     * initializer builds an anonymous ArrayList subclass, filled when the class loads.
     */
    private static final StyleBoundsPolygon NORTH_AMERICA_STYLE_BOUNDS = new StyleBoundsPolygon(new ArrayList<LatLng>() {{
        add(new LatLng(14.514462263731682d, -92.83172607421875));
        add(new LatLng(14.509144353358417d, -92.230224609375));
        add(new LatLng(15.074775626862015, -92.06268310546874));
        add(new LatLng(15.249739618721511, -92.21649169921875));
        add(new LatLng(16.069568237896014, -91.72760009765624));
        add(new LatLng(16.074846693720446, -90.4449462890625));
        add(new LatLng(16.425547506916736, -90.45318603515625));
        add(new LatLng(17.24574420800713, -91.42547607421875));
        add(new LatLng(17.248367290475684, -90.98876953125));
        add(new LatLng(17.816685878972844, -90.98876953125));
        add(new LatLng(17.816685878972844, -89.15267944335938));
        add(new LatLng(17.96305758238804, -89.14306640625));
        add(new LatLng(17.961751226842342, -88.79837036132812));
        add(new LatLng(18.460070752671413, -88.505859375));
        add(new LatLng(18.536908560288477, -88.45367431640624));
        add(new LatLng(18.521283325496288, -88.11721801757812));
        add(new LatLng(18.5186789808691, -86.99523925781249));
        add(new LatLng(21.28937435586041, -86.41845703124999));
        add(new LatLng(22.39071391683855, -87.38525390624999));
        add(new LatLng(24.00632619875113, -88.13232421875));
        // Gulf of Mexico
        add(new LatLng(27.994401411046148, -91.669921875));
        add(new LatLng(27.547241546253293, -84.44091796875));
        add(new LatLng(26.58852714730864, -83.69384765625));
        add(new LatLng(25.799891182088334, -82.77099609375));
        add(new LatLng(25.859223554761407, -80.9033203125));
        add(new LatLng(25.958044673317843, -79.541015625));
        add(new LatLng(27.761329874505233, -79.62890625));

        add(new LatLng(46.6795944656402, -49.74609374999999));
        add(new LatLng(59.5343180010956, -59.0625));
        add(new LatLng(71.07405646336098, -60.46875));
        add(new LatLng(74.35482803013984, -60.732421875));
        add(new LatLng(74.4021625984244, -171.5625));
        add(new LatLng(44.08758502824518, -174.375));
        add(new LatLng(14.859850400601049, -163.740234375));
        add(new LatLng(14.514462263731682, -92.83172607421875));
    }});

    /**
     * An axis-aligned rectangle spanning latitude 17.39 to 19.08 and longitude -67.62 to -65.57,
     * given as four corners plus the first again.
     */
    private static final StyleBoundsPolygon FLORIDA_STYLE_BOUNDS = new StyleBoundsPolygon(new ArrayList<LatLng>() {{
        add(new LatLng(17.392579271057766, -67.620849609375));
        add(new LatLng(19.08288436934017, -67.620849609375));
        add(new LatLng(19.08288436934017, -65.56640625));
        add(new LatLng(17.392579271057766, -65.56640625));
        add(new LatLng(17.392579271057766, -67.620849609375));
    }});

    /**
     * Likewise a rectangle, spanning latitude 24.20 to 25.96 and longitude -83.16 to -79.53.
     */
    private static final StyleBoundsPolygon PUERTO_RICO_STYLE_BOUNDS = new StyleBoundsPolygon(new ArrayList<LatLng>() {{
        add(new LatLng(24.196868919249656, -83.155517578125));
        add(new LatLng(25.958044673317843, -83.155517578125));
        add(new LatLng(25.958044673317843, -79.530029296875));
        add(new LatLng(24.196868919249656, -79.530029296875));
        add(new LatLng(24.196868919249656, -83.155517578125));
    }});

    /**
     * Each check stops at the first matching polygon, so this order only changes how soon the loop
     * ends, not the result.
     */
    public static final List<StyleBoundsPolygon> NORTH_AMERICA_POLYGON_LIST = new ArrayList<StyleBoundsPolygon>() {{
        add(NORTH_AMERICA_STYLE_BOUNDS);
        add(FLORIDA_STYLE_BOUNDS);
        add(PUERTO_RICO_STYLE_BOUNDS);
    }};

    /**
     * Needs one polygon to hold all four corners on its own. A region whose corners are spread
     * over two polygons gives false, as does an empty list.
     */
    public static boolean inside(VisibleRegion camera, List<StyleBoundsPolygon> polygon) {
        ParamUtil.validateParamsNotNull(camera, polygon);
        for (StyleBoundsPolygon i : polygon) {
            if (i.visibleRegionCompletelyInside(camera)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any polygon contains a corner of the region, crosses one of its sides or lies
     * within it. An empty list gives false.
     */
    public static boolean insideOrIntersects(VisibleRegion camera, List<StyleBoundsPolygon> polygon) {
        ParamUtil.validateParamsNotNull(camera, polygon);
        for (StyleBoundsPolygon i : polygon) {
            if (i.visibleRegionInsideOrIntersects(camera)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only side crossings count here, so a region lying wholly inside one polygon gives false.
     */
    public static boolean intersects(VisibleRegion camera, List<StyleBoundsPolygon> polygon) {
        ParamUtil.validateParamsNotNull(camera, polygon);
        for (StyleBoundsPolygon i : polygon) {
            if (i.visibleRegionIntersects(camera)) {
                return true;
            }
        }
        return false;
    }
}
