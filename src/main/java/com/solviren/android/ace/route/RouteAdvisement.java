/*
 * Sorts the avoidable features of a route into two user-facing lists. The advisement names
 * features the user did not ask to avoid. The apology names features the route still uses even
 * though the user asked to avoid them. One private constructor reads a guidance result's link
 * attributes through a shared attribute-to-option map; the other checks a platform route's feature
 * flags against its advanced-option avoid set. The nested Builder holds one of the two inputs, and
 * build() dispatches to the matching constructor. Both paths join entries with localized
 * list_dilimeter and list_and strings and store null instead of empty text.
 */
package com.solviren.android.ace.route;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.ace.platformservices.AdvancedOptions;
import com.solviren.android.common.util.ListStringBuilder;
import com.solviren.android.guidance.LinkAttribute;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.RouteOptions;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Determine route advisements and route apologies for a given {@link com.solviren.android.guidance.MqGuidanceResult}
 * using the given context as a source of translatable text. The RouteAdvisement will change based on avoidables contained in the
 * guidance result and requested in options.
 * <p/>
 * Use Builder.  ie RouteAdvisement adv = new RouteAdvisement.Builder(context, mqGuidanceResult).build();
 */
public class RouteAdvisement {
    /**
     * Null when no feature qualifies for an advisement; set once by whichever constructor ran.
     */
    private final String mAdvisementText;
    private final String mApologyText;
    /**
     * Shared by all instances and filled lazily by the first guidance-result construction. It maps
     * each avoidable link attribute to its description string and to the avoid option that would
     * exclude it; attributes missing from the map are ignored.
     */
    private static Map<LinkAttribute, Avoidable> avoidableMap;

    /**
     * Sends one description to the apology when the user asked to avoid that feature, otherwise to
     * the advisement; only the platform-route constructor uses it.
     */
    private void appendAvoid(ListStringBuilder advisementBuilder, ListStringBuilder apologyBuilder, boolean isAvoided,
                             String toBeAppended) {
        if (isAvoided) {
            apologyBuilder.append(toBeAppended);
        } else {
            advisementBuilder.append(toBeAppended);
        }
    }

    /**
     * Pairs a string resource describing a feature with the route option that avoids it, so one
     * map lookup yields both the text and the value to test.
     */
    public class Avoidable {
        public int descriptionResID;
        public RouteOptions.Avoid avoidOption;

        public Avoidable(int descriptionResID, RouteOptions.Avoid avoidOption) {
            this.descriptionResID = descriptionResID;
            this.avoidOption = avoidOption;
        }
    }

    /**
     * Covers six attributes and replaces any existing map when called.
     */
    private void buildAvoidableMap() {
        avoidableMap = new EnumMap<LinkAttribute, Avoidable>(LinkAttribute.class);
        avoidableMap.put(LinkAttribute.LIMITED_ACCESS,
                         new Avoidable(R.string.advisement_highway, RouteOptions.Avoid.HIGHWAYS));
        avoidableMap.put(LinkAttribute.TOLL_ROAD,
                         new Avoidable(R.string.advisement_toll_road, RouteOptions.Avoid.TOLL_ROAD));
        avoidableMap.put(LinkAttribute.FERRY,
                         new Avoidable(R.string.advisement_ferry, RouteOptions.Avoid.FERRY));
        avoidableMap.put(LinkAttribute.UNPAVED_ROAD,
                         new Avoidable(R.string.advisement_unpaved, RouteOptions.Avoid.UNPAVED));
        avoidableMap.put(LinkAttribute.SEASONAL_CLOSURE,
                         new Avoidable(R.string.advisement_seasonal, RouteOptions.Avoid.SEASONAL_CLOSURE));
        avoidableMap.put(LinkAttribute.COUNTRY_CROSSING,
                         new Avoidable(R.string.advisement_country, RouteOptions.Avoid.COUNTRY_CROSSING));
    }

    /**
     * Returns text to be presented to the user when the current route has an advisement.
     *
     * @return a {@code String} object describing this {@code RouteAdvisement} object or null.
     */
    public String getAdvisementText() {
        return mAdvisementText;
    }

    /**
     * Returns text to be presented to the user when the current route has an apology.
     *
     * @return a {@code String} object describing this {@code RouteAdvisement} object or null.
     */
    public String getApologyText() {
        return mApologyText;
    }

