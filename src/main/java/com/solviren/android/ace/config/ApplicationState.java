package com.solviren.android.ace.config;

import com.solviren.android.common.tracking.EventData;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ApplicationState represents an approximate state of ACE from a user's
 * perspective at any given moment. It may straddle multiple components
 * like "NAVIGATION", "NAVIGATION_LIST" and "INFOBAR_PLACE", or "IN_BACKGROUND".
 */
public class ApplicationState {

    /**
     * Enumeration of the App's most notable components where user interaction can take place.
     * These serve as general labels and in a way as a general categorization of sorts.
     */
    public enum Component implements EventData.SimplyNamedParamValue {

        SPLASH_SCREEN,
        ONBOARDING,
        SETTINGS,
        ABOUT_LEGAL,
        FEATURE_OVERRIDES,
        ICON_CHOOSER,
        ADD_FAVORITE,
        FULL_PAGE_AD,
        MAIN_MENU,
        HOMEPAGE,
        MAP,
        LAYERS_PANEL,
        TRAFFIC_PANEL,
        GOTO_PANEL,
        AUDIO_PANEL,
        RECENTS_FAVORITES_SEARCH_AHEAD_PAGE,
        RESULTS_LIST,
        SEARCH_RESULTS_ON_MAP,
        SINGLE_ENTRY_ON_MAP,
        DROPPED_PIN,
        LAYERS_ON_MAP,
        INFOBAR_PLACE,
        INFOBAR_TRAFFIC,
        INFOSHEET,
        FULL_PAGE_IMAGE,
        DIRECTIONS_FORM,
        ROUTE_OVERVIEW,
        ROUTE_OVERVIEW_LIST,

        NAVIGATION,

        NAVIGATION_LIST,

        INDIVIDUAL_MYMAP,

        INDIVIDUAL_MYMAP_LIST,

        /*
         * Used when no activity provides a state and the app is not in the foreground.
         */

        IN_BACKGROUND,

        /**
         * Used when the state cannot be determined.
         */
        UNKNOWN
    }

    //:::::::::::::::::::::::::::::::::::::::::::
    //:: MEMBERS
    //:::::::::::::::::::::::::::::::::::::::::::

    private final Set<Component> mStateComponents;

    /**
     * Collects components in any order. Duplicates collapse into one when build() is called.
     */
    public static class Builder {
        private List<Component> mStateComponents = new ArrayList<Component>();

        public Builder() {
            // default
        }

        public Builder add(Component state) {
            ParamUtil.validateParamNotNull(state);
            // UNKNOWN is rejected here. An empty builder still builds UNKNOWN, because the
            // constructor fills in empty sets.
            ParamUtil.validateParamFalse("cannot add unknown state", Component.UNKNOWN.equals(state));
            mStateComponents.add(state);
            return this;
        }

        public ApplicationState build() {
            // Copies into a new set, so adding more later does not change a state already built.
            return new ApplicationState(new HashSet<Component>(mStateComponents));
        }

        public boolean has(Component state) {
            // Builds a new state on every call.
            return build().has(state);
        }

        public boolean hasAnyOf(Component... states) {
            return build().hasAnyOf(states);
        }

        public boolean isEmpty() {
            return mStateComponents.isEmpty();
        }
    }

    /**
     * Returns a state holding exactly this one component.
     */
    public static ApplicationState of(ApplicationState.Component component) {
        ParamUtil.validateParamsNotNull(component);
        return new ApplicationState(Collections.singleton(component));
    }

    public static ApplicationState unknown() {
        return of(Component.UNKNOWN);
    }

    public boolean has(Component state) {
        ParamUtil.validateParamNotNull(state);
        return mStateComponents.contains(state);
    }

    /**
     * An empty argument list returns false. A null element makes has() reject it.
     */
    public boolean hasAnyOf(Component... states) {
        ParamUtil.validateParamNotNull(states);
        for (Component state : states) {
            if (has(state)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for the set holding just UNKNOWN. A Builder cannot mix UNKNOWN with other
     * components.
     */
    public boolean isUnknown() {
        return (mStateComponents.size() == 1 && mStateComponents.contains(Component.UNKNOWN));
    }

    @Override
    public String toString() {
        return "AppState{" +
                "mStateComponents=" + mStateComponents +
                '}';
    }

    /**
     * An empty set gets UNKNOWN added, so it must be mutable. Builder.build passes a fresh
     * HashSet.
     */
    private ApplicationState(Set<Component> components) {
        if (components.isEmpty()) {
            components.add(Component.UNKNOWN);
        }
        mStateComponents = Collections.unmodifiableSet(components);
    }

    /**
     * Returns a read-only view of the components.
     */
    public Collection<Component> getComponents() {
        return mStateComponents;
    }
}
