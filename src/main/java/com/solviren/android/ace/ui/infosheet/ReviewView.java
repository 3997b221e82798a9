/*
 * Fills a review card from a Review object. update reads the headline, rating, author name and
 * body in that order and passes each to its own setter. Each setter shows its child view when it
 * has a value and hides it otherwise. Because every call sets visibility both ways, a view that is
 * updated again never keeps a field from an earlier review showing.
 */
package com.solviren.android.ace.ui.infosheet;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.address.Review;
import com.solviren.android.ace.databinding.ReviewViewBinding;
import com.solviren.android.ace.ui.StarRatingBar;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

public class ReviewView extends RelativeLayout {
    private AceTextView mHeadline;
    private AceTextView mAttribution;
    private StarRatingBar mRating;
    private AceTextView mBody;

    public ReviewView(Context context) {
        this(context, null);
    }

    public ReviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ReviewViewBinding binding = ReviewViewBinding.inflate(LayoutInflater.from(context), this);
        mHeadline = binding.headline;
        mAttribution = binding.attribution;
        mRating = binding.rating;
        mBody = binding.body;
    }

    private void setAuthor(String author) {
        if (StringUtils.isEmpty(author)) {
            mAttribution.setVisibility(View.GONE);
        } else {
            mAttribution.setVisibility(View.VISIBLE);
            mAttribution.setText(author);
        }
    }

    private void setBody(String body) {
        if (StringUtils.isEmpty(body)) {
            mBody.setVisibility(View.GONE);
        } else {
            mBody.setVisibility(View.VISIBLE);
            // The body is parsed as HTML, so markup in it is rendered as styled text and not shown
            // as literal tags.
            mBody.setText(Html.fromHtml(body));
        }
    }

    private void setHeadline(String text) {
        if (StringUtils.isEmpty(text)) {
            mHeadline.setVisibility(View.GONE);
        } else {
            mHeadline.setVisibility(View.VISIBLE);
            mHeadline.setText(text);
        }
    }

    private void setRating(double ratingScaleOf10, boolean yelp) {
        // Only a rating above zero counts as present; zero or a negative value hides the star bar.
        if (ratingScaleOf10 > 0) {
            mRating.setVisibility(View.VISIBLE);
            // The 10-point score is converted to a star value by AddressUtil, and the yelp flag
            // picks which rating config draws it.
            mRating.setRating(
                    AddressUtil.getStarRating(ratingScaleOf10),
                    yelp ? StarRatingBar.YelpRatingConfig.INSTANCE : StarRatingBar.GenericRatingConfig.INSTANCE
            );

        } else {
            mRating.setVisibility(View.GONE);
        }
    }

    public void update(Review review, boolean yelp) {
        ParamUtil.validateParamsNotNull(review);

        setHeadline(review.getHeadline());
        setRating(review.getRatingScaleOf10(), yelp);
        // A review with no author object passes null, which setAuthor treats as empty and so hides
        // the attribution line.
        setAuthor(review.getAuthor() != null ? review.getAuthor().getName() : null);
        setBody(review.getBody());
    }

}
