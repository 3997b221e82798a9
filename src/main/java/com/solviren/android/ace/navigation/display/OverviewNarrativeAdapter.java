/*
 * Binds a list of Maneuver objects to ListView rows, one row per maneuver, showing the
 * instruction, the distance to the next maneuver, any notes and an icon. getView inflates a row
 * only when no recycled view is given, caches its child views in a NarrativeViewHolder stored as
 * the view's tag, and then populate overwrites every per-maneuver field. The current-maneuver
 * index decides each row's background: one style for rows before it, one for the row at it and one
 * for rows after it, each with a night-mode variant. updateCurrentManeuver does not notify the
 * list, so the caller must call notifyDataSetChanged for rows to redraw.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.distance.AceDistanceFormatterFactory;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.distance.DistanceFormatter;
import com.solviren.android.navigationui.RoadSymbolFactory;

import com.solviren.android.common.util.StringUtils;

import java.util.List;

public class OverviewNarrativeAdapter extends ArrayAdapter<Maneuver> {

    /**
     * Compared with each row position in getView to choose its background, and starts at 0 so the
     * first row is current until updated. There is no bounds check, so an index past the last row
     * draws every row as already passed.
     */
    private int mCurrentManeuverIndex = 0;
    private final LayoutInflater mInflater;

    public OverviewNarrativeAdapter(Context context) {
        super(context, R.layout.overview_narrative_list_row);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The check is on the meter distance, but the displayed value is the distance in the request's
     * units, formatted by a formatter chosen from the maneuver's units. A zero-length step
     * therefore shows an empty distance.
     */
    private void displayDistanceAfter(Maneuver maneuver, NarrativeViewHolder holder) {
        if (maneuver.getDistanceAfterToNextManeuverMeters() > 0) {
            DistanceFormatter formatter = AceDistanceFormatterFactory.getDistanceFormatter(getContext(), maneuver.getUnits());
            holder.distance.setText(formatter.getDistanceDisplayString(maneuver.getDistanceAfterToNextManeuverRequestUnits()));
        } else {
            // clear text left over from a recycled row
            holder.distance.setText("");
        }
    }

    private void displayHintText(Maneuver maneuver, NarrativeViewHolder holder) {
        // Notes are joined with the platform line separator, so each note gets its own line: notes
        // "A" and "B" become "A", a line break, then "B". An empty note list gives an empty
        // string, which hides the view below.
        String hint = StringUtils.join(maneuver.getManeuverNotes(), System.getProperty("line.separator"));
        holder.hintText.setText(hint);
        holder.hintText.setVisibility(hint.isEmpty() ? View.GONE : View.VISIBLE); //hide the hint text if there are no hints
    }

    /**
     * The checks run in priority order. A first maneuver gets the origin symbol even if it is an
     * exit, and an exit without a number falls through to the turn-type symbol.
     */
    private void displayIcon(Maneuver maneuver, NarrativeViewHolder holder) {
        View iconView;
        if (maneuver.getPlacementInLeg().isFirst()){
            iconView = RoadShieldFactory.createOriginRoadShield(getContext());
        } else if (maneuver.getPlacementInLeg().isLast()) {
            iconView = RoadShieldFactory.createDestinationRoadShield(getContext());
        } else if (maneuver.isExit() && (maneuver.getExitNumber() != null)) {
            iconView = new RoadShieldWidget.Builder(getContext(), getContext().getResources().getDisplayMetrics().density, RoadShieldWidget.SignType.Exit_Sign).text(maneuver.getExitNumber()).build();
        } else {
            // Display the symbol for the maneuver's turn type.
            iconView = new SimpleRoadSymbol(getContext(), RoadSymbolFactory.getSymbolIdForTurnType(maneuver.getTurnType()));
        }

        // The container belongs to a possibly recycled row, so the old icon must be removed first
        // or icons would pile up in one row.
        holder.roadShieldContainer.removeAllViews();
        holder.roadShieldContainer.addView(iconView);
    }

    private void displayInstruction(Maneuver maneuver, NarrativeViewHolder holder) {
        holder.text.setText(maneuver.getTextInstruction());
    }

    /**
     * Sets text, distance, hint and icon on every call, so a recycled row shows nothing from the
     * maneuver it displayed before.
     */
    private void populate(Maneuver maneuver, NarrativeViewHolder holder) {
        displayInstruction(maneuver, holder);
        displayDistanceAfter(maneuver, holder);
        displayHintText(maneuver, holder);
        displayIcon(maneuver, holder);
    }

    /**
     * Appends in list order through ArrayAdapter.add, so row positions match the list's indices.
     */
    public void addData(List<? extends Maneuver> data) {
        for (Maneuver maneuver : data) {
            add(maneuver);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Night mode is read on every call. However, the text colors below are only set when a row
        // is inflated, so a recycled row keeps the colors from when it was created, while the
        // background is recomputed each time.
        boolean isNightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();

        NarrativeViewHolder holder;
        if (v == null) {
            v = mInflater.inflate(R.layout.overview_narrative_list_row, parent, false);

            holder = new NarrativeViewHolder();
            holder.roadShieldContainer = (LinearLayout) v.findViewById(R.id.roadShieldContainer);
            holder.text = (TextView) v.findViewById(R.id.narrativeListText);
            holder.text.setTextColor(v.getResources().getColor(isNightModeEnabled ? android.R.color.white : android.R.color.black));
            holder.hintText = (TextView) v.findViewById(R.id.narrativeListHintText);
            holder.hintText.setTextColor(v.getResources().getColor(isNightModeEnabled ? com.solviren.android.common.R.color.light_grey : R.color.detail_text_grey));
            holder.distance = (TextView) v.findViewById(R.id.narrativeDistanceText);
            holder.distance.setTextColor(v.getResources().getColor(isNightModeEnabled ? com.solviren.android.common.R.color.light_grey : R.color.detail_text_grey));
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            v.setTag(holder);
        } else {
            holder = (NarrativeViewHolder) v.getTag();
        }

        populate(getItem(position), holder);
        // format slightly differently if this row is current step
        if (position == mCurrentManeuverIndex) {
            v.setBackground(DeprecationUtil.getDrawable(v.getContext(), isNightModeEnabled ? R.drawable.mq_read_sideline : R.drawable.green_sideline));
        } else if (position < mCurrentManeuverIndex) {
            v.setBackground(DeprecationUtil.getDrawable(v.getContext(), isNightModeEnabled ? R.drawable.med_grey_bg_light_ripple : R.drawable.light_grey_bg_dark_ripple));
        } else {
            // Rows after the current index are upcoming maneuvers and get the plain background.
            v.setBackground(DeprecationUtil.getDrawable(v.getContext(), isNightModeEnabled ? R.drawable.black_background_light_ripple : R.drawable.white_background_dark_ripple));
        }
        return v;
    }

    /**
     * Clears the list before appending, so the new maneuvers replace the old ones instead of being
     * added after them.
     */
    public void setData(List<? extends Maneuver> maneuvers) {
        this.clear();
        addData(maneuvers);
    }

    /**
     * Updates currentManeuver.
     *
     * @param maneuverIndex
     * @return true if the currentManeuver was changed, false otherwise.
     */
    public boolean updateCurrentManeuver(int maneuverIndex) {

        // The index is stored even when unchanged. For example, with the current index at 3, a
        // call with 3 returns false and a call with 4 returns true, and the caller uses that
        // result to decide whether to redraw.
        boolean changed = (mCurrentManeuverIndex != maneuverIndex);
        mCurrentManeuverIndex = maneuverIndex;
        return changed;
    }

    /**
     * Holds a row's child views so getView finds them once per inflated row rather than on every
     * bind.
     */
    static class NarrativeViewHolder {
        TextView text;
        TextView distance;
        TextView hintText;
        LinearLayout roadShieldContainer;
    }
}
