package com.solviren.android.ace.ui.directions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressClassifier;
import com.solviren.android.ace.databinding.DirectionsRouteStopBinding;
import com.solviren.android.ace.dragndrop.DragNDropAdapter;
import com.solviren.android.ace.localstorage.SearchDbModelDisplayUtil;

import java.util.List;

/**
 * The stops of the directions form, one {@link RouteStopView} each: the stop's title, and a delete
 * control while the route controls are enabled. Clicks go to the {@link RouteStopView.RouteStopActionListener}.
 */
public class RouteStopOverviewAdapter extends DragNDropAdapter<Address> {

    private final RouteStopView.RouteStopActionListener mListener;
    private boolean mRouteControlsEnabled = true;

    public RouteStopOverviewAdapter(Context context, List<Address> locations, RouteStopView.RouteStopActionListener listener) {
        super(context, locations);
        mListener = listener;
    }

    public void setRouteControlsEnabled(boolean enabled) {
        mRouteControlsEnabled = enabled;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RouteStopView view = DirectionsRouteStopBinding.inflate(mInflater, parent, false).getRoot();
        final Context context = view.getContext();
        final TextView title = new TextView(context);
        title.setText(getTitle(getItem(position)));
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onTitleClick(position);
            }
        });
        view.addView(title, new RouteStopView.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (mRouteControlsEnabled) {
            final ImageButton delete = new ImageButton(context);
            delete.setImageResource(android.R.drawable.ic_menu_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onDeleteClick(position);
                }
            });
            view.addView(delete);
        }
        return view;
    }

    private static String getTitle(Address address) {
        if (address == null) {
            return "";
        }
        if (AddressClassifier.isPoi(address)) {
            return address.getData().getName();
        }
        if (AddressClassifier.isPlaceOrAddress(address)) {
            return SearchDbModelDisplayUtil.getPrimaryDisplayStringForPlaceAddress(address);
        }
        return address.getUserInput();
    }
}
