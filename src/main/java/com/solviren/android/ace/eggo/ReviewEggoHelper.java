package com.solviren.android.ace.eggo;

import android.app.Activity;
import android.content.Intent;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.ace.util.FeedbackUtil;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Builds the review eggo based on the state of the {@link IAceConfiguration} provided.
 * <p/>
 * There are two forms of the eggo.  When app rating links are allowed, the eggo will
 * display buttons allowing the user to rate the app and provide feedback.  When the user
 * clicks on the rate app button, the rate app link is opened up in an external app and the
 * setting to allow links is set to false.  When app rating links are not allowed, the eggo
 * will display a feedback button.
 */
public class ReviewEggoHelper {

    private final Eggo mEggo;
    private final IAceConfiguration mAceConfiguration;
    private final Activity mActivity;
    private FeedbackUtil mFeedbackUtil;

    /**
     * All four arguments must be non-null or construction fails.
     */
    public ReviewEggoHelper(Activity activity, FeedbackUtil feedbackUtil, Eggo eggo, IAceConfiguration configuration) {
        ParamUtil.validateParamsNotNull(activity, configuration, feedbackUtil, eggo);
        mAceConfiguration = configuration;
        mFeedbackUtil = feedbackUtil;
        mEggo = eggo;
        mActivity = activity;
    }

    /**
     * The button layout is chosen once, when the eggo is built; changing the rating-link setting
     * later does not change an eggo already shown.
     */
    public void showReviewEggo() {
        EggoOptions.Builder eggoOptionsBuilder = new EggoOptions.Builder(mActivity.getResources().getString(R.string.review_eggo_main_text))
                .textTypeface(FontProvider.get().getFont(FontProvider.FontType.REGULAR));
        // Rating-link form: rate on the left, feedback on the right.
        if (mAceConfiguration.allowAppRatingLink()) {
            eggoOptionsBuilder.leftActionButtonLabel(R.string.review_eggo_rate_app)
                    .leftActionButtonListener(new Eggo.ActionButtonClickListener() {
                        @Override
                        public void onActionButtonClicked() {
                            // The setting is turned off before the link is opened so this form is
                            // not offered again, even if starting the activity throws.
                            mAceConfiguration.setAllowAppRatingLink(false);
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, mAceConfiguration.getRateAppUri()));
                        }
                    })
                    .rightActionButtonLabel(R.string.review_eggo_feedback)
                    .rightActionButtonListener(new Eggo.ActionButtonClickListener() {
                        @Override
                        public void onActionButtonClicked() {
                            mFeedbackUtil.sendEggoFeedback();
                        }
                    });
        } else {
            // Without rating links, feedback takes the left slot and no right button is set.
            eggoOptionsBuilder.leftActionButtonLabel(R.string.review_eggo_feedback)
                    .leftActionButtonListener(new Eggo.ActionButtonClickListener() {
                        @Override
                        public void onActionButtonClicked() {
                            mFeedbackUtil.sendEggoFeedback();
                        }
                    });
        }

        mEggo.showEggo(eggoOptionsBuilder.build());
    }
}
