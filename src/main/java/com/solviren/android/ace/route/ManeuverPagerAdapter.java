/*
 * Builds and backs the pages of a ViewPager maneuver carousel, with one page per maneuver in the
 * given list. The constructor precomputes one primary text per maneuver, in list order, so that
 * instantiateItem can look up a page's text by its position. Each page also gets a turn symbol,
 * optional exit text, a distance line and back/forward arrows. The arrows report target indices
 * through ManeuverSelectedListener, and a long press first records a jump type that the next
 * logManeuverChangeEvent call publishes and clears. updateActiveManeuver stores which page shows
 * the remaining distance instead of the leg distance.
 */
package com.solviren.android.ace.route;

import static android.graphics.Typeface.BOLD;
import static com.solviren.android.ace.tracking.AceEventAction.MANEUVER_CAROUSEL_LONG_PRESS;
import static com.solviren.android.ace.tracking.AceEventAction.MANEUVER_CAROUSEL_SINGLE_PAGE_MOVE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.MANEUVER_DESCRIPTION;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.MANEUVER_INDEX;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.USER_INITIATED;
import static com.solviren.android.ace.tracking.EventPublicationService.publish;
import static com.solviren.android.common.util.StringUtils.isNotBlank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solviren.android.ace.R;
import com.solviren.android.common.tracking.EventData.BooleanValue;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.tracking.AceEventData.ManeuverCarouselJumpType;
import com.solviren.android.common.tracking.EventData.ParamValue;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.ui.button.AceSymbolButton;
import com.solviren.android.common.distance.DistanceData;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.common.model.Address;
import com.solviren.android.model.TurnType;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.common.util.RoadSymbolFactory;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.Maneuver;
import com.solviren.android.guidance.model.Guidance;
import com.solviren.android.guidance.model.Guidance.GExit;
import com.solviren.android.guidance.model.Guidance.GExit.ExitType;
import com.solviren.android.guidance.util.GExitUtil;
import com.solviren.android.guidance.util.ManeuverTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for the maneuver carousel, one page per maneuver.
 * The primary text of each page depends on the maneuver type:
 * - On a destination maneuver - the address of the next stop
 * - On an exit, or a ramp with exit information - the branch sign text followed by the toward sign text,
 * with the "onto" and "toward" words styled smaller than the rest
 * - Otherwise - the name of the road, or the pre-TTS instruction when there is no road name
 */
public class ManeuverPagerAdapter extends PagerAdapter {

    /**
     * Scale applied to the "onto" and "toward" words in exit texts, making them half the size of
     * the surrounding text.
     */
    private static final float SMALL_RELATIVE_SIZE = 0.5F;

    private final List<Maneuver> mManeuverList;
    private final Pattern mHighwayPattern;
    private final Context mContext;
    /**
     * Parallel to mManeuverList: entry i holds the primary text of maneuver i, and it is built
     * once in the constructor.
     */
    private final List<ManeuverText> mManeuverTexts;
    private final DistanceFormatter mDistanceFormatter;
    private ManeuverSelectedListener mSelectedListener;
    // null when the last page change did not come from a long click
    private ManeuverCarouselJumpType mLastLongClickJumpType;
    /**
     * Page that shows the remaining distance; it starts at the first page.
     */
    private int mActiveManeuverIndex;
    /**
     * Remaining distance to the active maneuver. A negative value, such as the initial -1, means
     * none has been supplied yet, and the active page then falls back to the maneuver's own
     * distance.
     */
    private double mDistanceUntilActiveManeuver;


    public ManeuverPagerAdapter(@NonNull Context context,
                                @NonNull DistanceFormatter distanceFormatter,
                                @NonNull List<Maneuver> maneuvers,
                                @NonNull List<Address> stops) {

        ParamUtil.validateParamsNotNull(context, distanceFormatter, maneuvers, stops);

        mDistanceFormatter = distanceFormatter;
        mManeuverList = maneuvers;
        mContext = context;
        mActiveManeuverIndex = 0;
        mDistanceUntilActiveManeuver = -1;
        // Matches names that start with exactly two letters and a hyphen, such as "CA-1", which
        // keep their casing. Other names, such as "I-80" with only one letter, are title-cased.
        mHighwayPattern = Pattern.compile("^\\p{Alpha}{2}\\-.*");
        // buildManeuverTexts reads mManeuverList, mContext and, through toRoadCase,
        // mHighwayPattern, so it must run after those fields are assigned.
        mManeuverTexts = buildManeuverTexts(stops);
        mLastLongClickJumpType = null;
    }

