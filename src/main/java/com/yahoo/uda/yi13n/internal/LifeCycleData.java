/*
 * Records one activity lifecycle state as a DataCapsuleBase subtype; the no-argument constructor
 * leaves the state null.
 */
package com.yahoo.uda.yi13n.internal;

public class LifeCycleData extends DataCapsuleBase {
    public enum ActivityState {
        ACTIVITY_CREATED,
        ACTIVITY_PAUSED,
        ACTIVITY_DESTROYED,
        ACTIVITY_RESUMED,
        ACTIVITY_STARTED,
        ACTIVITY_STOPPED,
        ACTIVITY_SAVESTATE;

        /**
         * Each constant's text equals its own constant name, e.g. ACTIVITY_PAUSED gives
         * "ACTIVITY_PAUSED", the same string Enum.name() returns.
         */
        @Override
        public String toString() {
            String state = "";

            switch (this) {
                case ACTIVITY_CREATED:
                    state = "ACTIVITY_CREATED";
                    break;
                case ACTIVITY_PAUSED:
                    state = "ACTIVITY_PAUSED";
                    break;
                case ACTIVITY_DESTROYED:
                    state = "ACTIVITY_DESTROYED";
                    break;
                case ACTIVITY_RESUMED:
                    state = "ACTIVITY_RESUMED";
                    break;
                case ACTIVITY_STARTED:
                    state = "ACTIVITY_STARTED";
                    break;
                case ACTIVITY_STOPPED:
                    state = "ACTIVITY_STOPPED";
                    break;
                case ACTIVITY_SAVESTATE:
                    state = "ACTIVITY_SAVESTATE";
                    break;
            }

            return state;
        }
    }

    public LifeCycleData(ActivityState activityState) {
        this.activityState = activityState;
    }

    /**
     * Leaves activityState null, so a reader must check for null before calling toString on it or
     * switching on it, since a switch on a null enum throws NullPointerException.
     */
    public LifeCycleData() {
        activityState = null;
    }

    /**
     * The field is declared after the constructors but is still final, so each constructor must
     * assign it exactly once.
     */
    public final ActivityState activityState;
}
