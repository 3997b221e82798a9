/*
 * Builds the ViewPager pages for a route, one per maneuver, each showing exit number, turn symbol,
 * instruction text and a distance line. The active maneuver's page shows the distance remaining to
 * it, and other pages show the distance continuing after that maneuver unless it ends its leg.
 * Arrow clicks report target indexes to a ManeuverSelectedListener, and long presses jump to the
 * first or last page and record the jump type, which logManeuverChangeEvent consumes to publish a
 * long-press event instead of a single-move event. Because getItemPosition returns POSITION_NONE,
 * each notifyDataSetChanged rebuilds every page.
 */
package com.solviren.android.ace.navigation.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.navigation.ManeuverDisplayUtil;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.button.AceSymbolButton;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.distance.DistanceData;
import com.solviren.android.navigation.distance.DistanceFormatter;
import com.solviren.android.navigationui.RoadSymbolFactory;

import com.solviren.android.common.util.StringUtils;

import java.util.List;

/**
 * Provides access to the pages in the maneuver view pager along with additional functionality.
 */
public class ManeuverPagerAdapter extends PagerAdapter {

    /**
     * Replaced wholesale by changeManeuverList; the constructor rejects null, but getCount still
     * treats null as zero pages.
     */
    private List<? extends Maneuver> mManeuverList;
    private final Context mContext;
    private final DistanceFormatter mDistanceFormatter;
    private int mActiveManeuverIndex;
    /**
     * A negative value means no live distance has been given yet, so the active page falls back to
     * the maneuver's own distance.
     */
    private double mDistanceUntilActiveManeuverRequestUnits;
    private ManeuverSelectedListener mSelectedListener;
    /**
     * Non-null only between a long press and the next logManeuverChangeEvent, which uses it to log
     * a long-press event and then clears it.
     */
    private AceEventData.ManeuverCarouselJumpType mLastLongClickJumpType;

    public ManeuverPagerAdapter(Context context, List<? extends Maneuver> maneuverList) {
        ParamUtil.validateParamsNotNull(context, maneuverList);

        mManeuverList = maneuverList;
        mContext = context;

        // Fetched once, so every page rendered by this adapter uses the same formatter.
        mDistanceFormatter = App.app.getDistanceFormatterForRouteInNavigation();

        mActiveManeuverIndex = 0;
        mDistanceUntilActiveManeuverRequestUnits = -1.0;
        mLastLongClickJumpType = null;
    }


