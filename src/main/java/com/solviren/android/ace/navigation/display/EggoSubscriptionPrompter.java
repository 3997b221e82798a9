/*
 * Offers an ads-free subscription purchase through a tappable eggo, but only when the subscription
 * can be bought, the user does not already own it and the launch-banner promotion is active. The
 * constructor registers a subscription listener that hides the eggo whenever those conditions stop
 * holding. showSubscriptionEggoIfAppropriate rechecks the same conditions before showing. A tap
 * starts the purchase flow on the activity, and a failed purchase calls the show method again so
 * the prompt returns if the user is still eligible.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.solviren.android.ace.R;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.subscriptions.SubscriptionManager;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.ref.WeakReference;

/**
 * Prompts user to purchase subscription when launching the app.
 */
public class EggoSubscriptionPrompter {

    private static final String SUBSCRIPTION_EGGO_TAG = "SUBSCRIPTION_EGGO_TAG";

    private final Eggo mEggo;
    /**
     * Held weakly so the prompter does not keep the activity alive; once the activity has been
     * collected, the show method does nothing.
     */
    private final WeakReference<FragmentActivity> mActivityWeakRef;
    private final SubscriptionManager mSubscriptionManager;
    private final PromotionService mPromotionService;

    public EggoSubscriptionPrompter(FragmentActivity activity, SubscriptionManager subscriptionManager, PromotionService promotionService, Eggo eggo) {
        ParamUtil.validateParamsNotNull(activity, subscriptionManager, promotionService, eggo);

        mActivityWeakRef = new WeakReference<>(activity);
        mSubscriptionManager = subscriptionManager;
        mPromotionService = promotionService;
        mEggo = eggo;

        // Runs on every subscription change. It only ever hides the eggo and never shows it, so a
        // change that makes the user eligible again needs another explicit call to the show
        // method.
        mSubscriptionManager.registerListener((subscription, isPurchasing) -> {
            if (!shouldShowEggo()) {
                eggo.hideEggo(SUBSCRIPTION_EGGO_TAG);
            }
        });
    }

    /**
     * The price and period fill the placeholders of subscription_eggo_text. The result is the
     * call-to-action shown on the eggo and also sent with the presented event.
     */
    private static String getSubscriptionCta(Context context, SubscriptionManager subscriptionManager) {
        String price = subscriptionManager.getAdsFreeSubscriptionPrice();
        String period = subscriptionManager.getAdsFreeSubscriptionPeriod(context);
        return context.getResources().getString(R.string.subscription_eggo_text, price, period);
    }

    private boolean shouldShowEggo() {
        // All three checks must pass; for example, a user who already has ADS_FREE gets false even
        // while the promotion is active.
        return mSubscriptionManager.possibleToPurchase(SubscriptionManager.Subscription.ADS_FREE) &&
               !mSubscriptionManager.userHas(SubscriptionManager.Subscription.ADS_FREE) &&
               mPromotionService.isPromotionActive(PromotionService.Promotion.ADS_FREE_BANNER_ON_LAUNCH);
    }

    public void showSubscriptionEggoIfAppropriate() {
        final FragmentActivity activity = mActivityWeakRef.get();
        if (activity == null || !shouldShowEggo()) {
            return;
        }

        String cta = getSubscriptionCta(activity.getApplicationContext(), mSubscriptionManager);
        mEggo.showEggo(new EggoOptions.Builder(cta)
                .backgroundDrawable(R.drawable.eggo_ad_free_background_gradient)
                .wholeEggoClickListener(() -> {
                    EventPublicationService.publish(AceEventAction.SUBSCRIPTION_EGGO_CLICKED);

                    // The purchase flow runs on the activity retrieved when the eggo was shown,
                    // which this click lambda holds strongly.
                    mSubscriptionManager.startPurchaseFlow(activity, SubscriptionManager.Subscription.ADS_FREE,
                            AceEventData.PurchaseSource.HOMEPAGE_EGGO,
                            new SubscriptionManager.MakePurchasesCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(SubscriptionManager.PurchaseFailureReason reason) {
                                    // show the eggo again after a failed purchase
                                    showSubscriptionEggoIfAppropriate();
                                }
                            });
                })
                .textTypeface(FontProvider.get().getFont(FontProvider.FontType.BOLD))
                .keepVisible()
                .tag(SUBSCRIPTION_EGGO_TAG)
                .build());

        // Published once per show that passes the guard, right after the eggo is handed its
        // options.
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SUBSCRIPTION_EGGO_PRESENTED)
                .data(AceEventData.AceEventParam.EGGO_TEXT, cta)
                .build());
    }
}
