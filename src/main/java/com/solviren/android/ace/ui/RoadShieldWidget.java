package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Guidance;
import com.solviren.android.guidance.util.SignDirectionUtil;
import com.solviren.android.guidance.util.SignTypeUtil;
import com.solviren.android.guidance.util.SignTypeUtil.SignType;

import org.apache.commons.lang3.StringUtils;

/**
 * Simple widget for combining relevant attributes such as text label, directional modifier, and sign
 * shape. Only some {@link SignTypeUtil.SignType}s are supported.
 */
public class RoadShieldWidget extends RelativeLayout {

    /**
     * This Builder fails fast when missing parameters have not been provided.
     * The following attributes are considered mandatory:
     * <ul>
     * <li>{@link SignTypeUtil.SignType}</li>
     * </ul>
     */
    public static class Builder {

        private final Context mContext;
        private final float mDensity;

        private final SignType mSignType;

        /**
         * Defaults to DIR_NONE, which means the plain shield with no direction label.
         */
        private Guidance.RoadSign.SignDirection mDirection = Guidance.RoadSign.SignDirection.DIR_NONE;
        private String mText;

        /**
         * @param context A <code>Context</code> must not be null.
         * @param singleDensityPx The screen density for this context e.g. the DisplayMetrics density. When it equals 1,
         *                    pixels can be assumed to be normal MDPI resolution of 160 dpi.
         * @param signType A valid <code>SignType</code> must not be null.
         */
        public Builder(Context context, float singleDensityPx, SignType signType) {
            // Both checks run here so an unusable sign type fails on construction, not later in
            // configureProperties.
            ParamUtil.validateParamsNotNull(context, signType);
            ParamUtil.validateParamTrue("sign type " + signType.name() + " is not supported",
                                        supportsSignType(signType));
            mContext = context;
            mDensity = singleDensityPx;
            mSignType = signType;
        }

        public RoadShieldWidget build() {
            return new RoadShieldWidget(this);
        }

        /**
         * Passing null here makes configureProperties treat it as a direction, because only
         * DIR_NONE selects the non-directional shield.
         */
        public Builder signDirection(Guidance.RoadSign.SignDirection direction) {
            mDirection = direction;
            return this;
        }

        public Builder text(String text) {
            mText = text;
            return this;
        }
    }

    /** Generic sign image for supported signs. */
    private int mRoadShieldDrawableInt = R.drawable.road_sign_small_blank;
    /** Color of primary text label. Defaults to {@link android.graphics.Color#BLACK} */
    private int mTextColorInt = Color.BLACK;
    /** Offset of primary label. */
    private int mTextOffset = 10;
    /** Size of primary text label. */
    private int mTextSize = 12;
    private boolean mTextBold = true;

    /** Direction value, if any. Examples: 'N', 'SW'.. */
    private String mDirectionText = null;
    /**
     * Color of directional text.
     * Defaults to {@link android.graphics.Color#BLACK}
     */
    private int mDirectionTextColorInt = Color.BLACK;
    /** Offset of direction text.  */
    private int mDirectionTextOffset = 0;
    /** Size of directional text. */
    private int mDirectionTextSize = 8;

