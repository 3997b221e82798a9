package com.solviren.observer.analytics;

import android.content.Context;

import com.solviren.observer.analytics.model.ObCounterUsageStat;
import com.solviren.observer.analytics.model.ObValueUsageStat;
import com.solviren.observer.common.util.ParamUtil;
import com.solviren.observer.common.util.PermissionsUtil;

import timber.log.Timber;

/**
 * Entry point for logging usage information of the SDK.
 */
public class ObAnalytics {

    /**
     * Searches the planted Timber trees for a reporting tree.
     *
     * @return a global instance of {@link ObRemoteReportingTree} if available, or null.
     */
    private static ObRemoteReportingTree findReportingTree() {
        for (Timber.Tree tree : Timber.forest()) {
            if (tree instanceof ObRemoteReportingTree) {
                return (ObRemoteReportingTree) tree;
            }
        }
        return null;
    }

    /**
     * @return true if {@link ObRemoteReportingTree} is present false otherwise.
     */
    private static boolean hasReportingTree() {
        for (Timber.Tree tree : Timber.forest()) {
            if (tree instanceof ObRemoteReportingTree) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initialize remote logging tree. A custom ID for the host application should be provided to help distinguish
     * usage.
     *
     * @param context            the running application {@link Context}
     * @param appId              a information string that will be logged along side all data
     * @param appVersion         a information string that will be logged along side all data
     * @param datadogAPIKey         a information string that will be logged along side all data
     */
    public static void init(Context context,
                            String appId,
                            String appVersion,
                            String datadogAPIKey) {
        init(context, appId, appVersion, datadogAPIKey, false);
    }

    /**
     * Initialize remote logging tree. This method is synchronized and plants at most one reporting tree.
     *
     * @param context         used to validate permissions and to create the reporting tree.
     * @param appId           a information string that will be logged along side all data.
     * @param appVersion      a information string that will be logged along side all data.
     * @param datadogAPIKey      a information string that will be logged along side all data.
     * @param forceReportFlag passed to the {@link ObRemoteReportingTree} to force reporting.
     */
    public static synchronized void init(
            Context context,
            String appId,
            String appVersion,
            String datadogAPIKey,
            boolean forceReportFlag) {

        // Argument checks run before the permission check, so bad arguments fail even when no tree
        // would be planted.
        ParamUtil.validateParamsNotNull(context);
        ParamUtil.validateParamsNotBlank(appId, appVersion, datadogAPIKey);

        // The check and the plant happen under the class lock, so concurrent init calls cannot
        // plant two trees. Once a tree exists, later calls with other IDs or keys are ignored.
        // Without internet permission nothing is planted, and every log and report call below does
        // nothing.
        if (PermissionsUtil.hasInternetPermission(context) && !hasReportingTree()) {
            Timber.plant(new ObRemoteReportingTree(context, appId, appVersion, datadogAPIKey, forceReportFlag));
        }
    }

    /**
     * Log some quantitative usage data.
     *
     * @param counterStat a usage stat to be logged.
     */
    public static void logCounterUsageStat(ObCounterUsageStat counterStat) {
        ObRemoteReportingTree remoteReportingTree = findReportingTree();
        if (remoteReportingTree != null) {
            remoteReportingTree.logUsage(counterStat);
        }
    }

    /**
     * Log some qualitative usage data.
     *
     * @param valueStat a usage stat to be logged.
     */
    public static void logValueUsageStat(ObValueUsageStat valueStat) {
        ObRemoteReportingTree remoteReportingTree = findReportingTree();
        if (remoteReportingTree != null) {
            remoteReportingTree.logUsage(valueStat);
        }
    }

    /**
     * Reports any logged usage data.
     */
    public static void reportUsage() {
        ObRemoteReportingTree remoteReportingTree = findReportingTree();
        if (remoteReportingTree != null) {
            remoteReportingTree.reportUsage();
        }
    }
}
