package com.solviren.android.common.util;

/**
 * Some operations/events need to happen in a very linear fashion -- as in first one operation
 * needs to be processed, and then another -- and the information is often processed by some
 * object other than where the final event/operation was fired.
 * <p/>
 * This class is meant to be a helper for those situations. This executor is useful in any
 * scenario where the initial operation/event is different than those which should be fired
 * after some state change or reset occurs.
 */
public class ActionExecutor {

    private Executor mExecutor;

    private final Actionable mActionable;

    public ActionExecutor(Actionable actionable) {
        mExecutor = new InitialExecutor();
        this.mActionable = actionable;
    }

    public void execute() {
        mExecutor.execute();
    }

    public void reset() {
        mExecutor.reset();
    }

    private interface Executor {
        void execute();

        void reset();
    }

    /**
     * Calls initial once, then hands over to the subsequent state; a reset before any execute does
     * nothing.
     */
    private class InitialExecutor implements Executor {
        @Override
        public void execute() {
            mActionable.initial();
            // Replacing the state after initial() runs means a second execute goes to
            // subsequent().
            mExecutor = new SubsequentExecutor();
        }

        @Override
        public void reset() {
        }
    }

    /**
     * Calls subsequent on every execute; reset calls the actionable's reset and returns to the
     * initial state.
     */
    private class SubsequentExecutor implements Executor {
        @Override
        public void execute() {
            mActionable.subsequent();
        }

        @Override
        public void reset() {
            mActionable.reset();
            // Swapped after reset() so the next execute calls initial() again.
            mExecutor = new InitialExecutor();
        }
    }

}
