package com.solviren.android.commoncore.log;

import com.solviren.android.commoncore.util.ParamUtil;
import com.newrelic.agent.android.NewRelic;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Used to log error conditions we need to track & although we may report the error to the user, it doesn't represent
 * an actual crash of the app.
 **/
public class ErrorConditionLogger {

    private static final String EXTRA_DETAILS_KEY = "Details";

    private static boolean sEnabled = true;

    /**
     * Copy-on-write set lets providers register or unregister while logException iterates, without
     * a ConcurrentModificationException.
     */
    private static final Set<ExtraDataProvider> sExtraDataProviders = new CopyOnWriteArraySet<>();

    public interface ExtraDataProvider {
        Map<String, String> getDataForCrashReporting();
    }

    public static void registerExtraDataProvider(ExtraDataProvider extraDataProvider) {
        ParamUtil.validateParamNotNull(extraDataProvider);
        sExtraDataProviders.add(extraDataProvider);
    }

    public static void unregisterExtraDataProvider(ExtraDataProvider extraDataProvider) {
        ParamUtil.validateParamNotNull(extraDataProvider);
        sExtraDataProviders.remove(extraDataProvider);
    }

    /**
     * Log the exception, no extra details
     */
    public static void logException(ErrorLoggingException e) {
        logException(e, Collections.<String, String>emptyMap());
    }

    /**
     * Log the exception, with basic details
     */
    public static void logException(ErrorLoggingException e, String details) {
        Map<String, String> map = new HashMap<>();
        // A null details string is still stored under the key, since HashMap accepts null values.
        map.put(EXTRA_DETAILS_KEY, details);
        logException(e, map);
    }

    /**
     * Log the exception, with extra details in the form of a map of String k, v pairs
     *
     * You can get the stack trace for the exception if you want to, just call.
     *
     * <pre>final StringWriter sw = new StringWriter();
     * final PrintWriter pw = new PrintWriter(sw);
     * e.printStackTrace(pw);
     * final String stackTrace = sw.toString();</pre>
     */
    public static void logException(ErrorLoggingException e, Map<String, String> extraDetails) {
        ParamUtil.validateParamsNotNull(e, extraDetails);
        // When disabled, arguments are still null-checked, but nothing is collected or sent.
        if (sEnabled) {
            // copy the extra details
            final Map<String, Object> extras = new HashMap<String, Object>(extraDetails);
            // add extras from all registered providers
            for (ExtraDataProvider provider : sExtraDataProviders) {
                try {
                    // Providers run in registration order of the set; a later provider overwrites
                    // equal keys, including caller details and the Details key.
                    extras.putAll(provider.getDataForCrashReporting());
                } catch (Exception ex) {
                    // just continue on to next provider
                }
            }

            // log it to new relic
            NewRelic.recordHandledException(e, extras);
        }
    }

    /**
     * Set the enabled flag for the logger
     *
     * @param isEnabled set false to disable logging, true to enable, true is the default value
     */
    public static void setEnabled(boolean isEnabled) {
        // A plain static field with no synchronization, so another thread may not see the change
        // at once.
        sEnabled = isEnabled;
    }
}
