/*
 * Shows one click-to-call ad as styled text in an inflated layout. Background and text color
 * follow the night-mode flag on attach and on each theme change. showAd stores the ad but builds
 * the text only once the view has a width; a later width change rebuilds it, because width decides
 * between a one-line and a two-line layout. Each text color is either an explicit int or, when
 * that int holds -1, a theme color looked up from the active theme. Clicks on the view pass the
 * current ad to every registered callback.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ads.click2call.ClickToCallAd;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

/**
 * A class which wraps responsibility for displaying advertisementData to the user.  It supports display in
 * night or day mode, and will adjust if necessary.
 */
public class ClickToCallAdView extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {

    //region Constants
    private static final int MIN_PIXELS_FOR_ONE_LINE_MODE = 1500;
    /**
     * Scale applied to the category text only when it sits on its own second line.
     */
    private static final float SECOND_LINE_FONT_SIZE_PROPORTION = 0.9f;
    //endregion

    //region Fields
    private int mDayModeBackground;
    private int mNightModeBackground;
    /**
     * Each text color is held as a pair: an int other than -1 wins, otherwise the AceColor is
     * resolved against the active theme. Both setters of a mode leave only one of the pair in
     * effect.
     */
    private int mDayModeTextColor;
    private AceColor mDayModeTextThemeColor;
    private int mNightModeTextColor;
    private AceColor mNightModeTextThemeColor;
    protected AceTextView mAdTitle;
    /**
     * Non-null while an ad is shown; clicks report it and width changes redraw it.
     */
    private ClickToCallAd mAdDisplayed;
    /**
     * Copy-on-write lets a callback register or unregister during notifyCallbacks without
     * disturbing the loop. Duplicates are kept, so a callback added twice is notified twice.
     */
    private Collection<AdViewCallbacks> mCallbacks = new CopyOnWriteArrayList<>();
    //endregion

    //region Constructors
    public ClickToCallAdView(final Context context) {
        this(context, null);
    }

