/*
 * Shows a rating from 0 to 5 as five star images, each full, half or empty. A RatingConfig
 * chooses, from the rating, a RatingDisplaySetting that supplies the three drawables. The generic
 * config always returns one fixed set. The Yelp config returns a set for the whole-number level of
 * the rating. setRating validates the rating and config, stores them and redraws all five stars.
 * Before setRating is called, the stars keep the layout's images and the generic config is the
 * default.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.YelpRatingBarLayoutBinding;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Supports flexible star rating display, including the ability to display decimals.
 */
public class StarRatingBar extends RelativeLayout {

    /**
     * Rounds the rating down to a whole level. For example, 3.7 gives THREE, 5 gives FIVE, and
     * anything below 1 gives ZERO.
     */
    public enum YelpRatingConfig implements RatingConfig {
        INSTANCE;

        @Override
        public RatingDisplaySetting getRatingDisplaySetting(float rating) {
            if (rating >= 5) {
                return YelpStarLevel.FIVE;
            } else if (rating >= 4) {
                return YelpStarLevel.FOUR;
            } else if (rating >= 3) {
                return YelpStarLevel.THREE;
            } else if (rating >= 2) {
                return YelpStarLevel.TWO;
            } else if (rating >= 1) {
                return YelpStarLevel.ONE;
            } else {
                return YelpStarLevel.ZERO;
            }
        }
    }

    private static final int THREE_POINT_FIVE_STAR_DRAWABLE = R.drawable.yelp_review_star_3_5;
    private static final int THREE_STAR_DRAWABLE = R.drawable.yelp_review_star_3;
    private static final int TWO_POINT_FIVE_STAR_DRAWABLE = R.drawable.yelp_review_star_2_5;
    private static final int TWO_STAR_DRAWABLE = R.drawable.yelp_review_star_2;
    private static final int ONE_POINT_FIVE_STAR_DRAWABLE = R.drawable.yelp_review_star_1_5;
    private static final int ONE_STAR_DRAWABLE = R.drawable.yelp_review_star_1;
    private static final int FIVE_STAR_DRAWABLE = R.drawable.yelp_review_star_5;
    private static final int FOUR_POINT_FIVE_STAR_DRAWABLE = R.drawable.yelp_review_star_4_5;
    private static final int FOUR_STAR_DRAWABLE = R.drawable.yelp_review_star_4;
    private static final int ZERO_STAR_DRAWABLE = R.drawable.yelp_review_star_0;

    /**
     * Returns the same three drawables whatever the rating.
     */
    private enum GenericStarDisplay implements RatingDisplaySetting {
        INSTANCE;

        @Override
        public Drawable getZeroStarDrawable(Context context) {
            return DeprecationUtil.getDrawable(context, R.drawable.star_none);
        }

        @Override
        public Drawable getFullStarDrawable(Context context) {
            return DeprecationUtil.getDrawable(context, R.drawable.star_full);
        }

        @Override
        public Drawable getHalfStarDrawable(Context context) {
            return DeprecationUtil.getDrawable(context, R.drawable.star_half);
        }
    }

    /**
     * Each level pairs a full-star and a half-star resource, and every level shares the zero-star
     * resource. With rating 3.5, level THREE fills stars 0 to 2 with the full resource, star 3
     * gets the half resource (3.5 minus 3 is greater than 0), and star 4 is empty.
     */
    private enum YelpStarLevel implements RatingDisplaySetting {
        /**
         * Chosen for ratings below 1, where no star is full. A rating of 0.5 shows the half
         * resource only on star 0.
         */
        ZERO(ZERO_STAR_DRAWABLE, ONE_STAR_DRAWABLE),
        ONE(ONE_STAR_DRAWABLE, ONE_POINT_FIVE_STAR_DRAWABLE),
        TWO(TWO_STAR_DRAWABLE, TWO_POINT_FIVE_STAR_DRAWABLE),
        THREE(THREE_STAR_DRAWABLE, THREE_POINT_FIVE_STAR_DRAWABLE),
        FOUR(FOUR_STAR_DRAWABLE, FOUR_POINT_FIVE_STAR_DRAWABLE),
        /**
         * FIVE is chosen only at rating 5, where every index gets the full drawable, so its half
         * resource is never shown.
         */
        FIVE(FIVE_STAR_DRAWABLE, ZERO_STAR_DRAWABLE);
        private final int mFullStarResourceId;
        private final int mHalfStarResourceId;

