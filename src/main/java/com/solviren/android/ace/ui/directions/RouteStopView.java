package com.solviren.android.ace.ui.directions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One stop of the route in the directions form (layout directions_route_stop). The form hears
 * through a {@link RouteStopActionListener} which stop's title or delete control was clicked.
 */
public class RouteStopView extends LinearLayout {

    public interface RouteStopActionListener {
        void onDeleteClick(int position);

        void onTitleClick(int position);
    }

    public RouteStopView(Context context) {
        super(context);
    }

    public RouteStopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
