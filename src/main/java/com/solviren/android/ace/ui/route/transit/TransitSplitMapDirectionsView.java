/*
 * Split map-and-directions view for transit routes: it passes fixed layout constants to the
 * superclass and supplies a TransitRouteView as the directions content.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import android.view.View;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.route.SplitMapDirectionsView;

import org.apache.commons.lang3.math.Fraction;

public class TransitSplitMapDirectionsView extends SplitMapDirectionsView {
    public TransitSplitMapDirectionsView(Context context, TransitRoutePresenter presenter, Callbacks callbacks, String eta, String distance, String time) {
        super(context, presenter, callbacks, eta, distance, time, true, R.dimen.sliding_layer_offset, R.dimen.landscape_split_left_side_width, Fraction.ONE_THIRD);
    }

    @Override
    public View getContentView() {
        // A new, empty list is built on each call; its segments, summary and units are not set
        // here.
        final TransitRouteView routeView = new TransitRouteView(getContext());

        return routeView;

    }
}