    /**
     * The result is the branch sign text, then the toward resource text followed by the towards
     * sign text. Either part is left out when no sign of that type exists, so a maneuver with
     * neither yields an empty string.
     */
    @NonNull
    private String assembleExitManeuverString(Maneuver maneuver) {
        StringBuilder exitManeuverSb = new StringBuilder();
        // If it has a sign text, show that
        Guidance.GExit signExit = GExitUtil.getFirstSign(Guidance.GExit.ExitType.BRANCH, maneuver.getGuidanceExits());
        if (signExit != null) {
            exitManeuverSb.append(signExit.getSignText());
        }
        // If it has a towards element, show that. It can exist regardless of the sign placement
        Guidance.GExit towardsExit = GExitUtil.getFirstSign(Guidance.GExit.ExitType.TOWARDS, maneuver.getGuidanceExits());
        if (towardsExit != null) {
            // The toward word is concatenated directly between the two sign texts, so any spacing
            // must come from the string resource itself.
            exitManeuverSb.append(mContext.getString(R.string.toward) + towardsExit.getSignText());
        }
        return exitManeuverSb.toString();
    }

    /**
     * Walks the maneuvers in order and adds exactly one entry per maneuver, which keeps the result
     * aligned by index with mManeuverList. Destination maneuvers take the next unused stop
     * address. Exits, and ramps with at least one guidance exit, take the styled exit string if it
     * is not blank. Everything else, including destinations once the stops run out and blank exit
     * strings, takes the road name or, failing that, the pre-TTS text.
     */
    private List<ManeuverText> buildManeuverTexts(List<Address> stops) {
        List<ManeuverText> maneuverTexts = new ArrayList<>(mManeuverList.size());
        // start with the second stop in the sequence
        int nextStopIndex = 1;
        for (Maneuver maneuver : mManeuverList) {
            // Example: with stops [A, B, C] and destination maneuvers at indices 4 and 9, index 4
            // gets B and index 9 gets C. A third destination maneuver finds no stop left and falls
            // through to the road name.
            if (maneuver.isDestinationManeuver() && nextStopIndex < stops.size()) {
                Address stop = stops.get(nextStopIndex);
                String addressText = AddressDisplayUtil.forResources(mContext.getResources())
                        .getPrimaryStringInfoOnlyFormat(stop);
                nextStopIndex++;
                maneuverTexts.add(new ManeuverText(addressText));
            } else if (ManeuverTypeUtil.isExit(maneuver.getType()) || (ManeuverTypeUtil.isRamp(maneuver.getType()) &&
                            maneuver.getGuidanceExits() != null &&
                            maneuver.getGuidanceExits().size() > 0)) {
                String exitManeuver = assembleExitManeuverString(maneuver);
                if (StringUtils.isNotBlank(exitManeuver)) {
                    // Change the size of "Onto" or "Toward" to be smaller
                    SpannableString spannableString = new SpannableString(exitManeuver);
                    setSmallRelativeSpan(exitManeuver, spannableString, R.string.onto);
                    setSmallRelativeSpan(exitManeuver, spannableString, R.string.toward);
                    maneuverTexts.add(new ManeuverText(spannableString, TextView.BufferType.SPANNABLE));
                    // Skips the road-name fallback below. A blank exit string instead drops out of
                    // this branch and reaches that fallback.
                    continue;
                }

            }

            if (StringUtils.isNotBlank(maneuver.getRoadName())) {
                maneuverTexts.add(new ManeuverText(toRoadCase(maneuver.getRoadName())));
            } else {
                maneuverTexts.add(new ManeuverText(maneuver.getPreTts()));
            }
        }
        return maneuverTexts;
    }

    /**
     * Publishes the long-press event with the recorded jump type, then clears it so the next page
     * change is logged as a single page move.
     */
    private void logLongClickEvent() {
        Map<AceEventParam, ParamValue> data = new HashMap<>();
        data.put(AceEventParam.MANEUVER_CAROUSEL_JUMP_TO_TYPE, mLastLongClickJumpType);
        publish(new AceTrackingEvent.Builder(MANEUVER_CAROUSEL_LONG_PRESS).data(data));

        mLastLongClickJumpType = null;
    }

