/*
 * Turns the query parameters of a web-style URI into a background search, a directions request, or
 * both. The cat and addressInput parameters form the search terms. The 1ai and 2ai parameters give
 * the origin and destination, while aoh, aot, aos and f fill a RouteOptions used only when both
 * endpoints are present.
 */
package com.solviren.android.ace.intent;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.address.Address;
import com.solviren.android.model.RouteOptions;
import com.solviren.android.model.RouteType;

import java.util.ArrayList;
import java.util.List;

public class MobileWebIntentHandler implements IntentHandler {

    private static final String LOG_TAG = "mq.ace.intent.mobwebintenthandler";

    public boolean handleIntent(IMapView activity, Intent intent) {


        boolean handled = true;

        Uri data = intent.getData();
        Log.d(LOG_TAG, "Intent: " + data.toString() + ", " + data.getScheme());
        Log.d(LOG_TAG, "Intent data scheme specific: " + data.getSchemeSpecificPart());


        data.getSchemeSpecificPart();
        // Both terms are joined with a single space when present; for example cat=coffee and
        // addressInput=Denver search "coffee Denver".
        StringBuilder terms = new StringBuilder();
        String cat = data.getQueryParameter("cat");
        if (cat != null) {
            terms.append(cat);
        }

        String addrInput = data.getQueryParameter("addressInput");
        if (addrInput != null) {
            if (terms.length() > 0) {
              terms.append(" ");
            }
            terms.append(addrInput);
        }

        if (terms.length() > 0) {
            activity.searchInBackground(terms.toString());
        }

        String from = data.getQueryParameter("1ai");
        String to = data.getQueryParameter("2ai");

        RouteOptions options = new RouteOptions();

        String avoidhw = data.getQueryParameter("aoh");
        // Only the exact value "1" turns an avoidance on; any other value, such as "true", is
        // ignored.
        if ((avoidhw != null) && "1".equals(avoidhw)) {
            // set to avoid highways
            options.addAvoid(RouteOptions.Avoid.HIGHWAYS);
            handled = true;
        }

        String avoidToll = data.getQueryParameter("aot");
        if ((avoidToll != null) && "1".equals(avoidToll)) {
            // set to avoid tolls
            options.addAvoid(RouteOptions.Avoid.TOLL_ROAD);
            handled = true;
        }

        String avoidSeason = data.getQueryParameter("aos");
        if ((avoidSeason != null) && "1".equals(avoidSeason)) {
            options.addAvoid(RouteOptions.Avoid.SEASONAL_CLOSURE);
            handled = true;
        }

        String routeType = data.getQueryParameter("f");
        if (routeType != null) {
            // "s" selects SHORTEST and "w" selects PEDESTRIAN, while any other value of f leaves
            // options.type as RouteOptions set it.
            if ("s".equals(routeType)) {
                options.type = RouteType.SHORTEST;
            } else if ("w".equals(routeType)) {
                options.type = RouteType.PEDESTRIAN;
            }
            handled = true;
        }


        // A route needs both endpoints, and each becomes an Address holding only the raw user
        // input, in origin-then-destination order. A URI with search terms and both endpoints
        // triggers both the search and the directions request.
        if ((from != null) && (to != null)) {
            List<Address> locations = new ArrayList<Address>();
            Address a1 = new Address();
            a1.userInput = from;
            Address a2 = new Address();
            a2.userInput = to;
            locations.add(a1);
            locations.add(a2);

            ((IMapView)activity).getRouteManager().submitDirectionsRequest(locations, options, false);
            handled = true;
        }

        return handled;
    }
}
