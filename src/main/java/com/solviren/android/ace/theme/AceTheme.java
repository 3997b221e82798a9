package com.solviren.android.ace.theme;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.solviren.android.ace.util.OnDemandDrawable;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Immutable view of a theme; construction goes through Builder and fails fast when required parts
 * are missing.
 */
public class AceTheme {

    /**
     * A builder class for creating instance of theme
     */
    public static class Builder {
        private OnDemandDrawable mBackground;

        private List<GoToOption> mGoToAddresses;
        private OnDemandDrawable mLargeLogo;
        private PositionIconList mPositionIconList;
        private OnDemandDrawable mProgressBarIcon;
        private OnDemandDrawable mSmallLogo;
        private Map<AceColor, String> mThemeColors;
        private String mThemeTitle;
        private final String mThemeId;

        /**
         * Constructs a new instance of builder with theme id
         * 
         * @param themeId the id of the builder to set the theme to
         */
        public Builder(String themeId) {
            mThemeId = themeId;
            initDefaultParameters();
        }

        /**
         * Adds a go to option to the theme.
         * 
         * @param goToAddress The address that the option will route to.
         * @return The instance of the builder
         */
        /**
         * @param color the color's value, "#RRGGBB" or "#AARRGGBB"
         */
        public Builder addThemeColor(AceColor aceColor, String color) {
            mThemeColors.put(aceColor, color);
            return this;
        }

        public Builder addGoTo(GoToOption goToAddress) {
            mGoToAddresses.add(goToAddress);
            return this;
        }

        /**
         * Generates a new instance of the AceTheme
         * 
         * @return the instance of ace theme
         */
        public AceTheme build() {
            return new AceTheme(this);
        }

        /**
         * Sets the theme's background
         * 
         * @param background an on demand drawable that loads the theme background
         * @return the instance of the builder
         */
        public Builder setBackground(OnDemandDrawable background) {
            mBackground = background;
            return this;
        }

        /**
         * Sets the theme's large logo
         * 
         * @param largeLogo an on demand drawable that loads the theme large logo
         * @return the instance of the builder
         */
        public Builder setLargeLogo(OnDemandDrawable largeLogo) {
            mLargeLogo = largeLogo;
            return this;
        }

        /**
         * Sets the theme's position icons
         * 
         * @param positionIcons the list of the theme's position icons
         * @return the instance of the builder
         */
        public Builder setPositionIcons(PositionIconList positionIcons) {
            mPositionIconList = positionIcons;
            return this;
        }

        /**
         * Sets the theme's progress bar icon
         * 
         * @param progressBarIcon theme's progress bar icon
         * @return the instance of the builder
         */
        public Builder setProgressBarIcon(OnDemandDrawable progressBarIcon) {
            mProgressBarIcon = progressBarIcon;
            return this;
        }

        /**
         * Sets the theme's small logo
         * 
         * @param smallLogo an on demand drawable that loads the theme small logo
         * @return the instance of the builder
         */
        public Builder setSmallLogo(OnDemandDrawable smallLogo) {
            mSmallLogo = smallLogo;
            return this;
        }

        /**
         * Sets the theme's title
         * 
         * @param themeTitle a string representation of the theme's title
         * @return the instance of the builder
         */
        public Builder setThemeTitle(String themeTitle) {
            mThemeTitle = themeTitle;
            return this;
        }

        /**
         * Called from the constructor so addGoTo never hits a null list.
         */
        private void initDefaultParameters() {
            mGoToAddresses = new ArrayList<GoToOption>();
            mThemeColors = new EnumMap<AceColor, String>(AceColor.class);
        }

    }

    /**
     * Conspicuous fallback color value for colors a theme lacks.
     */
    private static final int MISSING_COLOR_DEFAULT = Color.parseColor("#cf27ad");

    /**
     * Collects every failure before throwing so one exception reports all problems, e.g. "Error
     * creating AceTheme: theme id cannot be blank must have a progress bar icon".
     */
    private void checkState() {
        StringBuilder errors = new StringBuilder();

        if (StringUtils.isBlank(mThemeId)) {
            errors.append(" theme id cannot be blank");
        }

        if (StringUtils.isBlank(mThemeTitle)) {
            errors.append(" theme name cannot be blank");
        }

        if (mPositionIconList == null) {
            errors.append(" must have a position icon list");
        }

        if (mProgressBarIcon == null) {
            errors.append(" must have a progress bar icon");
        }

        if (errors.length() > 0) {
            errors.insert(0, "Error creating AceTheme:");
            throw new IllegalStateException(errors.toString());
        }

    }