    private RouteAdvisement(Context context, MqGuidanceResult result) {
        // Built once and then reused by later instances.
        if (avoidableMap == null) {
            buildAvoidableMap();
        }
        List<RouteOptions.Avoid> requestedAvoidables = result.getAvoids();
        ListStringBuilder advisementBuilder = new ListStringBuilder(context.getString(R.string.list_dilimeter),
                                                                    context.getString(R.string.list_and));
        ListStringBuilder apologyBuilder = new ListStringBuilder(context.getString(R.string.list_dilimeter),
                                                                 context.getString(R.string.list_and));
        // Each link attribute on the route is looked up in turn. For example, a TOLL_ROAD
        // attribute lands in the apology when TOLL_ROAD is among the requested avoids, and in the
        // advisement otherwise.
        for (LinkAttribute linkAttribute : result.getLinkAttributes()) {
            Avoidable avoidable = avoidableMap.get(linkAttribute);
            if (avoidable != null) {
                if (requestedAvoidables.contains(avoidable.avoidOption)) {
                    apologyBuilder.append(context.getString(avoidable.descriptionResID));
                } else if (avoidable.avoidOption != RouteOptions.Avoid.HIGHWAYS) {
                    advisementBuilder.append(context.getString(avoidable.descriptionResID));
                }
            }
        }

        String advisementText = advisementBuilder.toString();
        // An empty result becomes null, so callers test the getter for null rather than for an
        // empty string.
        mAdvisementText = advisementText.length() > 0 ? advisementText : null;

        String apologyText = apologyBuilder.toString();
        mApologyText = apologyText.length() > 0 ? apologyText : null;
    }

    /**
     * Does the same sorting for a platform route, driven by its boolean feature checks; the order
     * of the checks fixes the order of items in each list.
     */
    private RouteAdvisement(Context context, com.solviren.android.ace.platformservices.Route route) {

        Set<AdvancedOptions.Avoid> avoidables = route.getAdvancedOptions().getAvoids();
        ListStringBuilder advisementBuilder = new ListStringBuilder(context.getString(R.string.list_dilimeter),
                                                                    context.getString(R.string.list_and));
        ListStringBuilder apologyBuilder = new ListStringBuilder(context.getString(R.string.list_dilimeter),
                                                                 context.getString(R.string.list_and));

        // As in the guidance-result path, highways reach only the apology, so a route with
        // highways and no highway avoid request adds nothing.
        if (route.hasHighways()) {
            if (avoidables.contains(AdvancedOptions.Avoid.HIGHWAYS)) {
                apologyBuilder.append(context.getString(R.string.advisement_highway));
            }
        }
        if (route.hasTollRoads()) {
            appendAvoid(advisementBuilder,
                        apologyBuilder,
                        avoidables.contains(AdvancedOptions.Avoid.TOLL_ROAD),
                        context.getResources().getString(R.string.advisement_toll_road));
        }
        if (route.hasFerry()) {
            appendAvoid(advisementBuilder,
                        apologyBuilder,
                        avoidables.contains(AdvancedOptions.Avoid.FERRY),
                        context.getResources().getString(R.string.advisement_ferry));
        }
        if (route.hasUnpavedRoads()) {
            appendAvoid(advisementBuilder,
                        apologyBuilder,
                        avoidables.contains(AdvancedOptions.Avoid.UNPAVED),
                        context.getResources().getString(R.string.advisement_unpaved));
        }
        if (route.hasSeasonalClosures()) {
            appendAvoid(advisementBuilder,
                        apologyBuilder,
                        avoidables.contains(AdvancedOptions.Avoid.SEASONAL_CLOSURE),
                        context.getResources().getString(R.string.advisement_seasonal));
        }
        if (route.hasCountryCross()) {
            appendAvoid(advisementBuilder,
                        apologyBuilder,
                        avoidables.contains(AdvancedOptions.Avoid.COUNTRY_CROSSING),
                        context.getResources().getString(R.string.advisement_country));
        }

        String advisementText = advisementBuilder.toString();
        mAdvisementText = advisementText.length() > 0 ? advisementText : null;

        String apologyText = apologyBuilder.toString();
        mApologyText = apologyText.length() > 0 ? apologyText : null;
    }

    /**
     * Each constructor rejects null arguments and sets only its own route field, so build() can
     * tell the inputs apart by which field is non-null.
     */
    public static class Builder {
        private final Context mContext;
        private MqGuidanceResult mGuidanceRoute;
        private com.solviren.android.ace.platformservices.Route mRoute;

        public Builder(Context context, com.solviren.android.ace.platformservices.Route route) {
            if (context == null || route == null) {
                throw new IllegalArgumentException("Null arguments are not valid for building RouteAdvisement");
            }
            mContext = context;
            mRoute = route;
        }

        public Builder(Context context, MqGuidanceResult route) {
            if (context == null || route == null) {
                throw new IllegalArgumentException("Null arguments are not valid for building RouteAdvisement");
            }
            mContext = context;
            mGuidanceRoute = route;
        }

        public RouteAdvisement build() {
            // A guidance result takes precedence; the platform route is used only when no guidance
            // result was supplied.
            if (mGuidanceRoute != null) {
                return new RouteAdvisement(mContext, mGuidanceRoute);
            } else {
                return new RouteAdvisement(mContext, mRoute);
            }
        }
    }
}
