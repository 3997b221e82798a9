/*
 * Builds the private-mode prompt for FirstUsePromptUtil and the callbacks that act on its buttons.
 * getCurrentPromptToBeShown returns a PromptInfo only while the launch-prompt promotion is active.
 * handlePromptActions returns callbacks that set the private-mode flag in the configuration or
 * open the learn-more page. The two must stay in step: the yes and no buttons are marked as
 * dismissing and their callbacks report the prompt closed, while learn more does neither.
 */
package com.solviren.android.ace;

import android.app.Activity;
import android.content.Context;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Source for determining the prompt that should be shown. The prompt display and management is done via the
 * <code>FirstUsePromptUtil class</code>.
 */
public class PromptSource {

    /**
     * Called after the positive or the negative button has been handled, and never for the
     * learn-more button.
     */
    public interface PromptDoneCallback {
        void onPromptClosed();
    }

    /**
     * Key under which this prompt's acknowledgement is checked and recorded; a different value is
     * looked up as a separate prompt.
     */
    private static final String PROMPT_LOGICAL_ID = "private_mode_info_prompt_1";

    private final Context mContext;
    private final EndpointProvider mEnpointProvider;
    private final IAceConfiguration mConfig;
    private final PromotionService mPromoService;

    private PromptSource(
            Context context, EndpointProvider enpointProvider, IAceConfiguration config, PromotionService promoService) {
        // Keeping the application context makes the stored Context independent of the lifetime of
        // whatever Context the caller passed.
        mContext = context.getApplicationContext();
        mEnpointProvider = enpointProvider;
        mConfig = config;
        mPromoService = promoService;
    }

    public static PromptSource get(
            Context context, EndpointProvider endpointProvider, IAceConfiguration config, PromotionService promoService) {
        ParamUtil.validateParamsNotNull(context, endpointProvider, config, promoService);
        return new PromptSource(context, endpointProvider, config, promoService);
    }

    /**
     * Returns null while the promotion is inactive, so callers must check before passing the
     * result to showPromptIfNecessary, which rejects null.
     */
    public FirstUsePromptUtil.PromptInfo getCurrentPromptToBeShown() {
        if (mPromoService.isPromotionActive(PromotionService.Promotion.PRIVATE_MODE_ON_LAUNCH_PROMPT)) {
            return new FirstUsePromptUtil.PromptInfo(
                    PROMPT_LOGICAL_ID, mContext.getText(R.string.prompt_title), mContext.getText(R.string.prompt_content),
                    new FirstUsePromptUtil.PromptInfo.ButtonInfo(mContext.getText(R.string.prompt_dialog_yes), true),
                    new FirstUsePromptUtil.PromptInfo.ButtonInfo(mContext.getText(R.string.prompt_dialog_learn_more), false),
                    new FirstUsePromptUtil.PromptInfo.ButtonInfo(mContext.getText(R.string.prompt_dialog_no), true));
        }
        return null;
    }

    public FirstUsePromptUtil.PromptCallbacks handlePromptActions(
            final Activity launchingActivity, final PromptDoneCallback callback) {
        // Only the callback is checked, and launchingActivity is used only by the neutral button.
        ParamUtil.validateParamsNotNull(callback);
        return new FirstUsePromptUtil.PromptCallbacks() {
            @Override
            public void onPositiveButtonPress() {
                // The positive button turns private mode off and the negative button turns it on,
                // and each then ends the prompt through the callback.
                mConfig.setPrivateModeEnabled(false);
                callback.onPromptClosed();
            }

            @Override
            public void onNeutralButtonPress() {
                // There is no onPromptClosed call here, since the learn-more button is not
                // dismissing and the prompt stays up.
                UiUtil.launchWebsite(launchingActivity,
                        mEnpointProvider.get(ServiceUris.Property.PRIVATE_MODE_LEARN_MORE_URL)
                );
            }

            @Override
            public void onNegativeButtonPress() {
                mConfig.setPrivateModeEnabled(true);
                callback.onPromptClosed();
            }
        };
    }
}