    public ClickToCallAdView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickToCallAdView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Values are read by index into this styleable: 0 and 1 are the backgrounds, 2 the height,
        // 3 and 4 the day and night text colors.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ClickToCallAdView,
                    0, 0);

        // obtain typed array values
        mDayModeBackground = typedArray.getResourceId(0, R.drawable.ad_day_mode_border);
        mNightModeBackground = typedArray.getResourceId(1, R.drawable.ad_night_mode_border);
        mDayModeTextColor = typedArray.getColor(3,  DeprecationUtil.getColor(getResources(), R.color.night));
        mDayModeTextThemeColor = null;
        // -1 means no night color attribute was given, which switches night mode to the theme's
        // readable color for dark backgrounds.
        mNightModeTextColor = typedArray.getColor(4, -1);
        mNightModeTextThemeColor = mNightModeTextColor == -1 ? AceColor.DARK_BACKGROUND_READABLE_COLOR : null;
        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.ad_default_height);
        int viewHeight = typedArray.getDimensionPixelSize(2, defaultHeight);
        // Recycled only after every value is read, since the array cannot be used afterwards.
        typedArray.recycle();

        // inflate layout
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_click_to_call_ad, this, true);

        // Must come after inflation, because binding looks up the title view in the inflated
        // layout, and before the next lines, which dereference mAdTitle.
        ButterKnife.bind(this);

        // override layout height with ad height
        final ViewGroup.LayoutParams layoutParams = mAdTitle.getLayoutParams();
        // The styled height goes to the title view, not to this layout.
        layoutParams.height = viewHeight;
        mAdTitle.setLayoutParams(layoutParams);

        // attach listeners
        setOnClickListener(view -> notifyCallbacks());
    }
    //endregion

    //region Public Methods
    @Override
    public void applyTheme() {
        // Both choices read the night-mode flag at call time, so a later call after a mode switch
        // updates background and text together.
        findViewById(R.id.ad_enclosing_layout).setBackground(DeprecationUtil.getDrawable(getContext(),
                NightModeKeeper.INSTANCE.isNightModeEnabled() ? mNightModeBackground : mDayModeBackground));
        mAdTitle.setTextColor(NightModeKeeper.INSTANCE.isNightModeEnabled() ?
                getNightModeTitleColor() : getDayModeTitleColor());
    }

    /**
     * Removes the currently displayed ad.  Until show is called again, nothing will be displayed.
     */
    public void clearAd() {
        mAdDisplayed = null;
        // Hides the view but leaves the old text in place; the next showAd replaces it.
        setVisibility(View.GONE);
    }

    /**
     * @return whether an ad is currently shown.
     */
    public boolean isAdShown() {
        return null != mAdDisplayed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        // Applied on attach, so the view matches a mode that changed while it was detached and
        // unregistered.
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height-only changes are ignored, since only width affects the text layout. For example,
        // a first layout from width 0 to 1080 builds the text that showAd skipped.
        if (w != oldw) {
            // re-layout the displayed ad for the new width
            if (null != mAdDisplayed) {
                showAd(mAdDisplayed);
            }
        }
    }

    public void registerCallbacks(final AdViewCallbacks callbacks) {
        ParamUtil.validateParamsNotNull(callbacks);
        mCallbacks.add(callbacks);
    }

    /**
     * Sets the ad color to be used in day mode.
     */
    public void setDayModeTextColor(int color) {
        // -1 is reserved to mean use the theme color, so it is rejected as an explicit color.
        ParamUtil.validateParamTrue("must specify color int", color != -1);
        mDayModeTextColor = color;
        mDayModeTextThemeColor = null;
        applyTheme();
    }

    /**
     * Sets the ad color to be used in night mode.
     */
    public void setNightModeTextColor(int color) {
        ParamUtil.validateParamTrue("must specify color int", color != -1);
        mNightModeTextColor = color;
        mNightModeTextThemeColor = null;
        applyTheme();
    }

    /**
     * Displays the specified ad.
     *
     * @param ad advertisementData to be displayed.
     */
    public void showAd(final ClickToCallAd ad) {
        ParamUtil.validateParamsNotNull(ad);
        mAdDisplayed = ad;
        // Before the first layout the width is 0 and no line style can be chosen; onSizeChanged
        // builds the text once the width is known.
        if (getWidth() != 0) {
            updateDisplayForAd(mAdDisplayed);
        }
        setVisibility(VISIBLE);
    }

    public void unRegisterCallbacks(final AdViewCallbacks callbacks) {
        ParamUtil.validateParamsNotNull(callbacks);
        mCallbacks.remove(callbacks);
    }
    //endregion

    //region Private Methods
    private int getDayModeTitleColor(){
        // Both unset means no color exists; the exception propagates out of applyTheme.
        if(mDayModeTextColor == -1 && null == mDayModeTextThemeColor){
            throw new IllegalStateException("no valid color set");
        }

        return mDayModeTextColor == -1 ? ThemeKeeper.INSTANCE.getActiveTheme().getColor(mDayModeTextThemeColor) : mDayModeTextColor;
    }

    private int getNightModeTitleColor(){
        if(mNightModeTextColor == -1 && null == mNightModeTextThemeColor){
            throw new IllegalStateException("no valid color set");
        }

        return mNightModeTextColor == -1 ? ThemeKeeper.INSTANCE.getActiveTheme().getColor(mNightModeTextThemeColor) : mNightModeTextColor;
    }

    private void notifyCallbacks() {
        if (mAdDisplayed != null) {
            for (AdViewCallbacks callbacks : mCallbacks) {
                callbacks.onAdClicked(mAdDisplayed);
            }
        } else {
            // No callback runs without an ad; the click is logged as an error condition instead.
            ErrorConditionLogger.logException(new ErrorLoggingException("tried to notify callbacks but no ad displayed"));
        }
    }

    //endregion

    //region Inner Classes
    public void setDayModeTextColor(AceColor color) {
        ParamUtil.validateParamNotNull(color);
        // Setting the int to -1 hands control to the theme color, undoing the int setter.
        mDayModeTextColor = -1;
        mDayModeTextThemeColor = color;
        applyTheme();
    }

    public void setNightModeTextColor(AceColor color) {
        ParamUtil.validateParamNotNull(color);
        mNightModeTextColor = -1;
        mNightModeTextThemeColor = color;
        applyTheme();
    }

    private enum AdDisplayStyle {
        SAME_LINE,
        TWO_LINE
    }

    private void updateDisplayForAd(final ClickToCallAd ad) {
        // A 1080 px wide view gives TWO_LINE and a 1600 px one gives SAME_LINE; exactly 1500
        // counts as SAME_LINE.
        final AdDisplayStyle displayMode = (getWidth() >= MIN_PIXELS_FOR_ONE_LINE_MODE ?
                AdDisplayStyle.SAME_LINE : AdDisplayStyle.TWO_LINE);

        // no category means that we only have one line display
        if (!StringUtils.isNotEmpty(ad.getCategory())) {
            mAdTitle.setText(ad.getTitle());
        } else {
            // build the text fresh each time rather than appending to the current text
            final SpannableStringBuilder spannableCategory = new SpannableStringBuilder();
            // Offsets are recorded around each append so the spans cover exactly the title and the
            // category; titleStart is 0 because the builder starts empty.
            int titleStart = spannableCategory.length();
            spannableCategory.append(ad.getTitle());
            int titleEnd = spannableCategory.length();
            if(AdDisplayStyle.SAME_LINE.equals(displayMode)) {
                // The same-line form is title, space, bullet string resource, space, category.
                spannableCategory.append(" ").append(getResources().getString(R.string.bullet)).append(" ");
            } else {
                spannableCategory.append("\n");
            }
            int descriptionStart = spannableCategory.length();
            // Capitalizes the first letter of each whitespace-separated word, so "plumbing
            // services" becomes "Plumbing Services".
            spannableCategory.append(WordUtils.capitalize(ad.getCategory()));
            int descriptionEnd = spannableCategory.length();
            // Bold title, then regular category; exclusive bounds keep the spans from growing over
            // text inserted at their edges.
            spannableCategory.setSpan(new AceTypefaceSpan("", FontProvider.get().getFont(
                    FontProvider.FontType.BOLD)), titleStart, titleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableCategory.setSpan(new AceTypefaceSpan("", FontProvider.get().getFont(
                    FontProvider.FontType.REGULAR)), descriptionStart, descriptionEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // adjust size of second line text if necessary
            if(AdDisplayStyle.TWO_LINE.equals(displayMode)){
                spannableCategory.setSpan(new RelativeSizeSpan(SECOND_LINE_FONT_SIZE_PROPORTION),
                        descriptionStart, descriptionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mAdTitle.setText(spannableCategory);
        }
    }

    public interface AdViewCallbacks {
        void onAdClicked(ClickToCallAd adClicked);
    }
    //endregion

}
