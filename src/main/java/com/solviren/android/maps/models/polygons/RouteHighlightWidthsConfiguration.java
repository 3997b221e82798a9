/*
 * Picks line widths for route highlights by zoom band, one width per color layer from outer casing
 * to inner line, with separate tables for the main and alternate routes, and collapses a width set
 * into one total for single-color lines. Each lookup returns one of the shared constant arrays, so
 * callers can detect a band change by comparing array references; returning fresh copies would
 * defeat that check.
 */
package com.solviren.android.maps.models.polygons;

class RouteHighlightWidthsConfiguration
{
    private static final int OUTER_WIDTH = 4;
    private static final int INNER_WIDTH = 2;
    private static final int CASING_WIDTH = 2;

    private static final int[] DEFAULT_ROUTE_HIGHLIGHT = {CASING_WIDTH, OUTER_WIDTH, INNER_WIDTH};
    private static final int ZOOM_CLOSE = 15;
    private static final int[] CLOSE_ROUTE_HIGHLIGHT = {CASING_WIDTH, OUTER_WIDTH + 2, INNER_WIDTH};
    private static final int ZOOM_FAR = 10;
    private static final int[] FAR_ROUTE_HIGHLIGHT = {CASING_WIDTH - 1, OUTER_WIDTH - 2, INNER_WIDTH - 1};

    private static final int[] DEFAULT_ALT_ROUTE_HIGHLIGHT = {CASING_WIDTH - 1, OUTER_WIDTH - 2, INNER_WIDTH};
    private static final int[] FAR_ALT_ROUTE_HIGHLIGHT = {CASING_WIDTH - 1, OUTER_WIDTH - 3, INNER_WIDTH - 1};
    private static final int[] CLOSE_ALT_ROUTE_HIGHLIGHT = {CASING_WIDTH - 1, OUTER_WIDTH - 1, INNER_WIDTH - 1};

    static int[] getWidthsForZoom(float zoom)
    {
        int[] result = DEFAULT_ROUTE_HIGHLIGHT;
        // Both bounds are exclusive: zoom 15.0 and 10.0 stay default, 15.1 is close and 9.9 is
        // far.
        if (zoom > ZOOM_CLOSE)
        {
            result = CLOSE_ROUTE_HIGHLIGHT;
        }
        else if (zoom < ZOOM_FAR)
        {
            result = FAR_ROUTE_HIGHLIGHT;
        }
        return result;
    }

    static int[] getAltRouteWidthsForZoom(float zoom)
    {
        int[] result = DEFAULT_ALT_ROUTE_HIGHLIGHT;
        if (zoom > ZOOM_CLOSE)
        {
            result = CLOSE_ALT_ROUTE_HIGHLIGHT;
        }
        else if (zoom < ZOOM_FAR)
        {
            result = FAR_ALT_ROUTE_HIGHLIGHT;
        }
        return result;
    }

    static int getTotalColorWidth(int[] currentWidths)
    {
        int sum = 0;
        // With close widths {2, 6, 2}, the total is 2*2 + 6*2 + 2 = 18; an empty array gives 0.
        for (int i = 0; i < currentWidths.length; i++)
        {
            if(i == currentWidths.length - 1)
            {
                // do not double the last (center) width
                sum += currentWidths[i];
            }
            else
            {
                // each outer color appears on both sides of the line, so
                // double the width
                sum += (currentWidths[i] * 2);
            }
        }
        return sum;
    }
}
