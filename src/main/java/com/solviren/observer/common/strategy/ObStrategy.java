package com.solviren.observer.common.strategy;

/**
 * A strategy that describes how something should function. A strategy can be turned on, off or in a
 * passive mode.
 */
public interface ObStrategy {
    Setting getSetting();

    void setSetting(Setting setting);

    /**
     * Returns true if a strategy should run based on its internal {@code Setting}.
     *
     * <p>Note that the default implementation is simple shorthand.<br> {@code return getSetting() != OFF}
     */
    boolean shouldStrategyRun();

    /** The setting of the strategy. */
    enum Setting {
        /**
         * Only OFF stops a strategy; PASSIVE counts as running for shouldStrategyRun.
         */
        OFF, PASSIVE, ON
    }

    final class DefaultImpls {
        public static boolean shouldStrategyRun(ObStrategy $this) {
            // A null setting is not OFF, so it also counts as running.
            return $this.getSetting() != Setting.OFF;
        }
    }
}