    /**
     * The go to options that are shown on the go to button.
     */
    private final List<GoToOption> mGoToAddresses;

    /**
     * Loads the theme's background if there is one and returns it
     * 
     * @return the background drawable or null
     */
    public Drawable getBackground() {
        return hasBackground() ? mBackground.loadDrawable() : null;
    }

    private final OnDemandDrawable mBackground;

    /**
     * Retrieves the default position icon
     * @return the default position icon
     */
    public PositionIcon getDefaultPositionIcon() {
        return mPositionIconList.getPositionIcon(mPositionIconList.getDefaultIconName());
    }

    /**
     * Retrieves the theme's large logo if present and returns it or returns null
     * 
     * @return the large logo drawable of te theme or null
     */
    public Drawable getLargeLogo() {
        return hasLargeLogo() ? mLargeLogo.loadDrawable() : null;
    }

    /**
     * Retrieves the position icon of the theme based on the passed in position icon id, or returns
     * null.
     *
     * @return the position icon requested or null
     */
    public PositionIcon getPositionIcon(String positionIconId) {
        return mPositionIconList.getPositionIcon(positionIconId);
    }

    /**
     * Retrieves the list of all the position icons the theme has or will return an empty list if no
     * position icons exist
     */
    public List<PositionIcon> getPositionIcons() {
        return mPositionIconList.getPositionIcons();
    }

    private final OnDemandDrawable mLargeLogo;

    /**
     * The icon that is used in indeterminate progress checks.
     */
    private final OnDemandDrawable mProgressBarIcon;

    /**
     * Returns the go to options that are scripted into the theme.
     * 
     * @return the theme's go to options
     */
    public List<GoToOption> getGoToOptions() {
        return mGoToAddresses;
    }

    /**
     * Returns the progressBarDrawable. This drawable can be loaded with OnDemandDrawable
     */
    public Drawable getProgressBarIcon() {
        return mProgressBarIcon.loadDrawable();
    }

    /**
     * Loads small logo of the theme and returns it or returns null
     * 
     * @return the small logo drawable of the theme or null
     */
    public Drawable getSmallLogo() {
        return hasSmallLogo() ? mSmallLogo.loadDrawable() : null;
    }

    /**
     * The constructed instance of the builder
     * 
     * @param mBuilder a constructed builder
     */
    private AceTheme(Builder mBuilder) {
        mThemeId = mBuilder.mThemeId;
        mThemeTitle = mBuilder.mThemeTitle;
        mPositionIconList = mBuilder.mPositionIconList;
        mProgressBarIcon = mBuilder.mProgressBarIcon;
        mGoToAddresses = mBuilder.mGoToAddresses;
        mSmallLogo = mBuilder.mSmallLogo;
        mLargeLogo = mBuilder.mLargeLogo;
        mBackground = mBuilder.mBackground;
        mThemeColors = new EnumMap<AceColor, String>(mBuilder.mThemeColors);
        checkState();
    }

    private final Map<AceColor, String> mThemeColors;

    /**
     * @return the theme's value of the color, or the conspicuous fallback when the theme lacks it
     * or gives a value that is no color.
     */
    public int getColor(AceColor aceColor) {
        String color = mThemeColors.get(aceColor);
        if (color == null) {
            return MISSING_COLOR_DEFAULT;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return MISSING_COLOR_DEFAULT;
        }
    }

    /**
     * Returns the id of the theme passed in from the builder
     * 
     * @return the theme id set in the builder
     */
    public String getId() {
        return mThemeId;
    }

    /**
     * The id of the theme.
     */
    private final String mThemeId;

    /**
     * Returns the name of the theme as passed by the builder
     * 
     * @return a string representation of the theme name
     */
    public String getTitle() {
        return mThemeTitle;
    }

    /**
     * The theme name
     */
    private final String mThemeTitle;

    public boolean hasBackground() {
        return mBackground != null;
    }

    public boolean hasLargeLogo() {
        return mLargeLogo != null;
    }

    public boolean hasSmallLogo() {
        return mSmallLogo != null;
    }

    /**
     * Compares by id only, so any theme built with id "default" counts.
     */
    public boolean isDefaultTheme() {
        return DefaultThemeIdDefiner.DEFAULT_THEME_ID.equals(getId());
    }

    /**
     * The position icons that stand in for the user's position.
     */
    private final PositionIconList mPositionIconList;

    private final OnDemandDrawable mSmallLogo;

}
