/*
 * Builds the list footer. It inflates its layout, binds the agency text and feedback form, and
 * turns a set of agencies into one line of clickable attribution links. While attached it listens
 * for theme changes so link colours follow the active theme. It applies the current theme at once
 * on attach and unregisters on detach.
 */
package com.solviren.android.ace.ui.route;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.model.TripLegAgency;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.FeedbackFormView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * A list footer view showing the transit agency attribution and a feedback form.
 */
public class ComparisonViewFooterView extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {
    FeedbackFormView mFeedbackFormView;
    protected TextView mAgencyTextView;

    /**
     * Used when the footer is built in code: it spans the full width and wraps its height. The
     * other constructors leave layout params to the parent.
     */
    public ComparisonViewFooterView(Context context) {
        this(context, null);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ComparisonViewFooterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context);
    }

    public ComparisonViewFooterView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_comparison_view_footer, this, true);
        ButterKnife.bind(this);
    }

    public TextView getAgencyTextView(){
        return mAgencyTextView;
    }

    public void setFeedbackFormCallback(FeedbackFormView.Callbacks callback) {
        mFeedbackFormView.setCallbacks(callback);
    }

    /**
     * Each agency becomes a link built from the format string with its referral URL and name. The
     * HashSet drops exact duplicates, so two legs from the same agency give one link, but the
     * joined order is not fixed.
     */
    public void setAgencyTextViewContent(Set<TripLegAgency> agencies) {
        Set<String> agencyLinks = new HashSet<>();
        for (TripLegAgency agency : agencies) {
            String link = String.format(getContext().getString(R.string.comparison_view_footer_agency_link), agency.getReferralUrl(), agency.getName());
            agencyLinks.add(link);
        }
        //Only show the agency attribution if we got results.
        if(!agencyLinks.isEmpty()) {
            // The joined links and the current calendar year fill the title format, and the result
            // is parsed as HTML. LinkMovementMethod makes the links respond to taps.
            getAgencyTextView().setText(Html.fromHtml(String.format(getResources().getString(R.string.transit_agencies_title), TextUtils.join(", ", agencyLinks), Calendar.getInstance().get(Calendar.YEAR))));
            getAgencyTextView().setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            getAgencyTextView().setVisibility(GONE);
        }
    }

    @Override
    public void applyTheme() {
        // Link text takes the light readable primary colour of the active theme.
        int themeColor = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.LIGHT_READABLE_PRIMARY_THEME_COLOR);
        getAgencyTextView().setLinkTextColor(themeColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }
}