    /**
     * Set up the click listeners on the paging arrows displayed on the highlighted route step item.
     *
     * @param page
     * @param pos
     */
    private void setupPagingArrows(View page, final int pos) {

        AceSymbolButton backButton = (AceSymbolButton) page.findViewById(R.id.back_button);
        AceSymbolButton forwardButton = (AceSymbolButton) page.findViewById(R.id.forward_button);


        // The first page gets no back arrow and the last no forward arrow; with five maneuvers,
        // page 4 hides forward, and a single-item list hides both.
        if (pos == 0) {
            backButton.setVisibility(View.INVISIBLE);
        }
        else {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedListener != null) {
                        // The adapter does not move the pager itself; the listener decides what
                        // selecting an index does.
                        mSelectedListener.maneuverSelected(pos - 1);
                    }
                }
            });
            backButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mSelectedListener != null) {
                        // Recorded before notifying the listener so that a logManeuverChangeEvent
                        // reached from this selection logs it as a long press.
                        mLastLongClickJumpType = AceEventData.ManeuverCarouselJumpType.BEGINNING;
                        mSelectedListener.maneuverSelected(0);
                        return true;
                    }
                    // Returning false when no listener is set leaves the long press unconsumed.
                    return false;
                }
            });
        }

        if (pos == mManeuverList.size() - 1) {
            forwardButton.setVisibility(View.INVISIBLE);
        }
        else {
            forwardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedListener != null) {
                        mSelectedListener.maneuverSelected(pos + 1);
                    }
                }
            });
            forwardButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mSelectedListener != null) {
                        mLastLongClickJumpType = AceEventData.ManeuverCarouselJumpType.END;
                        mSelectedListener.maneuverSelected(mManeuverList.size() - 1);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void logLongClickEvent() {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.MANEUVER_CAROUSEL_LONG_PRESS)
                .data(AceEventData.AceEventParam.MANEUVER_CAROUSEL_JUMP_TO_TYPE, mLastLongClickJumpType));
        // Cleared so that later changes are logged as single-page moves again.
        mLastLongClickJumpType = null;
    }


    /**
     * Use this method to swap out the maneuvers whenever the route changes. Will notify the
     * ViewPager of the dataset change as well.
     *
     * @param newManeuverList
     */
    public void changeManeuverList(List<? extends Maneuver> newManeuverList) {
        ParamUtil.validateParamNotNull(newManeuverList);
        mManeuverList = newManeuverList;
        // All pages are recreated, since getItemPosition reports every existing page as gone.
        notifyDataSetChanged();
    }

    /**
     * The object passed in is the root view returned by instantiateItem, so removing it detaches
     * that page.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return mManeuverList == null ? 0 : mManeuverList.size();
    }

    @Override
    @SuppressLint("InflateParams")
    public Object instantiateItem(ViewGroup container, int position) {

        final LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent and then added to the container; the root view also serves as
        // the page key that isViewFromObject matches by identity.
        final View rootView = inflater.inflate(R.layout.maneuver_item, null);
        container.addView(rootView, 0);

        final Maneuver man = mManeuverList.get(position);

        // exit number maneuver
        final TextView exitNumberView = (TextView) rootView.findViewById(R.id.exit_text);

        final String exitNumber = man.getExitNumber();
        // A null exit number hides the label with GONE so it takes no space.
        if (exitNumber != null) {
            exitNumberView.setText(exitNumber);
            exitNumberView.setVisibility(View.VISIBLE);
        }
        else {
            exitNumberView.setVisibility(View.GONE);
        }

        // turn icon
        final TextView maneuverSymbol = (TextView) rootView.findViewById(R.id.maneuver_symbol);
        int symbolId = RoadSymbolFactory.getSymbolIdForTurnType(man.getTurnType());
        maneuverSymbol.setText(mContext.getResources().getString(symbolId));

        // maneuver instructions
        final TextView maneuverText = (TextView) rootView.findViewById(R.id.primary_text);
        // Only the first element of the returned pair is used as the instruction text.
        final CharSequence instructions = ManeuverDisplayUtil.getManeuverDisplayString(container.getContext(), man).first;
        maneuverText.setText(instructions, TextView.BufferType.NORMAL);

        setupPagingArrows(rootView, position);

        TextView untilText = (TextView) rootView.findViewById(R.id.until_text);
        TextView continueText = (TextView) rootView.findViewById(R.id.continue_text);

        // Only one page, the one at mActiveManeuverIndex, gets the remaining-distance line; all
        // others take the continue branch.
        if (position == mActiveManeuverIndex) {

            DistanceFormatter formatter = mDistanceFormatter;
            // With the stored distance at -1.0, the maneuver's own distance to the next maneuver
            // is shown; after updateActiveManeuver(2, 350.0), page 2 shows 350.0 formatted.
            double distanceUntilManeuver = mDistanceUntilActiveManeuverRequestUnits < 0 ?
                    man.getDistanceAfterToNextManeuverRequestUnits() :
                    mDistanceUntilActiveManeuverRequestUnits;
            DistanceData d = formatter.getDistanceDisplayData(distanceUntilManeuver);

            SpannableStringBuilder sb = new SpannableStringBuilder();

            // "Distance:"
            sb.append(new SpannableString(mContext.getResources().getString(R.string.remaining_distance_title))).append(" ");

            //distance amount (bolded)
            SpannableString s = new SpannableString(d.getDistanceString());
            // Only the numeric amount is bold; the title and the unit string around it stay in
            // normal weight.
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
            sb.append(s);

            // distance units
            sb.append(" ").append(d.getUnitString());

            untilText.setText(sb, TextView.BufferType.SPANNABLE);

            untilText.setVisibility(View.VISIBLE);
            continueText.setVisibility(View.GONE);
        }
        else {

            // A maneuver that is last in its leg has no following stretch to report, so its
            // continue line is hidden.
            if (!man.getPlacementInLeg().isLast()) {

                DistanceData d = mDistanceFormatter.getDistanceDisplayData(man.getDistanceAfterToNextManeuverRequestUnits());

                SpannableStringBuilder sb = new SpannableStringBuilder();

                // "continue"
                sb.append(new SpannableString(mContext.getResources().getString(R.string.leg_distance_title))).append(" ");

                // amount
                SpannableString string = new SpannableString(d.getDistanceString());
                string.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), 0);
                sb.append(string);
                // units
                sb.append(" ").append(d.getUnitString());

                continueText.setText(sb, TextView.BufferType.SPANNABLE);

                continueText.setVisibility(View.VISIBLE);
            }
            else {
                continueText.setVisibility(View.GONE);
            }

            // Non-active pages never show the remaining-distance line, whatever the continue line
            // does.
            untilText.setVisibility(View.GONE);
        }

        return rootView;
    }


    /**
     * Logs an analytics event reflecting the maneuver change.
     *
     * @param userInitiated
     * @param newIndex
     * @param maneuver
     */
    void logManeuverChangeEvent(boolean userInitiated, int newIndex, Maneuver maneuver) {

        // if a long click was what led us here, log a long click event with all information known
        // in this class, otherwise log a movement event
        if (mLastLongClickJumpType != null) {
            // Only one event is published per change: a long-press event replaces the single-page
            // move event.
            logLongClickEvent();
        }
        else {

            // Log maneuver move event
            EventPublicationService.publish(
                    new TrackingEvent.Builder(AceEventAction.MANEUVER_CAROUSEL_SINGLE_PAGE_MOVE)
                            .data(AceEventData.AceEventParam.USER_INITIATED, EventData.BooleanValue.from(userInitiated))
                            .data(AceEventData.AceEventParam.MANEUVER_INDEX, EventData.CustomValue.fromInt(newIndex))
                            .data(AceEventData.AceEventParam.MANEUVER_DESCRIPTION,
                                    EventData.CustomValue.fromString(StringUtils.normalize(maneuver.getTextInstruction())))
            );
        }
    }

    /**
     * Update the ManeuverPagerAdapter with the new active maneuver.  Will call notifyDataSetChanged
     * if necessary.
     *
     * @param index
     * @param distanceForManeuver
     */
    public void updateActiveManeuver(int index, double distanceForManeuver) {


        // Uses exact double comparison; calling again with the same index and distance skips the
        // rebuild, while 120.0 changing to 118.5 at the same index rebuilds all pages.
        if (index != mActiveManeuverIndex || distanceForManeuver != mDistanceUntilActiveManeuverRequestUnits) {
            mActiveManeuverIndex = index;
            mDistanceUntilActiveManeuverRequestUnits = distanceForManeuver;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemPosition(Object object) {
        // Forces the pager to discard and re-instantiate every page on a data-set change, which is
        // how new active index and distance reach the views.
        return POSITION_NONE;
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their own root view, matching what instantiateItem returns.
        return arg0 == arg1;
    }

    /**
     * May be null, in which case arrow clicks do nothing and long presses are left unconsumed.
     */
    public void setManeuverSelectedListener(ManeuverSelectedListener selectedListener) {

        mSelectedListener = selectedListener;
    }


}