        YelpStarLevel(int fullStarResourceId, int halfStarResourceId) {
            mFullStarResourceId = fullStarResourceId;
            mHalfStarResourceId = halfStarResourceId;
        }

        @Override
        public Drawable getZeroStarDrawable(Context context) {
            return DeprecationUtil.getDrawable(context, ZERO_STAR_DRAWABLE);
        }

        @Override
        public Drawable getFullStarDrawable(Context context) {
            return DeprecationUtil.getDrawable(context, mFullStarResourceId);
        }

        @Override
        public Drawable getHalfStarDrawable(Context context) {
            return DeprecationUtil.getDrawable(context, mHalfStarResourceId);
        }
    }

    public enum GenericRatingConfig implements RatingConfig {
        INSTANCE;

        @Override
        public RatingDisplaySetting getRatingDisplaySetting(float rating) {
            return GenericStarDisplay.INSTANCE;
        }
    }

    /**
     * Every constructor sets this to the generic config before initialize runs.
     */
    private RatingConfig mCurrentConfig;
    /**
     * Starts at 0 and changes only through setRating.
     */
    private float mCurrentRating;

    public interface RatingDisplaySetting {
        Drawable getZeroStarDrawable(Context context);
        Drawable getFullStarDrawable(Context context);
        Drawable getHalfStarDrawable(Context context);
    }

    public interface RatingConfig {
        RatingDisplaySetting getRatingDisplaySetting(float rating);
    }

    private ImageView star0;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;

    public StarRatingBar(Context context) {
        super(context);
        mCurrentConfig = GenericRatingConfig.INSTANCE;
        initialize(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrentConfig = GenericRatingConfig.INSTANCE;
        initialize(context, attrs);
    }

    public StarRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCurrentConfig = GenericRatingConfig.INSTANCE;
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        int layout = R.layout.yelp_rating_bar_layout;

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.YelpRatingBar, 0, 0);
            layout = typedArray.getResourceId(R.styleable.YelpRatingBar_yelpRatingBarLayout, R.layout.yelp_rating_bar_layout);
        }
        // The binding attaches the stars to this layout, and the five ImageView fields are taken
        // from it.
        YelpRatingBarLayoutBinding binding = YelpRatingBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        star0 = binding.star0;
        star1 = binding.star1;
        star2 = binding.star2;
        star3 = binding.star3;
        star4 = binding.star4;
    }

    private void updateDisplay() {
        ImageView[] starViews = new ImageView[]{ star0, star1, star2, star3, star4};
        // The display setting and its three drawables are looked up once per redraw, and the same
        // Drawable objects are shared across the five star views.
        RatingDisplaySetting ratingDisplaySetting = mCurrentConfig.getRatingDisplaySetting(mCurrentRating);
        Drawable fullDrawable = ratingDisplaySetting.getFullStarDrawable(getContext());
        Drawable halfDrawable = ratingDisplaySetting.getHalfStarDrawable(getContext());
        Drawable zeroDrawable = ratingDisplaySetting.getZeroStarDrawable(getContext());
        for (int i = 0; i < 5; i++) {
            Drawable displayDrawable = getDrawableForIndex(i, mCurrentRating, fullDrawable, halfDrawable, zeroDrawable);
            starViews[i].setImageDrawable(displayDrawable);
        }
    }

    /**
     * A star is full when the whole of star i+1 fits within the rating. It is half when any
     * fraction is left over, not only a half. For example, 2.1 gives full, full, half, empty,
     * empty, because 2.1 minus 2 is greater than 0.
     */
    private Drawable getDrawableForIndex(int i, float rating, Drawable fullDrawable, Drawable halfDrawable, Drawable zeroDrawable) {
        if (i + 1 <= rating) {
            return fullDrawable;
        } else if ((rating - i) > 0) {
            return halfDrawable;
        }
        return zeroDrawable;
    }

    public void setRating(float rating, StarRatingBar.RatingConfig ratingConfig) {
        // The range check includes both ends. NaN fails it because both comparisons are false. The
        // checks run before any field is changed.
        ParamUtil.validateParamTrue(rating + " not in [0,5]", rating >= 0 && rating <= 5 );
        ParamUtil.validateParamsNotNull(ratingConfig);
        mCurrentRating = rating;
        mCurrentConfig = ratingConfig;
        updateDisplay();
    }
}