    /**
     * The width fills the parent so that the horizontally centred labels line up over the shield.
     */
    private void configureLayout() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the drawable, colours, sizes and offsets for each type. Each case must match one
     * accepted by supportsSignType; any other type throws.
     */
    private void configureProperties(Builder builder) {
        switch (builder.mSignType) {
            case Interstate:
                // Directional variants switch to the _var drawable and push the main label further
                // down to leave room for the direction text above it.
                if (builder.mDirection != Guidance.RoadSign.SignDirection.DIR_NONE) {
                    // directional interstate
                    mDirectionText = SignDirectionUtil.transformToString(builder.mDirection);
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_1_var;
                    mDirectionTextColorInt = Color.WHITE;
                    mDirectionTextSize = 6;
                    mDirectionTextOffset = 1;

                    mTextOffset = 17;
                } else {
                    // default to top center.
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_1;
                    mTextOffset = 13;
                }
                mTextColorInt = Color.WHITE;
                break;

            // Text colour stays at the default black.
            case US_Highway:
                if (builder.mDirection != Guidance.RoadSign.SignDirection.DIR_NONE) {
                    // directional US-HWY
                    mDirectionText = SignDirectionUtil.transformToString(builder.mDirection);
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_2_var;
                    mDirectionTextSize = 6;
                    mDirectionTextOffset = 1;
                    mTextOffset = 14;
                } else {
                    // default to top center.
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_2;
                    mTextOffset = 13;
                }
                break;

            case State_Route:
                if (builder.mDirection != Guidance.RoadSign.SignDirection.DIR_NONE) {
                    // directional ST RD
                    mDirectionText = SignDirectionUtil.transformToString(builder.mDirection);
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_3_var;
                    mDirectionTextSize = 5;
                    mDirectionTextOffset = 3;
                    mTextOffset = 15;
                } else {
                    // default to top center.
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_3;
                    mTextOffset = 11;
                }
                break;

            // County roads ignore the direction, and the text keeps the default offset of 10.
            case County_Road:
                // just the basic shield, no direction or text location considerations required
                mRoadShieldDrawableInt = R.drawable.road_sign_small_4;
                break;

            // No direction size or offset is set here, so the defaults of 8 and 0 apply.
            case Trans_Canada_Highway:
                // trans-canada directional or not.
                if (builder.mDirection != Guidance.RoadSign.SignDirection.DIR_NONE) {
                    mDirectionText = SignDirectionUtil.transformToString(builder.mDirection);
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_20_var;
                    mTextOffset = 14;
                } else {
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_20;
                    mTextOffset = 10;
                }
                // white text, black direction text.
                mTextColorInt = Color.WHITE;
                mDirectionTextColorInt = Color.BLACK;
                break;

            case Autoroute:
                // autoroute directional or not.
                if (builder.mDirection != Guidance.RoadSign.SignDirection.DIR_NONE) {
                    mDirectionText = SignDirectionUtil.transformToString(builder.mDirection);
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_21_var;
                    mTextOffset = 14;
                } else {
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_21;
                    mTextOffset = 10;
                }
                // text and direction are both drawn white.
                mTextColorInt = Color.WHITE;
                mDirectionTextColorInt = Color.WHITE;
                break;

            case Primary_Provincial_Route:
                if (builder.mDirection != Guidance.RoadSign.SignDirection.DIR_NONE) {
                    mDirectionText = SignDirectionUtil.transformToString(builder.mDirection);
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_22_var;
                    mTextOffset = 17;
                } else {
                    mRoadShieldDrawableInt = R.drawable.road_sign_small_22;
                    mTextOffset = 13;
                }
                // text and direction are both drawn black.
                mTextColorInt = Color.BLACK;
                mDirectionTextColorInt = Color.BLACK;
                break;

            // Exit signs never carry a direction, because the factory builds them without one.
            case Exit_Sign:
                // default for Exit
                mRoadShieldDrawableInt = R.drawable.road_sign_small_1001;
                mTextOffset = 0;
                mTextBold = false;
                mTextSize = 9;
                mTextColorInt = Color.WHITE;
                break;

            default:
                throw new RuntimeException("Unknown type:" + builder.mSignType);
        }

    }

    /**
     * Supported types must have a default graphic background, and may support directional variants.
     * Text sizes and color will vary with type.
     *
     * @param signType Must not be null.
     * @return True if the sign type can be drawn by this widget, otherwise false.
     */
    public static boolean supportsSignType(SignType signType) {
        // Adding a type here also needs a matching case in configureProperties, or the constructor
        // throws.
        ParamUtil.validateParamNotNull(signType);
        switch (signType) {
            case Interstate:
            case US_Highway:
            case State_Route:
            case County_Road:
            case Trans_Canada_Highway:
            case Autoroute:
            case Primary_Provincial_Route:
            case Exit_Sign:
                return true;

            default:
                return false;
        }
    }

    /**
     * Instantiate from {@link RoadShieldWidget.Builder} using the road shield configuration for its sign type.
     *
     * @param builder Must not be null.
     */
    private RoadShieldWidget(Builder builder) {
        // configureProperties must run before any views are added, because the label setup reads
        // the fields it sets.
        super(builder.mContext);
        configureLayout();
        configureProperties(builder);

        // Add default road sign
        final ImageView roadShield = new ImageView(getContext());
        roadShield.setScaleType(ImageView.ScaleType.FIT_START);
        DeprecationUtil.setBackground(roadShield, DeprecationUtil.getDrawable(getContext(), mRoadShieldDrawableInt));
        roadShield.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(roadShield);

        // Shared layout params for both text views
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                                                           LayoutParams.WRAP_CONTENT);
        // Both labels share the same params, so both are anchored top-centre. Vertical separation
        // comes only from their padding.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Road Shield Text
        if (StringUtils.isNotEmpty(builder.mText)) {
            final TextView highwayLabel = new TextView(getContext());
            highwayLabel.setText(builder.mText);
            highwayLabel.setTextColor(mTextColorInt);
            // Converts the offset to pixels and rounds, e.g. 13 × 1.5 + 0.5 = 20.
            highwayLabel.setPadding(0, (int) (mTextOffset * builder.mDensity + 0.5f), 0, 0);
            highwayLabel.setLayoutParams(layoutParams);
            highwayLabel.setTextSize(mTextSize);
            if (mTextBold) {
                highwayLabel.setTypeface(Typeface.DEFAULT_BOLD);
            }
            addView(highwayLabel);
        }

        // Road Shield Direction Text
        if (StringUtils.isNotEmpty(mDirectionText)) {
            final TextView directionLabel = new TextView(getContext());
            directionLabel.setText(mDirectionText);
            directionLabel.setTextColor(mDirectionTextColorInt);
            directionLabel.setPadding(0, (int) (mDirectionTextOffset * builder.mDensity + 0.5f), 0, 0);
            directionLabel.setLayoutParams(layoutParams);
            directionLabel.setTextSize(mDirectionTextSize);
            addView(directionLabel);
        }
    }

}
