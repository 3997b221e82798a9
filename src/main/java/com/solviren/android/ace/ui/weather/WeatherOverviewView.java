/*
 * Layout attributes read once in the constructor fix three things: which of two icon views is
 * used, whether night colors are followed, and whether a border is drawn. updateWeather turns a
 * CurrentWeather into a symbol string through getIcon, using NightUtil to choose moon or sun
 * variants for the conditions' location, and updateUi writes the symbol and the temperature.
 * clearUi puts placeholders back. While the view is attached, theme changes come in through
 * ThemeChangePublicationService, and applyTheme recolors the text and swaps the border drawable.
 */
package com.solviren.android.ace.ui.weather;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.databinding.ViewWeatherOverviewBinding;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.nightmode.NightUtil;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.weather.R;
import com.solviren.android.weather.model.CurrentWeather;
import com.solviren.android.weather.model.WeatherCondition;

/**
 * A view that provides a compact summary of the current weather conditions using an icon and the
 * current temperature.
 */
@SuppressWarnings("checkstyle:magicnumber")
public class WeatherOverviewView extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Amount subtracted from the status icon's top margin on the first attach when ApiUtil.has13()
     * is true.
     */
    private static final int WEATHER_ICON_ANDROID_13_INSET_DP = 10;

    /**
     * Maps the integer of the icon_alignment attribute to a placement. getAlignmentForIndex falls
     * back to CENTER for any value it cannot match, so 1 gives LEFT while 0 or 7 give CENTER.
     */
    private enum IconAlignment {
        CENTER(0), LEFT(1);

        private int mIndex;

        IconAlignment(int index) {
            mIndex = index;
        }

        public static IconAlignment getAlignmentForIndex(int index) {
            for (IconAlignment alignment : IconAlignment.values()) {
                if (alignment.mIndex == index) {
                    return alignment;
                }
            }
            return CENTER;
        }
    }

    /**
     * Refers to one of two icon TextViews in the layout, chosen by alignment in the constructor,
     * and every icon update and recolor goes through this reference.
     */
    protected TextView mStatusIconView;

    protected TextView mCurrentTemperatureView;

    protected TextView mDegreeSymbol;

    /**
     * Taken from the showBorder attribute, default true; when it is false, applyTheme leaves the
     * background alone.
     */
    private boolean mShowBorder;

    /**
     * Taken from the showNightMode attribute, default false; when it is false, applyTheme uses day
     * colors whatever NightModeKeeper reports.
     */
    private boolean mUseNightMode;

    /**
     * Set once the icon margin has been shifted and never cleared, so it stays true for the rest
     * of the view's life.
     */
    private boolean mIconInsetApplied;

    public WeatherOverviewView(Context context) {
        this(context, null);
    }

    public WeatherOverviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout attached to this view, then reads the styled attributes. Alignment
     * defaults to index 0 (CENTER), night mode defaults to off and the border defaults to on.
     */
    public WeatherOverviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewWeatherOverviewBinding binding = ViewWeatherOverviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mCurrentTemperatureView = binding.currentTemperature;
        mDegreeSymbol = binding.degreeSymbol;

        TypedArray array = context.obtainStyledAttributes(attrs, com.solviren.android.ace.R.styleable.WeatherOverviewView);
        IconAlignment alignment = IconAlignment.getAlignmentForIndex(array.getInt(
                com.solviren.android.ace.R.styleable.WeatherOverviewView_icon_alignment, 0));
        mUseNightMode = array.getBoolean(com.solviren.android.ace.R.styleable.WeatherOverviewView_showNightMode, false);
        mShowBorder = array.getBoolean(com.solviren.android.ace.R.styleable.WeatherOverviewView_showBorder, true);

        // LEFT uses the front icon view and anything else uses the middle one. Only the chosen
        // view is made visible here, so the other keeps whatever visibility the layout gives it.
        if (alignment == IconAlignment.LEFT) {
            mStatusIconView = binding.statusIconFront;
        } else {
            mStatusIconView = binding.statusIconMiddle;
        }
        mStatusIconView.setVisibility(VISIBLE);

        // Recycled only after the last attribute read, since a TypedArray must not be read once
        // recycled.
        array.recycle();
    }

    /**
     * Returns the symbol string for a condition. Conditions with sun and moon variants choose by
     * isForNightTime: CLEAR gives sym_clear_moon at night and sym_clear_sun by day, while the
     * other conditions ignore the flag. NOT_AVAILABLE and any value not listed give
     * sym_not_available. The condition must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    private String getIcon(WeatherCondition condition, boolean isForNightTime) {
        Context context = getContext();

        switch (condition) {
            case TORNADO:
                return context.getString(R.string.sym_tornado);
            case TROPICAL_STORM:
                return context.getString(R.string.sym_tropical_storm);
            case HURRICANE:
                return context.getString(R.string.sym_hurricane);
            case STRONG_THUNDERSTORM:
                return context.getString(R.string.sym_strong_thunderstorm);
            case THUNDERSTORM:
                return context.getString(R.string.sym_thunderstorm);
            case RAIN_AND_SNOW:
                return context.getString(R.string.sym_rain_and_snow);
            case RAIN_AND_SLEET:
                return context.getString(R.string.sym_rain_and_sleet);
            case WINTRY_MIX:
                return context.getString(R.string.sym_wintry_mix);
            case FREEZING_DRIZZLE:
                return context.getString(R.string.sym_freezing_drizzle);
            case DRIZZLE:
                return context.getString(R.string.sym_drizzle);
            case FREEZING_RAIN:
                return context.getString(R.string.sym_freezing_rain);
            case SHOWERS:
                return context.getString(isForNightTime ?
                        R.string.sym_showers_and_moon : R.string.sym_showers_and_sun);
            case RAIN:
                return context.getString(R.string.sym_rain);
            case FLURRIES:
                return context.getString(R.string.sym_flurries);
            case SNOW_SHOWERS:
                return context.getString(R.string.sym_snow_showers);
            case BLOWING_SNOW:
                return context.getString(R.string.sym_blowing_snow);
            case SNOW:
                return context.getString(R.string.sym_snow);
            case HAIL:
                return context.getString(R.string.sym_hail);
            case SLEET:
                return context.getString(R.string.sym_sleet);
            case DUST:
                return context.getString(R.string.sym_dust);
            case FOG:
                return context.getString(R.string.sym_fog);
            case HAZE:
                return context.getString(isForNightTime ?
                        R.string.sym_haze_and_moon : R.string.sym_haze_and_sun);
            case SMOKE:
                return context.getString(R.string.sym_smoke);
            case BREEZY:
                return context.getString(R.string.sym_breezy);
            case WINDY:
                return context.getString(R.string.sym_windy);
            case FRIGID:
                return context.getString(R.string.sym_frigid);
            case CLOUDY:
                return context.getString(R.string.sym_cloudy);
            case MOSTLY_CLOUDY:
                return context.getString(isForNightTime ?
                        R.string.sym_mostly_cloudy_moon : R.string.sym_mostly_cloudy_sun);
            case PARTLY_CLOUDY:
                return context.getString(isForNightTime ?
                        R.string.sym_partly_cloudy_moon : R.string.sym_partly_cloudy_sun);
            case CLEAR:
                return context.getString(isForNightTime ?
                        R.string.sym_clear_moon : R.string.sym_clear_sun);
            case MOSTLY_CLEAR:
                return context.getString(isForNightTime ?
                        R.string.sym_mostly_clear_moon : R.string.sym_mostly_clear_sun);
            case RAIN_AND_HAIL:
                return context.getString(R.string.sym_rain_and_hail);
            case HOT:
                return context.getString(isForNightTime ?
                        R.string.sym_hot_moon : R.string.sym_hot_sun);
            case ISOLATED_THUNDERSTORM:
                return context.getString(R.string.sym_isolated_thunderstorm);
            case SCATTERED_THUNDERSTORM:
                return context.getString(isForNightTime ?
                        R.string.sym_scattered_storms_and_moon :
                        R.string.sym_scattered_storms_and_sun);
            case SCATTERED_SHOWERS:
                return context.getString(isForNightTime ?
                        R.string.sym_scattered_showers_and_moon :
                        R.string.sym_scattered_showers_and_sun);
            case HEAVY_RAIN:
                return context.getString(R.string.sym_heavy_rain);
            case SCATTERED_SNOW_SHOWERS:
                return context.getString(isForNightTime ?
                        R.string.sym_scattered_snow_showers_and_moon :
                        R.string.sym_scattered_snow_showers_and_sun);
            case HEAVY_SNOW:
                return context.getString(R.string.sym_heavy_snow);
            case BLIZZARD:
                return context.getString(R.string.sym_blizzard);
            case NOT_AVAILABLE:
            default:
                return context.getString(R.string.sym_not_available);
        }
    }

    @Override
    public void applyTheme() {
        // Night colors apply only when this view was set to follow night mode and NightModeKeeper
        // also reports it enabled.
        boolean nightMode;
        if (mUseNightMode) {
            nightMode = NightModeKeeper.INSTANCE.isNightModeEnabled();
        } else {
            nightMode = false;
        }

        // The border drawable is swapped only when borders are on; otherwise the current
        // background stays.
        if (mShowBorder) {
            setBackgroundDrawable(getResources().getDrawable(nightMode ? com.solviren.android.ace.R.drawable.finger_right_night :
                    com.solviren.android.ace.R.drawable.finger_right));
        }

        // The icon is grey in both modes. Only the temperature and the degree symbol change, to
        // black at night and to charcoal by day.
        mStatusIconView.setTextColor(getResources().getColor(com.solviren.android.ace.R.color.grey));
        mCurrentTemperatureView.setTextColor(getResources().getColor(nightMode ?
                android.R.color.black : com.solviren.android.ace.R.color.charcoal));
        mDegreeSymbol.setTextColor(getResources().getColor(nightMode ? android.R.color.black :
                com.solviren.android.ace.R.color.charcoal));
    }

    /**
     * Puts placeholders in the icon and temperature views; the degree symbol keeps its text.
     */
    public void clearUi() {
        mStatusIconView.setText(getContext().getString(R.string.sym_not_available));
        mCurrentTemperatureView.setText("- -");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        // Applying the theme on every attach keeps the colors current after mode changes that
        // happened while the view was detached.
        applyTheme();
        // Applied only on the first attach, so a reattach does not move the icon again.
        if (ApiUtil.has13() && !mIconInsetApplied) {
            // moves the status icon up by the inset
            UiUtil.addToTopMargin(mStatusIconView, -WEATHER_ICON_ANDROID_13_INSET_DP);
            mIconInsetApplied = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the superclass call stops theme notices once the view leaves the
        // window.
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The temperature is shown as a bare integer, so -3 becomes "-3"; the degree mark is a
     * separate view and is not touched here.
     */
    protected void updateUi(String currentStatusIcon, int currentTemperature) {
        mStatusIconView.setText(currentStatusIcon);
        mCurrentTemperatureView.setText(Integer.toString(currentTemperature));
    }

    /**
     * A null weather is ignored and the last shown values stay. Whether the icon uses its night
     * variant comes from NightUtil for the weather's location, not from the app's night mode,
     * which only affects colors in applyTheme.
     */
    public void updateWeather(CurrentWeather weather) {
        if (weather != null) {
            int currentTemperature = weather.getTemperature();
            WeatherCondition condition = weather.getCondition();
            boolean forNightTime = NightUtil.get().isNight(weather.getLocationForConditions());
            String currentStatusIcon = getIcon(condition, forNightTime);
            updateUi(currentStatusIcon, currentTemperature);
        }
    }
}