    /**
     * Shrinks only the first occurrence of the resource text inside exitManeuver, so a second
     * "onto" or "toward" stays full size. Nothing happens when the text is absent, and the span is
     * set with flags of 0.
     */
    private void setSmallRelativeSpan(String exitManeuver, SpannableString spannableString, int stringResource) {
        String toSearch = mContext.getString(stringResource);
        if (exitManeuver.contains(toSearch)) {
            int indexOf = exitManeuver.indexOf(toSearch);
            String inspect = "Setting spannable for " + toSearch;
            spannableString.setSpan(new RelativeSizeSpan(SMALL_RELATIVE_SIZE), indexOf, indexOf + toSearch.length(), 0);
        }
    }

    /**
     * Pages are built fresh by instantiateItem, so the arrows start from the layout state. The
     * back arrow is hidden on the first page and the forward arrow on the last, and only visible
     * arrows get listeners; with a single maneuver, both are hidden. A tap moves one page. A long
     * press records the jump type before calling maneuverSelected, so that the resulting change
     * event is logged as a long press, and then jumps to the first or last page.
     */
    private void setupPagingArrows(View convertView, final int position) {
        Button back = (AceSymbolButton) convertView.findViewById(R.id.back_button);
        Button forward = (AceSymbolButton) convertView.findViewById(R.id.forward_button);
        if (position == 0) {
            back.setVisibility(View.INVISIBLE);
        } else {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedListener != null) {
                        mSelectedListener.maneuverSelected(position - 1);
                    }
                }
            });
            back.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a listener, the long click is not consumed and no jump type is
                    // recorded.
                    if (mSelectedListener != null) {
                        mLastLongClickJumpType = ManeuverCarouselJumpType.BEGINNING;
                        mSelectedListener.maneuverSelected(0);
                        return true;
                    }
                    return false;
                }
            });
        }

        // Add the listener for tracking and navigation
        if (position == mManeuverList.size() - 1) {
            forward.setVisibility(View.INVISIBLE);
        } else {
            forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSelectedListener != null) {
                        mSelectedListener.maneuverSelected(position + 1);
                    }
                }
            });
            forward.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mSelectedListener != null) {
                        mLastLongClickJumpType = ManeuverCarouselJumpType.END;
                        mSelectedListener.maneuverSelected(mManeuverList.size() - 1);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Returns highway-style names that match mHighwayPattern unchanged, and StringUtils.titleCase
     * of the name otherwise.
     */
    private String toRoadCase(String rawRoadName) {
        String actualName = rawRoadName;
        Matcher matcher = mHighwayPattern.matcher(rawRoadName);
        if (!matcher.matches()) {
            actualName = StringUtils.titleCase(rawRoadName);
        }
        return actualName;
    }

    /**
     * Remove the page from the maneuver carousel
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Number of maneuvers is same as number of pages
     */
    @Override
    public int getCount() {
        return mManeuverList == null ? 0 : mManeuverList.size();
    }

    /**
     * Only exits and ramps get exit text. It tries exit number signs, then branch signs, then
     * towards signs, and returns the first non-blank value; each lookup itself prefers a sign's
     * exit number over its sign text. Returns null for other maneuver types, or when all three
     * lookups are blank.
     */
    public String getExitText(Maneuver maneuver) {
        String exitText = null;
        if (ManeuverTypeUtil.isExit(maneuver.getType()) || ManeuverTypeUtil.isRamp(maneuver.getType())) {
            // Exit has a number
            exitText = getExitText(maneuver, Guidance.GExit.ExitType.NUMBER);
            if (StringUtils.isNotBlank(exitText)) {
                return exitText;
            }
            // Exit has sign text
            exitText = getExitText(maneuver, Guidance.GExit.ExitType.BRANCH);
            if (StringUtils.isNotBlank(exitText)) {
                return exitText;
            }
            // Ramp leading to exit, toward sign
            exitText = getExitText(maneuver, Guidance.GExit.ExitType.TOWARDS);
            if (StringUtils.isNotBlank(exitText)) {
                return exitText;
            }
        }
        return null;
    }

    /**
     * Returns the list passed to the constructor itself, whose order the precomputed page texts
     * follow by index.
     */
    public List<Maneuver> getManeuverList() {
        return mManeuverList;
    }

    /**
     * The lookup depends on the guidance turn type enum and TurnType declaring their constants in
     * the same order, since only the ordinal is passed across.
     */
    public String getManeuverSymbol(Maneuver maneuver) {
        // map the guidance turn type onto the common turn type by its ordinal
        TurnType transformed = TurnType.transformToTurnType(maneuver.getTurnType().ordinal());
        return mContext.getResources().getString(RoadSymbolFactory.getSymbolIdForTurnType(transformed));
    }

    /**
     * Destination maneuvers reuse the prebuilt page text as plain text, because asString drops any
     * spans. Other maneuvers prefer a non-blank branch sign text for exits and ramps, then the
     * road name cased by toRoadCase, then the pre-TTS text. Unlike the page text, the towards sign
     * is not used here.
     */
    public String getMiniNarrativeText(Maneuver maneuver) {
        if (maneuver.isDestinationManeuver()) {
            // Finds the maneuver's position with List.indexOf, which compares by equals, so the
            // maneuver must be an element of mManeuverList.
            return mManeuverTexts.get(mManeuverList.indexOf(maneuver)).asString();
        } else {
            if (ManeuverTypeUtil.isExit(maneuver.getType()) || ManeuverTypeUtil.isRamp(maneuver.getType())) {
                String exitText = getExitText(maneuver, Guidance.GExit.ExitType.BRANCH);
                if (StringUtils.isNotBlank(exitText)) {
                    return exitText;
                }
            }
            if (StringUtils.isNotBlank(maneuver.getRoadName())) {
                return toRoadCase(maneuver.getRoadName());
            }
            return maneuver.getPreTts();
        }
    }

    /**
     * Instantiate a page in the maneuver carousel.
     * The page shows the maneuver symbol, the exit text if there is one, the primary text of the
     * maneuver, and the distance: the remaining distance for the active maneuver, the leg distance
     * for all others.
     */
    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent, which the InflateParams suppression covers, and then added to
        // the pager explicitly. The returned view is also the key object checked in
        // isViewFromObject.
        View view = layoutInflater.inflate(R.layout.maneuver_item, null);
        container.addView(view, 0);
        TextView maneuverIcon = (TextView) view.findViewById(R.id.maneuver_symbol);
        TextView maneuverText = (TextView) view.findViewById(R.id.primary_text);
        TextView exitText = (TextView) view.findViewById(R.id.exit_text);
        TextView legText = (TextView) view.findViewById(R.id.continue_text);

        Maneuver maneuver = mManeuverList.get(position);
        // The exit text view is shown only when this text is non-blank, and is removed from the
        // layout with GONE otherwise.
        String exitNumberText = getExitText(maneuver);
        if (StringUtils.isNotBlank(exitNumberText)) {
            exitText.setText(exitNumberText);
            exitText.setVisibility(View.VISIBLE);
        } else {
            exitText.setVisibility(View.GONE);
        }

        maneuverIcon.setText(getManeuverSymbol(maneuver));
        setupPagingArrows(view, position);
        // Uses the precomputed text, so exit texts keep their spannable buffer type.
        mManeuverTexts.get(position).addToTextView(maneuverText);

        // Example: after updateActiveManeuver(2, 0.4), page 2 shows the remaining-distance prefix
        // with 0.4 formatted in bold, while page 3 shows its own leg distance. Before any update,
        // page 0 shows maneuver 0's full distance, because the stored value is still -1.
        if (position == mActiveManeuverIndex) {
            // Display distance remaining
            double distanceMiles = mDistanceUntilActiveManeuver < 0 ? maneuver.getDistance() : mDistanceUntilActiveManeuver;
            DistanceData distanceData = mDistanceFormatter.getDistanceDisplayData(distanceMiles);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String distancePrefix = mContext.getResources().getString(R.string.remaining_distance_title);
            ssb.append(new SpannableString(distancePrefix)).append(" ");
            SpannableString spannableDistance = new SpannableString(distanceData.getDistanceString());
            spannableDistance.setSpan(new StyleSpan(BOLD), 0, spannableDistance.length(), 0);
            ssb.append(spannableDistance).append(" ").append(distanceData.getUnitString());
            // The active page swaps the leg line for the until line. Other pages leave until_text
            // in whatever state the layout defines.
            legText.setVisibility(View.GONE);
            TextView untilText = (TextView) view.findViewById(R.id.until_text);
            untilText.setVisibility(View.VISIBLE);
            untilText.setText(ssb, TextView.BufferType.SPANNABLE);
        } else {
            // Display distance of the maneuver's leg
            DistanceData distanceData = mDistanceFormatter.getDistanceDisplayData(maneuver.getDistance());
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String distancePrefix = mContext.getResources().getString(R.string.leg_distance_title);
            ssb.append(new SpannableString(distancePrefix)).append(" ");
            SpannableString spannableDistance = new SpannableString(distanceData.getDistanceString());
            spannableDistance.setSpan(new StyleSpan(BOLD), 0, spannableDistance.length(), 0);
            ssb.append(spannableDistance).append(" ").append(distanceData.getUnitString());
            legText.setText(ssb, TextView.BufferType.SPANNABLE);
        }

        return view;
    }

    /**
     * Called when the carousel page changes. If the change came from a long-press jump, it
     * publishes that event instead. Otherwise it publishes a single page move with the one-based
     * maneuver index and the pre-TTS text, or the display text when the pre-TTS text is blank. For
     * example, moving to position 4 reports index 5.
     */
    void logManeuverChangeEvent(boolean userInitiated, int position, Maneuver maneuver) {
        if (mLastLongClickJumpType != null) {
            logLongClickEvent();
        } else {
            publish(new AceTrackingEvent.Builder(MANEUVER_CAROUSEL_SINGLE_PAGE_MOVE)
                    .data(USER_INITIATED, BooleanValue.from(userInitiated))
                    .data(MANEUVER_INDEX, CustomValue.fromInt(position + 1) ) // position is zero-indexed
                    .data(MANEUVER_DESCRIPTION, CustomValue.fromString(
                            isNotBlank(maneuver.getPreTts()) ? maneuver.getPreTts() : maneuver.getDisplayText())));
        }
    }

    public void setManeuverSelectedListener(ManeuverSelectedListener listener) {
        mSelectedListener = listener;
    }

    /**
     * Only stores the values. Pages already built keep their old distance line until they are
     * re-created, for example after notifyDataSetChanged, which re-creates every page because
     * getItemPosition returns POSITION_NONE.
     */
    public void updateActiveManeuver(int activeManeuverIndex, double distanceUntilActiveManeuver) {
        mActiveManeuverIndex = activeManeuverIndex;
        mDistanceUntilActiveManeuver = distanceUntilActiveManeuver;
    }


    /**
     * Looks only at the first guidance exit of the given type and prefers its exit number over its
     * sign text. Returns null when there is no such exit, or when it has neither.
     */
    public String getExitText(Maneuver maneuver, ExitType exitType) {
        String exitText = null;
        GExit exit = GExitUtil.getFirstSign(exitType, maneuver.getGuidanceExits());
        if (exit != null) {
            if (exit.hasExitNumber()) {
                exitText = exit.getExitNumber();
            } else if (exit.hasSignText()) {
                exitText = exit.getSignText();
            }
        }
        return exitText;
    }

    @Override
    public int getItemPosition(Object object) {
        // This will cause the pager to always invoke destroyItem before instantiating a new one.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is the page view itself, as returned by instantiateItem and
        // removed in destroyItem.
        return view == o;
    }

    /**
     * Pairs a page's primary text with the TextView buffer type it must be set with: NORMAL for
     * plain strings, and SPANNABLE for exit texts that carry size spans.
     */
    private class ManeuverText {
        private final CharSequence mText;
        private final TextView.BufferType mBufferType;

        public ManeuverText(CharSequence text) {
            this(text, TextView.BufferType.NORMAL);
        }

        public ManeuverText(CharSequence text, TextView.BufferType bufferType) {
            mText = text;
            mBufferType = bufferType;
        }

        public void addToTextView(TextView textView) {
            textView.setText(mText, mBufferType);
        }

        public String asString() {
            return mText.toString();
        }
    }
}
