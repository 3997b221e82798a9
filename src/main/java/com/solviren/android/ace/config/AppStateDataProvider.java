/*
 * Turns the component list that AppStatusKeeper reports into one short string, attached to error
 * reports under the key AppState. Each component maps to a one- or two-letter code through a fixed
 * table, any component missing from the table becomes a placeholder, and the codes are joined with
 * a pipe, keeping the list's order.
 */
package com.solviren.android.ace.config;

import com.google.common.collect.Collections2;

import com.solviren.android.common.util.StringUtils;

import com.solviren.android.commoncore.log.ErrorConditionLogger;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stateless {@link ErrorConditionLogger.ExtraDataProvider} implementation that reports the current state of the app
 * as kept by {@link AppStatusKeeper}.
 */
class AppStateDataProvider implements ErrorConditionLogger.ExtraDataProvider {

    /**
     * Key under which the compressed state appears in the crash-report data.
     */
    private static final String APP_STATE = "AppState";

    /**
     * Used for any component missing from SHORT_STATE_REPS, so it still takes up its own slot in
     * the output instead of being dropped.
     */
    private static final String ERROR_ENCODING_STATE = "xx";
    private static final String SEPARATOR = "|";

    /**
     * Filled once in the static block and then wrapped as unmodifiable, so it is only read
     * afterwards.
     */
    private static final Map<ApplicationState.Component, String> SHORT_STATE_REPS;

    static {
        Map<ApplicationState.Component, String> map = new EnumMap<>(ApplicationState.Component.class);
        map.put(ApplicationState.Component.SPLASH_SCREEN, "sl");
        map.put(ApplicationState.Component.ONBOARDING, "ob");
        map.put(ApplicationState.Component.SETTINGS, "st");
        map.put(ApplicationState.Component.ABOUT_LEGAL, "al");
        map.put(ApplicationState.Component.FEATURE_OVERRIDES, "fo");
        map.put(ApplicationState.Component.ICON_CHOOSER, "ic");
        map.put(ApplicationState.Component.ADD_FAVORITE, "af");
        map.put(ApplicationState.Component.FULL_PAGE_AD, "fa");
        map.put(ApplicationState.Component.MAIN_MENU, "mu");
        map.put(ApplicationState.Component.HOMEPAGE, "h");
        map.put(ApplicationState.Component.MAP, "mp");
        map.put(ApplicationState.Component.LAYERS_PANEL, "lp");
        map.put(ApplicationState.Component.TRAFFIC_PANEL, "tp");
        map.put(ApplicationState.Component.GOTO_PANEL, "gp");
        map.put(ApplicationState.Component.AUDIO_PANEL, "ap");
        map.put(ApplicationState.Component.RECENTS_FAVORITES_SEARCH_AHEAD_PAGE, "rf");
        map.put(ApplicationState.Component.RESULTS_LIST, "rl");
        map.put(ApplicationState.Component.SEARCH_RESULTS_ON_MAP, "sm");
        map.put(ApplicationState.Component.SINGLE_ENTRY_ON_MAP, "em");
        map.put(ApplicationState.Component.DROPPED_PIN, "pm");
        map.put(ApplicationState.Component.LAYERS_ON_MAP, "lm");
        map.put(ApplicationState.Component.INFOBAR_PLACE, "ib");
        // INFOBAR_PLACE and INFOBAR_TRAFFIC share the code ib, so reports cannot tell these two
        // apart.
        map.put(ApplicationState.Component.INFOBAR_TRAFFIC, "ib");
        map.put(ApplicationState.Component.INFOSHEET, "is");
        map.put(ApplicationState.Component.FULL_PAGE_IMAGE, "fi");
        map.put(ApplicationState.Component.DIRECTIONS_FORM, "d");
        map.put(ApplicationState.Component.ROUTE_OVERVIEW, "o");
        map.put(ApplicationState.Component.ROUTE_OVERVIEW_LIST, "ol");
        map.put(ApplicationState.Component.NAVIGATION, "n");
        map.put(ApplicationState.Component.NAVIGATION_LIST, "nl");
        map.put(ApplicationState.Component.INDIVIDUAL_MYMAP, "m");
        map.put(ApplicationState.Component.INDIVIDUAL_MYMAP_LIST, "ml");
        map.put(ApplicationState.Component.IN_BACKGROUND, "bg");
        map.put(ApplicationState.Component.UNKNOWN, "uk");
        SHORT_STATE_REPS = Collections.unmodifiableMap(map);
    }

    /**
     * Compresses the given ApplicationState into a more compact, but still readable string for
     * reporting purposes. Each component is replaced by its short representation from the
     * SHORT_STATE_REPS map; if a component is not found, it is abbreviated by ERROR_ENCODING_STATE.
     * The representations are joined with SEPARATOR.
     */
    private String compress(ApplicationState appState) {
        // Each component is mapped in list order and the codes are joined with the separator. For
        // example, MAP, LAYERS_PANEL, IN_BACKGROUND gives mp|lp|bg, and a component with no entry
        // appears as xx in its position.
        return StringUtils.join(Collections2.transform(appState.getComponents(), component -> getShortRepresentation(component)), SEPARATOR);
    }

    /**
     * Returns the shortened representation of the given ApplicationState.Component.
     */
    private String getShortRepresentation(ApplicationState.Component component) {
        // EnumMap.get returns null for a component with no entry, and also for null, so either
        // case falls through to the placeholder.
        String rep = SHORT_STATE_REPS.get(component);
        if (rep != null) {
            return rep;
        } else {
            return ERROR_ENCODING_STATE;
        }
    }

    @Override
    public Map<String, String> getDataForCrashReporting() {
        // A new map is built on every call with this one entry, so each report reflects the state
        // at that moment.
        final Map<String, String> result = new HashMap<>();
        result.put(APP_STATE, compress(AppStatusKeeper.get().getAppState()));
        return result;
    }
}
