/*
 * Builds a filtered, unmodifiable list of line styles from a MapStyler for each of eight route
 * highlight types, keeping only styles whose display flag is set. The constructor calls
 * buildAndPutLineStyleList once per type. That method builds the list through buildLineStyleList
 * and filterDisplayNone, then records it under its first style in a reverse map. getLineStyles
 * picks a list by congestion severity. getStyleList recovers a whole list from its first style,
 * which RouteHighlight.updateStyles uses to restyle existing primitives.
 */
package com.solviren.android.scene;

import com.solviren.android.guidance.model.Conditionsahead.CongestionInfo;
import com.solviren.android.style.LineStyle;
import com.solviren.android.style.LinearFeatureProperties;
import com.solviren.android.style.MapStyler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MapStyles
{
    private final List<LineStyle> mConsumedStyle;
    private final List<LineStyle> mNoSpeedStyle;
    private final List<LineStyle> mFreeFlowStyles;
    private final List<LineStyle> mSlowStyles;
    private final List<LineStyle> mStopGoStyles;
    private final List<LineStyle> mClosedStyles;
    private final List<LineStyle> mRestOfRouteStyles;
    private final List<LineStyle> mPedestrianRouteStyles;
    /**
     * Keyed by the first style of each non-empty list; lists left empty after filtering are never
     * stored here.
     */
    private final Map<LineStyle, List<LineStyle>> mLineStyleToList = new HashMap<>();

    public MapStyles(MapStyler mapStyler)
    {
        mConsumedStyle = buildAndPutLineStyleList(mapStyler,
                LinearFeatureProperties.RouteHighlightType.ConsumedRoute);
        mNoSpeedStyle = buildAndPutLineStyleList(mapStyler, LinearFeatureProperties.RouteHighlightType.NoSpeedDataRoute);
        mFreeFlowStyles = buildAndPutLineStyleList(mapStyler,
                LinearFeatureProperties.RouteHighlightType.FreeFlowRoute);
                mSlowStyles = buildAndPutLineStyleList(mapStyler, LinearFeatureProperties.RouteHighlightType.SlowRoute);
                mStopGoStyles = buildAndPutLineStyleList(mapStyler,
                LinearFeatureProperties.RouteHighlightType.StopAndGoRoute);
                mClosedStyles = buildAndPutLineStyleList(mapStyler,
                        LinearFeatureProperties.RouteHighlightType.ClosedRoute);
                mRestOfRouteStyles = buildAndPutLineStyleList(mapStyler,
                        LinearFeatureProperties.RouteHighlightType.RestOfRoute);
                mPedestrianRouteStyles = buildAndPutLineStyleList(mapStyler,
                        LinearFeatureProperties.RouteHighlightType.PedestrianRoute);
    }

    private List<LineStyle> buildAndPutLineStyleList(final MapStyler mapStyler,
                                                     final LinearFeatureProperties.RouteHighlightType routeHighlightType)
    {
        final List<LineStyle> list = buildLineStyleList(mapStyler, routeHighlightType);
        // Empty lists are skipped because list.get(0) would throw; getStyleList therefore returns
        // null for their types.
        if (list.size() > 0)
        {
            mLineStyleToList.put(list.get(0), list);
        }
        return list;
    }

    private List<LineStyle> buildLineStyleList(final MapStyler mapStyler,
                                               final LinearFeatureProperties.RouteHighlightType routeHighlightType)
    {
        LinearFeatureProperties props = new LinearFeatureProperties(routeHighlightType,
                0);
        List<LineStyle> lineStyle = filterDisplayNone(mapStyler.getLineStyles(props));
        // The filtered list is wrapped read-only because the same instance is handed out by every
        // getter call.
        return Collections.unmodifiableList(lineStyle);
    }

    /**
     * Removes LineStyle's that have no display property for the given route highlight type.
     *
     * @param inputList the input list.
     * @return the filtered list.
     */
    private List<LineStyle> filterDisplayNone(final List<LineStyle> inputList)
    {
        List<LineStyle> result = new ArrayList<>();
        for (LineStyle lineStyle : inputList)
        {
            // A style whose getDisplay is false is dropped, so a type whose styles all have it
            // false ends up with an empty list.
            if (lineStyle.getDisplay())
            {
                result.add(lineStyle);
            }
        }
        return result;
    }

    public List<LineStyle> getClosedStyles()
    {
        return mClosedStyles;
    }

    public List<LineStyle> getConsumedStyle()
    {
        return mConsumedStyle;
    }

    public List<LineStyle> getFreeFlowStyles()
    {
        return mFreeFlowStyles;
    }

    public List<LineStyle> getLineStyles(final CongestionInfo.Severity severity)
    {
        final List<LineStyle> lineStyleList;
        // A null severity throws NullPointerException from the enum switch, and any severity not
        // listed below falls through to the no-speed styles.
        switch (severity)
        {
        case FREE_FLOW:
            lineStyleList = mFreeFlowStyles;
            break;
        case SLOW:
            lineStyleList = mSlowStyles;
            break;
        case STOP_AND_GO:
            lineStyleList = mStopGoStyles;
            break;
        case CLOSED:
            lineStyleList = mClosedStyles;
            break;
        default:
            lineStyleList = mNoSpeedStyle;
        }
        return lineStyleList;
    }

    public List<LineStyle> getNoSpeedStyle()
    {
        return mNoSpeedStyle;
    }

    public List<LineStyle> getPedestrianRouteStyles()
    {
        return mPedestrianRouteStyles;
    }

    public List<LineStyle> getRestOfRouteStyles()
    {
        return mRestOfRouteStyles;
    }

    public List<LineStyle> getSlowStyles()
    {
        return mSlowStyles;
    }

    public List<LineStyle> getStopGoStyles()
    {
        return mStopGoStyles;
    }

    public List<LineStyle> getStyleList(final LineStyle lineStyle)
    {
        // Only the first style of a stored list finds a match; a style from a later position, or
        // from a list that was empty, yields null.
        return mLineStyleToList.get(lineStyle);
    }
}
