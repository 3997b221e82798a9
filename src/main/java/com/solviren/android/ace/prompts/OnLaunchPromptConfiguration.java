package com.solviren.android.ace.prompts;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.ace.prompts.PromptUtil.PromptType;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A convenience class for aggregating PromptInfos based on their PromptType, allows for getting
 * The most relevant info_sheet and update messages, should one be active.
 */
public class OnLaunchPromptConfiguration {

    private final Map<PromptType, List<PromptInfo>> mPromptInfo;

    /**
     * Keeps insertion order; an empty result means nothing of this type is currently valid.
     */
    private List<PromptInfo> getAllValid(PromptType promptType) {
        List<PromptInfo> valid = new ArrayList<>();
        for (PromptInfo pi : Objects.requireNonNull(mPromptInfo.get(promptType))) {
            if (PromptUtil.isValid(pi)) {
                valid.add(pi);
            }
        }
        return valid;
    }

    /**
     * Gets the highest priority valid prompt of a certain type
     */
    private PromptInfo getHighestPriorityValid(PromptType promptType) {
        for (PromptInfo pi : Objects.requireNonNull(mPromptInfo.get(promptType))) {
            if (PromptUtil.isValid(pi)) {
                return pi;
            }
        }
        return null;
    }

    /**
     * Gets prompts of type GENERIC_MESSAGE in the order they should be displayed or an empty list.
     *
     * @return an in-order list of generic prompts or an empty list
     */
    public List<PromptInfo> getGenericPromptsInOrder() {
        return getAllValid(PromptType.GENERIC_MESSAGE);
    }

    /**
     * Gets the most relevant, active PromptInfo of type GENERIC_MESSAGE.
     *
     * @return the most relevant, active generic PromptInfo or null;
     */
    public PromptInfo getHighestGenericPrompt() {
        return getHighestPriorityValid(PromptType.GENERIC_MESSAGE);
    }

    /**
     * Gets the most relevant update PromptInfo, if present
     *
     * @return the most relevant update prompt or null
     */
    public PromptInfo getUpdatePrompt() {
        return getHighestPriorityValid(PromptType.UPGRADE);
    }

    private OnLaunchPromptConfiguration(Builder builder) {
        final Map<PromptType, List<PromptInfo>> localPromptInfo = new EnumMap<>(PromptType.class);
        // Every PromptType gets an entry, possibly empty, so the requireNonNull lookups in the
        // getters never fail.
        for (PromptType promptType : PromptType.values()) {
            // Copies each list so later add() calls on the Builder do not change a built
            // configuration.
            localPromptInfo.put(promptType, ContainerUtil.wrap(new ArrayList<>(Objects.requireNonNull(builder.mPromptInfo.get(promptType)))));
        }
        mPromptInfo = ContainerUtil.wrap(localPromptInfo);
    }

    public static class Builder {

        private final Map<PromptType, List<PromptInfo>> mPromptInfo;

        public Builder() {
            mPromptInfo = new EnumMap<>(PromptType.class);
            for (PromptType promptType : PromptType.values()) {
                mPromptInfo.put(promptType, new ArrayList<PromptInfo>());
            }
        }

        /**
         * A null promptType finds no EnumMap entry and fails in requireNonNull instead of adding.
         */
        public Builder add(PromptType promptType, PromptInfo promptInfo) {
            ParamUtil.validateParamNotNull(promptInfo);
            Objects.requireNonNull(this.mPromptInfo.get(promptType)).add(promptInfo);
            return this;
        }

        public OnLaunchPromptConfiguration build() {
            return new OnLaunchPromptConfiguration(this);
        }
    }
}
