/*
 * Sorts a route's notable features into three user-facing texts at construction time. Apologies
 * cover features the user asked to avoid but the route contains, advisements cover features
 * present but not avoided, and maybes cover features whose presence is uncertain. Each list is
 * joined by a ListStringBuilder using localized delimiter and "and" strings, then stored as null
 * when empty, so the getters return null rather than an empty string. Highways can only ever
 * produce an apology. HOV lanes and transponder tolls can never produce one, because they pass
 * avoid as false.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;

import com.solviren.android.common.util.StringUtils;

import java.util.Set;

public class RouteAdvisement {

    /**
     * All three texts are computed once in the constructor, so they do not change if the route
     * does later.
     */
    private final String mAdvisementText;
    private final String mApologyText;
    private final String mMaybeText;

    public RouteAdvisement(Context context, Route route) {
        ParamUtil.validateParamsNotNull(context, route);

        Set<RouteOptions.Avoid> avoids = route.getOptions().getAvoids();

        // Three separate builders share the same delimiter and conjunction, so each text reads as
        // its own natural-language list.
        ListStringBuilder advisementList = new ListStringBuilder(context.getString(R.string.list_dilimeter), context.getString(R.string.list_and));
        ListStringBuilder apologyList = new ListStringBuilder(context.getString(R.string.list_dilimeter), context.getString(R.string.list_and));
        ListStringBuilder maybeList = new ListStringBuilder(context.getString(R.string.list_dilimeter), context.getString(R.string.list_and));

        // Note: we only inform users that highways are being used if they asked to avoid highways.
        if (avoids.contains(RouteOptions.Avoid.HIGHWAYS)
                && route.contains(DirectionsManager.Containable.HIGHWAY) == DirectionsManager.ContainStatus.YES) {
            // Highways are not routed through appendAvoid. They are reported only when avoided and
            // definitely present, and never go into the advisement or maybe lists.
            apologyList.append(context.getString(R.string.advisement_highway));
        }

        boolean avoidsTolls = avoids.contains(RouteOptions.Avoid.TOLL_ROAD);
        appendAvoid(route.contains(DirectionsManager.Containable.TOLL), advisementList, apologyList, maybeList,
                avoidsTolls, context.getString(R.string.advisement_toll_road));

        appendAvoid(route.contains(DirectionsManager.Containable.FERRY), advisementList, apologyList, maybeList,
                avoids.contains(RouteOptions.Avoid.FERRY), context.getString(R.string.advisement_ferry));

        appendAvoid(route.contains(DirectionsManager.Containable.UNPAVED), advisementList, apologyList, maybeList,
                avoids.contains(RouteOptions.Avoid.UNPAVED), context.getString(R.string.advisement_unpaved));

        appendAvoid(route.contains(DirectionsManager.Containable.SEASONALLY_CLOSED_ROAD), advisementList, apologyList, maybeList,
                avoids.contains(RouteOptions.Avoid.SEASONALLY_CLOSED_ROAD), context.getString(R.string.advisement_seasonal));

        appendAvoid(route.contains(DirectionsManager.Containable.COUNTRY_CROSSING), advisementList, apologyList, maybeList,
                avoids.contains(RouteOptions.Avoid.COUNTRY_CROSSING), context.getString(R.string.advisement_country));

        // These two features have no avoid option, so passing false sends YES to the advisement
        // list and MAYBE to the maybe list, never to apologies.
        appendAvoid(route.contains(DirectionsManager.Containable.NOTABLE_HOV_LANE), advisementList, apologyList, maybeList,
                false, context.getString(R.string.advisement_hov));

        appendAvoid(route.contains(DirectionsManager.Containable.TRANSPONDER_TOLL), advisementList, apologyList, maybeList,
                false, context.getString(R.string.advisement_transponder_toll));

        // defaultIfEmpty turns an empty joined list into null, which the getters document as
        // meaning no entries.
        mAdvisementText = StringUtils.defaultIfEmpty(advisementList.toString(), null);
        mApologyText = StringUtils.defaultIfEmpty(apologyList.toString(), null);
        mMaybeText = StringUtils.defaultIfEmpty(maybeList.toString(), null);
    }

    /**
     * The branches are checked in order. YES with avoid goes to apologies, YES without avoid goes
     * to advisements, and MAYBE goes to maybes whatever the avoid flag is. Any other status adds
     * nothing.
     */
    private void appendAvoid(DirectionsManager.ContainStatus containStatus, ListStringBuilder advisementList, ListStringBuilder apologyList, ListStringBuilder maybeList,
                             boolean avoid, String advisementText) {
        if (containStatus == DirectionsManager.ContainStatus.YES && avoid) {
            apologyList.append(advisementText);
        } else if (containStatus == DirectionsManager.ContainStatus.YES) {
            advisementList.append(advisementText);
        } else if (containStatus == DirectionsManager.ContainStatus.MAYBE) {
            maybeList.append(advisementText);
        }
    }

    /**
     * @return a user displayable string listing out the advisements for the given route.
     * Will return null if there are no advisements to speak of.
     */
    public String getAdvisementText() {
        return mAdvisementText;
    }

    /**
     * @return a user displayable string listing out the apologies for the given route.
     * Will return null if all avoids were respected.
     */
    public String getApologyText() {
        return mApologyText;
    }

    /**
     * @return a user displayable string listing out the advisements the given route might contain.
     * Will return null if there are none.
     */
    public String getMaybeText() {
        return mMaybeText;
    }
}
