package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

/**
 * Displays a road shield image based on {@link SignType} and
 * overlays text over top. If text is null, then only the road shield image is displayed.
 */
public class RoadShieldWidget extends RelativeLayout {

    /**
     * These defaults hold only until configureProperties overrides them for the sign type.
     */
    private int mTextColorInt = Color.BLACK;
    private int mTextOffset = 10; //pixel offset from top of sign png in dips
    private int mTextSize = 12;
    private boolean mTextBold = true;
    private int mRoadShieldDrawableInt = com.solviren.android.common.R.drawable.road_sign_small_blank;

    /**
     * Nothing shown here sets the direction text, so the direction label is only added if this
     * field is changed.
     */
    private String mDirectionText = null; // "North", "South"
    private int mDirectionTextColorInt = Color.BLACK;
    private int mDirectionTextOffset = 0; //pixel offset from top of sign png in dips
    private int mDirectionTextSize = 8;

    public enum SignType {
        Exit_Sign,;
    }


    public RoadShieldWidget(Context context) {
        super(context);
    }

    /**
     * Properties have to be configured before the child views are built, since the views read
     * those fields.
     */
    private RoadShieldWidget(Builder builder) {
        super(builder.mContext);
        configureLayout();
        configureProperties(builder);

        // 1. set the road shield image
        ImageView roadShieldIV = new ImageView(getContext());
        roadShieldIV.setScaleType(ImageView.ScaleType.FIT_START);
        roadShieldIV.setBackground(DeprecationUtil.getDrawable(getContext(), mRoadShieldDrawableInt));
        roadShieldIV.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(roadShieldIV);

        // define common layout
        RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both labels share these rules and are placed at the top center, set apart only by their
        // top padding.
        txtParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        txtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // 2. set road shield text
        if (StringUtils.isNotEmpty(builder.mText)) {
            TextView textView = new TextView(getContext());
            // note that the size of the textview is fixed when using the properties above
            textView.setText(builder.mText);
            textView.setTextColor(mTextColorInt);
            // Dip to pixel with rounding: an offset of 10 at density 2.0 gives (int)(20 + 0.5) =
            // 20 px.
            textView.setPadding(0, (int) (mTextOffset * builder.mDensity + 0.5f), 0, 0);
            textView.setLayoutParams(txtParams);
            textView.setTextSize(mTextSize);
            if (mTextBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            addView(textView);
        }

        // 3. set road shield direction (north, south, west) text
        if (StringUtils.isNotEmpty(mDirectionText)) {
            TextView textView = new TextView(getContext());
            // note that the size of the textview is fixed when using the properties above
            textView.setText(mDirectionText);
            textView.setTextColor(mDirectionTextColorInt);
            textView.setPadding(0, (int) (mDirectionTextOffset * builder.mDensity + 0.5f), 0, 0);
            textView.setLayoutParams(txtParams);
            textView.setTextSize(mDirectionTextSize);
            addView(textView);
        }
    }

    private void configureLayout() {
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void configureProperties(Builder builder) {
        SignType signType = builder.mSignType;
        // Every sign type needs its own case; a type without one throws when the widget is built.
        switch (signType) {
            case Exit_Sign:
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

    public static class Builder {
        private final float mDensity; // only necessary for converting text offsets to px
        private final Context mContext;
        private final SignType mSignType;

        private String mText;

        public Builder(Context context, float density, SignType signType) {
            // Context and sign type must not be null; density is not checked, and a zero density
            // makes every text offset 0 px.
            ParamUtil.validateParamsNotNull(context, signType);

            mContext = context;
            mDensity = density;
            mSignType = signType;
        }

        public Builder text(String val) {
            mText = val;
            return this;
        }

        public RoadShieldWidget build() {
            return new RoadShieldWidget(this);
        }
    }


}
