package com.solviren.android.ace.navigation.display;

/**
 * Action executor to allow executing actions that have subsequent actions (though not after the first action).
 * This is a state machine object.  Use a state machine to keep track of whether or not the first initial executor has
 * happened yet.  After that happens, all subsequent actions will call the subsequent executor.
 * 
 * @see Actionable
 */

public class ActionExecutor {

    private final Actionable mActionable;
    /**
     * Starts in the initial state, so the first execute() runs initial() and never subsequent().
     */
    private Executor mExecutor = new InitialExecutor();

    public ActionExecutor(Actionable actionable) {
        mActionable = actionable;
    }

    public void execute() {
        mExecutor.execute();
    }

    /**
     * Before the first execute() this does nothing and Actionable.reset() is not called, so
     * reset() only undoes an initial() that actually ran.
     */
    public void reset() {
        mExecutor.reset();
    }

    private interface Executor {

        public void execute();

        void reset();
    }

    /**
     * Executes the initial action the first time it is called, then sets the primary
     * executor to the subsequent executor.
     */
    private class InitialExecutor implements Executor {

        @Override
        public void execute() {
            mActionable.initial();
            // Swapping the state after initial() returns means an exception thrown by initial()
            // leaves the executor in the initial state, and the next execute() retries it.
            mExecutor = new SubsequentExecutor();
        }

        @Override
        public void reset() {
            // do nothing
        }
    }

    private class SubsequentExecutor implements Executor {

        @Override
        public void execute() {
            mActionable.subsequent();
        }

        @Override
        public void reset() {
            mActionable.reset();
            // Returning to the initial state makes the next execute() call initial() again.
            mExecutor = new InitialExecutor();
        }
    }
}
