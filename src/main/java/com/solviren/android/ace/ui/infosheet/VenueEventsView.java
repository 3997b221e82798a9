/*
 * Lists up to seven upcoming events of a venue in a ListView, with each row drawn by a
 * VenueEventView. It owns a VenueEventsPresenter and registers itself with it only while attached
 * to a window, so presenter responses reach it only then. setModel builds the adapter and gives
 * the list a fixed height that fits its rows.
 */
package com.solviren.android.ace.ui.infosheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.VenueEvent;
import com.solviren.android.ace.address.VenueEvents;
import com.solviren.android.ace.databinding.ViewVenueEventsBinding;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This view is responsible for displaying information about a venue's upcoming events.
 */
public class VenueEventsView extends LinearLayout {

    protected ListView mVenueEvents;
    private final VenueEventsPresenter mPresenter = new VenueEventsPresenter();
    private static final int STARTING_EVENTS_DISPLAY_COUNT = 7;

    public VenueEventsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueEventsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewVenueEventsBinding binding = ViewVenueEventsBinding.inflate(LayoutInflater.from(context), this, true);
        mVenueEvents = binding.eventList;
    }

    public VenueEventsPresenter getPresenter() {
        return mPresenter;

    }

    public void setModel(final VenueEvents venueEvents) {
        ParamUtil.validateParamNotNull(venueEvents);
        // The number of rows is capped: 12 events give 7 rows, and 3 events give 3. The sublist is
        // copied so that the adapter holds its own list.
        int length = Math.min(venueEvents.getEvents().size(), STARTING_EVENTS_DISPLAY_COUNT);
        List<VenueEvent> events = new ArrayList<>(venueEvents.getEvents().subList(0, length));

        mVenueEvents.setAdapter(
                new ArrayAdapter<VenueEvent>(getContext(), R.layout.view_venue_event, events) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (null == convertView) {
                            // Because getView is overridden, the layout id passed to the adapter
                            // is never inflated here. A row is built directly when there is none
                            // to reuse.
                            convertView = new VenueEventView(getContext(), null);
                        }
                        // position indexes the full event list. Since the rows are a prefix of it,
                        // this returns the same event as the adapter's own copy.
                        VenueEvent venueEvent = venueEvents.getEvents().get(position);
                        ((VenueEventView) convertView).setModel(venueEvent);
                        return convertView;
                    }
                });

        // The height is set to length rows, each counted as the row height plus a top and a bottom
        // margin. With 3 events it is 3 × height + 6 × margin, and with no events it is 0.
        mVenueEvents.getLayoutParams().height = (getResources().getDimensionPixelSize(R.dimen.venue_event_height) * length) +
                getResources().getDimensionPixelSize(R.dimen.venue_event_top_bottom_margin) * length * 2;

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching clears the presenter's view, so responses that arrive later are not applied to
        // this view.
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }
}
