package com.solviren.android.ace.prompts;

import android.app.Activity;
import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.util.UpdateUtil;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This class is responsible for deciding which force upgrade and/or info sheet prompts should be
 * shown on startup. Despite the fact it is called a coordinator, all pertinent logic for deciding
 * which messages to show, and what to do upon their dismissal is contained in this class.
 * See {@link com.solviren.android.ace.prompts.PromptUtil}
 */
public class OnLaunchPromptCoordinator {

    /**
     * Callbacks likely used if the coordinator decides not to show a prompt.
     */
    public interface Callback {
        /**
         * Called when the prompt coordinator has no updates to display to the user or the prompts
         * have been display and resolved in a trivial manner by the user (denied a permission).
         * In this case, the execution will have completed at the time this callback is triggered
         * and the user can meaningfully continue execution in the activity.
         */
        void onPromptsCompletedTrivially();
    }

    private final Context mContext;
    private final PromotionService mPromoService;
    private final EndpointProvider mEnpointProvider;
    private final IAceConfiguration mConfig;
    private final PromptConfigStorageAndRetriever mRemotePromptConfigKeeper;
    private final OnLaunchPromptDisplayer mOnLaunchPromptDisplayer;

    private OnLaunchPromptCoordinator(Context context,
                                      EndpointProvider endpointProvider,
                                      IAceConfiguration config,
                                      PromotionService promoService,
                                      PromptConfigStorageAndRetriever remotePromptConfigKeeper,
                                      OnLaunchPromptDisplayer onLaunchPromptDisplayer) {
        // Holds the application context only, so an activity passed in is not retained.
        mContext = context.getApplicationContext();
        mEnpointProvider = endpointProvider;
        mConfig = config;
        mPromoService = promoService;
        mRemotePromptConfigKeeper = remotePromptConfigKeeper;
        mOnLaunchPromptDisplayer = onLaunchPromptDisplayer;
    }

    public static OnLaunchPromptCoordinator get(Context applicationContext,
                                                EndpointProvider endpointProvider,
                                                IAceConfiguration config,
                                                PromotionService promoService,
                                                PromptConfigStorageAndRetriever remotePromptConfigKeeper,
                                                OnLaunchPromptDisplayer onLaunchPromptDisplayer) {
        ParamUtil.validateParamsNotNull(applicationContext, endpointProvider, config, promoService,
                remotePromptConfigKeeper, onLaunchPromptDisplayer);
        return new OnLaunchPromptCoordinator(applicationContext, endpointProvider, config,
                promoService, remotePromptConfigKeeper, onLaunchPromptDisplayer);
    }

    private PromptInfo getPrivateModePrompt() {
        if (mPromoService.isPromotionActive(PromotionService.Promotion.PRIVATE_MODE_ON_LAUNCH_PROMPT)) {
            // Create the prompt
            return new PromptInfo("private_mode_info_prompt_1", null, null, mContext.getText(R.string.prompt_title),
                    mContext.getText(R.string.prompt_content),
                    new PromptInfo.ButtonInfo(mContext.getText(R.string.prompt_dialog_yes), true),
                    new PromptInfo.ButtonInfo(mContext.getText(R.string.prompt_dialog_learn_more), false),
                    new PromptInfo.ButtonInfo(mContext.getText(R.string.prompt_dialog_no), true)
            );
        }
        return null;
    }

    /**
     * Cycles through all of the on-startup prompts, selects whether or not they should Display
     * and if necessary configures the button callbacks and uses the OnLaunchPromptDisplayer
     * to display the prompt.
     *
     * @param launchingActivity used as a context in some cases.
     * @param onLaxPromptCallback an instance of the Callback interface utilized if no prompts should be shown
     *
     * @return true if execution should wait for a callback before continuing, false if it can
     *          continue as nothing was displayed to the user.
     */
    public boolean showPromptsAsNeeded(boolean waitForCallback, final Activity launchingActivity, final Callback onLaxPromptCallback) {
        ParamUtil.validateParamsNotNull(launchingActivity, onLaxPromptCallback);
        boolean waitForCallbackCopy = false;
        final PromptInfo pi = mRemotePromptConfigKeeper.getCurrentConfiguration().getUpdatePrompt();
        if (pi != null) {
            waitForCallbackCopy = mOnLaunchPromptDisplayer.showPromptIfNecessary(pi, new OnLaunchPromptDisplayer.PromptCallbacks() {
                @Override
                public void onPositiveButtonPress() {
                    // Accepting the upgrade starts the update flow and does not call
                    // onPromptsCompletedTrivially, so the caller keeps waiting.
                    UpdateUtil.launchAppUpdateFlow(launchingActivity);
                }

                @Override
                public void onNegativeButtonPress() {
                    onLaxPromptCallback.onPromptsCompletedTrivially();
                }

                @Override
                public void onNeutralButtonPress() {
                }
            });
        }

        // A later prompt is considered only if no earlier one was shown, so two dialogs never
        // stack.
        if (!waitForCallbackCopy) {
            final PromptInfo genericPi = mRemotePromptConfigKeeper.getCurrentConfiguration().getHighestGenericPrompt();
            if (genericPi != null) {
                waitForCallbackCopy = mOnLaunchPromptDisplayer.showPromptIfNecessary(genericPi, new OnLaunchPromptDisplayer.PromptCallbacks() {
                    // Generic prompts take no action on any button; a button that dismisses the
                    // prompt completes trivially, so a caller told to wait gets its signal once.
                    @Override
                    public void onPositiveButtonPress() {
                        // Will only be called if button click
                        if (genericPi.getPositiveButtonInfo().dismissesDialog()) {
                            onLaxPromptCallback.onPromptsCompletedTrivially();
                        }
                    }

                    @Override
                    public void onNegativeButtonPress() {
                        // Will only be called if button click
                        if (genericPi.getNegativeButtonInfo().dismissesDialog()) {
                            onLaxPromptCallback.onPromptsCompletedTrivially();
                        }
                    }

                    @Override
                    public void onNeutralButtonPress() {
                        // Will only be called if button click
                        if (genericPi.getNeutralButtonInfo().dismissesDialog()) {
                            onLaxPromptCallback.onPromptsCompletedTrivially();
                        }
                    }
                });
            }
        }

        if (!waitForCallbackCopy) {
            final PromptInfo privateModePrompt = getPrivateModePrompt();
            if (privateModePrompt != null) {
                waitForCallbackCopy = mOnLaunchPromptDisplayer.showPromptIfNecessary(privateModePrompt, new OnLaunchPromptDisplayer.PromptCallbacks() {
                    @Override
                    public void onPositiveButtonPress() {
                        // Will only be called if button click
                        mConfig.setPrivateModeEnabled(false);
                        onLaxPromptCallback.onPromptsCompletedTrivially();
                    }

                    @Override
                    public void onNegativeButtonPress() {
                        // Will only be called if button click
                        mConfig.setPrivateModeEnabled(true);
                        onLaxPromptCallback.onPromptsCompletedTrivially();
                    }

                    @Override
                    public void onNeutralButtonPress() {
                        // Will only be called if button click
                        UiUtil.launchWebsite(launchingActivity, mEnpointProvider.get(ServiceUris.Property.PRIVATE_MODE_LEARN_MORE_URL));
                    }
                });
            }
        }

        return waitForCallbackCopy;
    }
}
