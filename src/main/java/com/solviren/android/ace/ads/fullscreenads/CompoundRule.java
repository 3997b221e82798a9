/*
 * Combines rules with a logical AND that works with asynchronous rules: each rule is asked in list
 * order, and only after the previous one answers yes.
 */
package com.solviren.android.ace.ads.fullscreenads;

import java.util.List;

/**
 * This rule is the semantic conjunction of zero or more AdRules.
 */
public class CompoundRule implements AdRule {

    private List<AdRule> mRules;

    public CompoundRule(List<AdRule> rules) {
        this.mRules = rules;
    }

    /**
     * The first no ends the chain without asking later rules; running past the end means every
     * rule agreed, which is also the result for an empty list.
     */
    private void checkRuleAt(int ruleIndex, AdInfo ai, DecisionCallback callback) {
        if (ruleIndex >= mRules.size()) {
            callback.returnDecision(true);
        } else {
            mRules.get(ruleIndex).determineIfShouldShow(ai, shouldShowAd -> {
                if (shouldShowAd) {
                    checkRuleAt(ruleIndex + 1, ai, callback);
                } else {
                    callback.returnDecision(false);
                }
            });
        }
    }

    @Override
    public void determineIfShouldShow(AdInfo ai, DecisionCallback callback) {
        checkRuleAt(0, ai, callback);
    }
}
