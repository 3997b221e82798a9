/*
 * Shows a route's destination as primary and secondary text, with edit and cancel controls whose
 * clicks go to a listener that defaults to one doing nothing. setText stores both strings and then
 * renders them. If the layout has a secondary text view, each string goes into its own view.
 * Otherwise both go into one spanned string, with the secondary part recolored and shrunk.
 * applyTheme sets colors from the night-mode flag; it runs on attach and whenever the theme
 * service calls it while the view is attached. The copy constructor builds a new view with the
 * same listener and text.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewRouteDestinationBinding;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.button.AceSymbolButton;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.util.DeprecationUtil;

import org.apache.commons.lang3.StringUtils;

public class RouteDestinationView extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {

    private AceSymbolButton mCancelRouteButton;
    private AceTextView mEditButton;
    /**
     * Never null, because the setter replaces null with an empty listener, so the click lambdas
     * can call it without checks.
     */
    private RouteOverviewDestinationControllerListener mRouteOverviewDestinationControllerListener = new EmptyRouteOverviewDestinationControllerListener();
    /**
     * The raw strings are kept so the copy constructor can copy them and setText can render them
     * either way.
     */
    private String mPrimaryText;
    private String mSecondaryText;
    private AceTextView mPrimaryTextView;
    private AceTextView mSecondaryTextView;
    private AceTextView mPOIMarkerTextView;
    private RelativeLayout mViewLayout;

    public RouteDestinationView(Context context) {
        super(context);
        // attachToParent is true, so the inflated layout becomes this view's child.
        ViewRouteDestinationBinding binding = ViewRouteDestinationBinding.inflate(LayoutInflater.from(context), this, true);
        mPrimaryTextView = binding.routeDestPrimaryText;
        mSecondaryTextView = binding.routeDestSecondaryText;
        mEditButton = binding.editRouteBtn;
        mCancelRouteButton = binding.cancelRouteBtn;
        mPOIMarkerTextView = binding.routeDestPoiMarker;
        mViewLayout = binding.viewRouteDestinationLayout;
        // Each lambda reads the listener field at click time, so a later
        // setRouteOverviewDestinationControllerListener takes effect without rewiring the buttons.
        mEditButton.setOnClickListener(clickedView -> mRouteOverviewDestinationControllerListener.onEditRouteClick());
        mCancelRouteButton.setOnClickListener(clickedView -> mRouteOverviewDestinationControllerListener.onCancelRouteClick());
    }

    public RouteDestinationView(RouteDestinationView view) {
        this(view.getContext());
        setRouteOverviewDestinationControllerListener(view.getRouteOverviewDestinationControllerListener());
        // Reads the other view's private text fields directly. Colors are not copied; they are
        // applied when the new view is attached.
        setText(view.mPrimaryText, view.mSecondaryText);
    }

    @Override
    public void applyTheme() {
        // The edit and cancel buttons share one color. The primary text and POI marker share
        // another. The background and primary text swap the same two colors between night and day.
        boolean nightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();
        int textColor = getResources().getColor(nightModeEnabled ? R.color.readable_on_light_background : R.color.mq_green);
        mEditButton.setTextColor(textColor);
        mCancelRouteButton.setTextColor(textColor);
        int primaryTextColor = DeprecationUtil.getColor(getResources(),
                nightModeEnabled ? R.color.vail : R.color.night);
        mPrimaryTextView.setTextColor(primaryTextColor);
        TextView textView = mSecondaryTextView;
        // The secondary view may be missing from the layout, as in the one-view path of setText,
        // so it is colored only when present.
        if (textView != null) {
            textView.setTextColor(DeprecationUtil.getColor(getResources(),
                    nightModeEnabled ? R.color.storm_trooper : R.color.detail_text_grey));
        }
        mPOIMarkerTextView.setTextColor(primaryTextColor);
        mViewLayout.setBackgroundColor(DeprecationUtil.getColor(getResources(),
                    nightModeEnabled ? R.color.night : R.color.vail));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the theme right after registering, so the colors match the current mode even if
        // it changed while the view was detached.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeChangePublicationService.unregister(this);
    }

    private RouteOverviewDestinationControllerListener getRouteOverviewDestinationControllerListener() {
        return mRouteOverviewDestinationControllerListener;
    }

    public void setRouteOverviewDestinationControllerListener(RouteOverviewDestinationControllerListener listener) {
        mRouteOverviewDestinationControllerListener = listener == null ? new EmptyRouteOverviewDestinationControllerListener() : listener;
    }


    /**
     * A fixed grey that does not follow night mode; it is used only for the secondary part in the
     * one-view rendering.
     */
    private int getSecondaryColor() {
        return DeprecationUtil.getColor(getResources(),R.color.detail_text_grey);
    }

    /**
     * The ratio of the two text sizes scales the secondary span relative to the primary view's
     * size; for example, 12px over 16px gives 0.75.
     */
    private float getSecondaryScaleFactor() {
        float primarySize = getResources().getDimension(R.dimen.destination_view_primary_text_size);
        float secondarySize = getResources().getDimension(R.dimen.destination_view_secondary_text_size);
        return secondarySize / primarySize;
    }

    private void setTextForOneView() {
        // defaultString turns null into "", so two null strings render as just the two separator
        // spaces.
        SpannableStringBuilder charSequence = new SpannableStringBuilder()
                .append(StringUtils.defaultString(mPrimaryText))
                .append("  ")
                .append(StringUtils.defaultString(mSecondaryText));
        // The span skips the primary text and the two-space separator. With primary "Home" (4
        // chars) and secondary "Main St" (7 chars), the span runs from 6 to 13.
        int spanStart = StringUtils.length(mPrimaryText) + 2;
        int spanEnd = spanStart + StringUtils.length(mSecondaryText);
        charSequence.setSpan(new ForegroundColorSpan(getSecondaryColor()), spanStart, spanEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        charSequence.setSpan(new RelativeSizeSpan(getSecondaryScaleFactor()), spanStart,
                spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mPrimaryTextView.setText(charSequence);
    }

    private void setTextForTwoViews() {
        // The condition below keeps the secondary view hidden when the secondary text is blank as
        // well as when it equals the primary text.
        mPrimaryTextView.setText(mPrimaryText);
        // Secondary text is shown only when it is not blank and it differs from the primary text.
        if (StringUtils.isNotBlank(mSecondaryText) && ! mSecondaryText.equals(mPrimaryText)) {
            mSecondaryTextView.setText(mSecondaryText);
            mSecondaryTextView.setVisibility(VISIBLE);
        } else {
            // if primary and secondary text are equal, hide secondary text so the same text isn't shown twice
            mSecondaryTextView.setVisibility(GONE);
        }
    }

    /**
     * The rendering path depends only on whether the inflated layout bound a secondary text view.
     * The edit button's label, font and size are set again on every call.
     */
    public void setText(String primaryText, String secondaryText) {
        mPrimaryText = primaryText;
        mSecondaryText = secondaryText;
        if (mSecondaryTextView != null) {
            setTextForTwoViews();
        } else {
            setTextForOneView();
        }
        mEditButton.setText(R.string.nav_edit);
        mEditButton.setTypeface(FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD));
        mEditButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.destination_view_tertiary_text_size));
    }

    public interface RouteOverviewDestinationControllerListener {
        void onCancelRouteClick();
        void onEditRouteClick();
    }

    /**
     * Default listener, so clicks never need a null check.
     */
    private class EmptyRouteOverviewDestinationControllerListener
            implements RouteOverviewDestinationControllerListener {

        @Override
        public void onCancelRouteClick() {
            // Intentional no op.
        }

        @Override
        public void onEditRouteClick() {
            // Intentional no op.
        }
    }
}
