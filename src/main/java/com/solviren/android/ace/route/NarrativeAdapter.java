package com.solviren.android.ace.route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.common.util.DeprecationUtil;

import java.util.List;

/**
 * Custom List Adapter for the narrative panel
 * Adapter job is to show the correct layout in each row of the list given the type of information in that row
 *
 */
public abstract class NarrativeAdapter<T> extends ArrayAdapter<T> {

    /**
     * Inflater from the constructor context, reused for every row.
     */
    private final LayoutInflater mInflater;

    /**
     * Index of the current narrative item, which is highlighted
     */
    private int mCurrentManeuverIndex = 0;

    public NarrativeAdapter(Context context) {
        super(context, R.layout.narrative_list_row);
        mInflater = LayoutInflater.from(context);
    }

    public void addData(List<T> items) {
        for (T item : items) {
            add(item);
        }
    }

    @NonNull
    protected DistanceFormatter getDistanceFormatter() {
        return ((App) getContext().getApplicationContext()).getDistanceFormatter();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NarrativeViewHolder viewHolder;
        // Read on every call, so recycled rows take the colors of the current mode as well.
        boolean nightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();

        if (convertView == null) {
            // If we weren't given a view, inflate one
            convertView = mInflater.inflate(R.layout.narrative_list_row, parent, false);

            // Construct the view holder with the new layout elements
            viewHolder = new NarrativeViewHolder();
            viewHolder.roadShieldContainer = (LinearLayout) convertView.findViewById(R.id.roadShieldContainer);
            viewHolder.text = (TextView) convertView.findViewById(R.id.narrativeListText);
            viewHolder.hintText = (TextView) convertView.findViewById(R.id.narrativeListHintText);
            viewHolder.distance = (TextView) convertView.findViewById(R.id.narrativeDistanceText);
            convertView.setTag(viewHolder);
        } else {
            // View is provided, but we still need its layout elements
            viewHolder = (NarrativeViewHolder) convertView.getTag();
        }
        viewHolder.text.setTextColor(convertView.getResources().getColor( nightModeEnabled ? android.R.color.white : android.R.color.black ));
        viewHolder.hintText.setTextColor(convertView.getResources().getColor( nightModeEnabled ? R.color.light_grey : R.color.detail_text_grey ));
        viewHolder.distance.setTextColor(convertView.getResources().getColor( nightModeEnabled ? R.color.light_grey : R.color.detail_text_grey ));

        // Populate fields with extracted properties
        populate(position, getItem(position), viewHolder);

        // Customize the background for the item
        if (position == mCurrentManeuverIndex) {
            // Current maneuver
            DeprecationUtil.setBackground(convertView, DeprecationUtil.getDrawable(convertView.getContext(),
                    nightModeEnabled ? R.drawable.mq_read_sideline : R.drawable.green_sideline));

        } else if (position < mCurrentManeuverIndex) {
            // Already executed
            DeprecationUtil.setBackground(convertView, DeprecationUtil.getDrawable(convertView.getContext(),
                    nightModeEnabled ? R.drawable.med_grey_bg_light_ripple : R.drawable.light_grey_bg_dark_ripple));

        } else {
            // Future execution
            DeprecationUtil.setBackground(convertView, DeprecationUtil.getDrawable(convertView.getContext(),
                    nightModeEnabled ? R.drawable.black_background_light_ripple : R.drawable.white_background_dark_ripple));
        }
        return convertView;
    }

    /**
     * Replaces all items; addData only appends.
     */
    public void setData(List<T> items) {
        clear();
        addData(items);
    }

    /**
     * @return true if and only if the current maneuver index has changed
     */
    public boolean updateCurrentManeuver(int currentManeuverIndex) {
        boolean indexHasChanged = mCurrentManeuverIndex != currentManeuverIndex;
        mCurrentManeuverIndex = currentManeuverIndex;
        return indexHasChanged;
    }

    /**
     * Called for every row, including recycled ones, so it must set every field it uses.
     */
    protected abstract void populate(int position, T item, NarrativeViewHolder viewHolder);

    static class NarrativeViewHolder {
        TextView text;
        TextView hintText;
        TextView distance;
        LinearLayout roadShieldContainer;
    }

}
