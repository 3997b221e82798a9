/*
 * Routes theme notifications through the process-wide default EventBus. Static publish methods
 * post empty event objects, and each registered listener is wrapped in a helper that EventBus
 * finds through its onEvent methods. Two static maps tie each listener to its helper so that
 * helper can later be unregistered, and registering a listener already present does nothing. A
 * theme change and a night toggle both end in applyTheme on the main thread, whereas a theme list
 * update reaches its listener on whichever thread posted it.
 */
package com.solviren.android.ace.theme;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Event publication service for notifying theme change listeners that theme changes have occurred.
 */
public class ThemeChangePublicationService {

    public static class AvailableThemesUpdatedEvent {
    }

    /**
     * Forwards theme list updates; the plain onEvent name makes EventBus call it on the posting
     * thread.
     */
    public static class AvailableThemesUpdatedListenerHelper {
        private final AvailableThemesUpdatedListener mAvailableThemesUpdatedListener;

        public AvailableThemesUpdatedListenerHelper(
                AvailableThemesUpdatedListener availableThemesUpdatedListener) {
            mAvailableThemesUpdatedListener = availableThemesUpdatedListener;
        }

        public void onEvent(AvailableThemesUpdatedEvent event) {
            mAvailableThemesUpdatedListener.onThemeListUpdated();
        }
    }

    /**
     * Implemented by classes that need to get called back on available themes updated events.
     */
    public static interface AvailableThemesUpdatedListener {

        void onThemeListUpdated();
    }

    /**
     * Event to be published when the mapview's active style night setting is changed.
     */
    public static class NightStatusChangedEvent {
    }

    /**
     * A helper class that wraps ThemeChangeListener in order to satisfy the event bus API.
     */
    public static class ThemeChangeListenerHelper {
        private final ThemeChangeListener mThemeChangeListener;

        public ThemeChangeListenerHelper(ThemeChangeListener themeChangeListener) {
            mThemeChangeListener = themeChangeListener;
        }

        /**
         * The onEventMainThread name makes EventBus deliver this on the main thread, whichever
         * thread posted.
         */
        public void onEventMainThread(ThemeChangedEvent event) {
            mThemeChangeListener.applyTheme();
        }

        /**
         * A night toggle needs no separate callback: it triggers the same applyTheme as a theme
         * change.
         */
        public void onEventMainThread(NightStatusChangedEvent event) {
            mThemeChangeListener.applyTheme();
        }

    }

    public static interface ThemeChangeListener {

        /**
         * Called when a theme change occurs, so that components may apply the new theme. Also
         * called when nightmode is toggled to apply night themes.
         */

        void applyTheme();
    }

    /**
     * Classes can publish this event when a change to the active style has occurred.
     */
    public static class ThemeChangedEvent {
    }

    /**
     * Keyed by the listener itself, so each listener registers once, as judged by its equals and
     * hashCode; the helper is kept so it can be handed back to EventBus on unregister.
     */
    private static Map<AvailableThemesUpdatedListener, AvailableThemesUpdatedListenerHelper> THEME_LIST_UPDATED_LISTENERS =
            new HashMap<AvailableThemesUpdatedListener, AvailableThemesUpdatedListenerHelper>();
    private static Map<ThemeChangeListener, ThemeChangeListenerHelper> THEME_CHANGE_LISTENERS =
            new HashMap<ThemeChangeListener, ThemeChangeListenerHelper>();

    /**
     * Every registered theme change listener gets applyTheme; if none are registered, no callback
     * runs.
     */
    public static void publishChangeEvent() {
        EventBus.getDefault().post(new ThemeChangedEvent());
    }

    public static void publishNightChangedEvent() {
        EventBus.getDefault().post(new NightStatusChangedEvent());
    }

    public static void publishThemeListUpdatedEvent() {
        EventBus.getDefault().post(new AvailableThemesUpdatedEvent());
    }

    /**
     * Each new listener gets its own helper, so two listeners never share one EventBus subscriber.
     */
    public static void register(ThemeChangeListener listener) {
        if (!THEME_CHANGE_LISTENERS.containsKey(listener)) {
            ThemeChangeListenerHelper helper = new ThemeChangeListenerHelper(listener);
            EventBus.getDefault().register(helper);
            THEME_CHANGE_LISTENERS.put(listener, helper);
        }
    }

    public static void register(AvailableThemesUpdatedListener listener) {
        if (!THEME_LIST_UPDATED_LISTENERS.containsKey(listener)) {
            AvailableThemesUpdatedListenerHelper helper =
                    new AvailableThemesUpdatedListenerHelper(listener);
            EventBus.getDefault().register(helper);
            THEME_LIST_UPDATED_LISTENERS.put(listener, helper);
        }
    }

    /**
     * Unregistering a listener that was never registered finds no helper and does nothing.
     */
    public static void unregister(ThemeChangeListener listener) {
        ThemeChangeListenerHelper helper = THEME_CHANGE_LISTENERS.remove(listener);
        if (helper != null) {
            EventBus.getDefault().unregister(helper);
        }
    }

    public static void unregister(AvailableThemesUpdatedListener listener) {
        AvailableThemesUpdatedListenerHelper helper = THEME_LIST_UPDATED_LISTENERS.remove(listener);
        if (helper != null) {
            EventBus.getDefault().unregister(helper);
        }
    }

    /**
     * Unregisters every helper from EventBus and empties the map, returning how many listeners
     * were registered before clearing, or zero when there were none.
     */
    public static int removeAllThemeChangeListeners() {
        int listeners = THEME_CHANGE_LISTENERS.size();
        synchronized (THEME_CHANGE_LISTENERS) {
            for (ThemeChangeListenerHelper helper : THEME_CHANGE_LISTENERS.values()) {
                EventBus.getDefault().unregister(helper);
            }
            THEME_CHANGE_LISTENERS.clear();
        }
        return listeners;
    }

    /**
     * Same as the theme change version, for theme list listeners.
     */
    public static int removeAllThemeListUpdatedListeners() {
        int listeners = THEME_LIST_UPDATED_LISTENERS.size();
        synchronized (THEME_LIST_UPDATED_LISTENERS) {
            for (AvailableThemesUpdatedListenerHelper helper : THEME_LIST_UPDATED_LISTENERS
                    .values()) {
                EventBus.getDefault().unregister(helper);
            }
            THEME_LIST_UPDATED_LISTENERS.clear();
        }
        return listeners;
    }
}
