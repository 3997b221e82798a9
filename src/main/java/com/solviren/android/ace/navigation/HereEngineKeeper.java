/*
 * Lazily creates and holds process-wide HERE SDK objects: the native engine, a Navigator and a
 * RoutingEngine. Each getter first runs the native-engine setup, which also registers the engine
 * as the SDK shared instance. It then creates its own object on the first call and returns the
 * stored one afterwards. A creation failure is published as a tracking event tagged with its
 * source and the SDK error name, and is also logged. The field stays null, so that getter returns
 * null and the next call tries again.
 */
package com.solviren.android.ace.navigation;

import android.content.Context;

import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.engine.SDKOptions;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.engine.InitProvider;
import com.here.sdk.navigation.Navigator;
import com.here.sdk.routing.RoutingEngine;
import com.solviren.android.ace.remote.KeyValueStore;
import com.solviren.android.ace.remote.RemoteKeyValueStore;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Keeps just one instance each of the HERE SDK native engine, Navigator and RoutingEngine, created on first use
 * and shared afterwards.
 */
public class HereEngineKeeper {

    /**
     * These static fields stay null until creation succeeds, after which every caller gets the
     * same objects.
     */
    private static SDKNativeEngine sHereSdkNativeEngine;
    private static Navigator sHereNavigator;
    private static RoutingEngine sHereRoutingEngine;

    private static IssueRecorder sIssueRecorder;

    /**
     * Package-private callback type with one method for each of the three objects whose creation
     * can fail.
     */
    interface IssueRecorder {
        void recordNavigatorFailure();
        void recordRoutingEngineFailure();
        void recordSdkNativeEngineFailure();
    }

    /**
     * Replaces any previously attached recorder; a null argument is rejected by the validation.
     */
    public static void attachIssueRecorder(IssueRecorder issueRecorder) {
        ParamUtil.validateParamNotNull(issueRecorder);
        sIssueRecorder = issueRecorder;
    }

    public static Navigator getNavigatorInitIfNeeded(Context context) {
        // A stored navigator is returned as is, without touching the native engine again.
        if (sHereNavigator == null) {
            // The native engine is set up and registered as the shared instance before the
            // Navigator is constructed.
            initSdkNativeEngineIfNeeded(context);

            try {
                sHereNavigator = new Navigator();
            } catch (InstantiationErrorException e) {
                // The failure is reported rather than thrown. The event names NAVIGATION as the
                // source and the SDK error's name as the reason. sHereNavigator stays null, so a
                // later call retries.
                EventPublicationService.publish(
                        new TrackingEvent.Builder(AceEventAction.NAVIGATION_SDK_INITIALIZATION_FAILED)
                                .data(AceEventData.AceEventParam.SDK_INITIALIZATION_ERROR_SOURCE,
                                        AceEventData.SdkInitializationErrorSource.NAVIGATION)
                                .data(AceEventData.AceEventParam.SDK_INITIALIZATION_ERROR_REASON,
                                        EventData.CustomValue.fromString(e.error.name())));
                ErrorConditionLogger.logException(new ErrorLoggingException("HERE nav sdk navigator init failed", e));
            }
        }

        // Null if creation failed on this call.
        return sHereNavigator;
    }

    public static RoutingEngine getRoutingEngineInitIfNeeded(Context context) {
        // Same lazy pattern as the navigator getter, but for the routing engine.
        if (sHereRoutingEngine == null) {
            initSdkNativeEngineIfNeeded(context);

            try {
                sHereRoutingEngine = new RoutingEngine();
            } catch (InstantiationErrorException e) {
                // The event is the same as the navigator's, except that ROUTING is the source.
                EventPublicationService.publish(
                        new TrackingEvent.Builder(AceEventAction.NAVIGATION_SDK_INITIALIZATION_FAILED)
                                .data(AceEventData.AceEventParam.SDK_INITIALIZATION_ERROR_SOURCE,
                                        AceEventData.SdkInitializationErrorSource.ROUTING)
                                .data(AceEventData.AceEventParam.SDK_INITIALIZATION_ERROR_REASON,
                                        EventData.CustomValue.fromString(e.error.name())));
                ErrorConditionLogger.logException(new ErrorLoggingException("HERE nav sdk routing engine init failed", e));
            }
        }

        return sHereRoutingEngine;
    }

    private static void initSdkNativeEngineIfNeeded(Context context) {
        // Runs once per process after a successful creation. After a failed creation the field
        // stays null, and the next getter call repeats the whole setup.
        if (sHereSdkNativeEngine == null) {
            // InitProvider is initialized with the context before the options and engine are
            // built.
            InitProvider.initialize(context);
            // The access key id and secret are read from the remote key-value store at creation
            // time. Later changes to those values do not reach an engine that already exists.
            RemoteKeyValueStore remoteKeyValueStore = RemoteKeyValueStore.getFor(context);
            SDKOptions sdkOptions = new SDKOptions(
                    remoteKeyValueStore.getStringValue(KeyValueStore.StringItem.HERE_ACCESS_KEY_ID),
                    remoteKeyValueStore.getStringValue(KeyValueStore.StringItem.HERE_ACCESS_KEY_SECRET),
                    "");
            try {
                sHereSdkNativeEngine = new SDKNativeEngine(sdkOptions);
            } catch (InstantiationErrorException e) {
                // Tagged with NATIVE as the source so it can be told apart from navigator and
                // routing failures.
                EventPublicationService.publish(
                        new TrackingEvent.Builder(AceEventAction.NAVIGATION_SDK_INITIALIZATION_FAILED)
                                .data(AceEventData.AceEventParam.SDK_INITIALIZATION_ERROR_SOURCE,
                                        AceEventData.SdkInitializationErrorSource.NATIVE)
                                .data(AceEventData.AceEventParam.SDK_INITIALIZATION_ERROR_REASON,
                                        EventData.CustomValue.fromString(e.error.name())));
                ErrorConditionLogger.logException(new ErrorLoggingException("HERE nav sdk native engine init failed", e));
            }
            // Registers whatever sHereSdkNativeEngine holds at this point as the SDK shared
            // instance.
            SDKNativeEngine.setSharedInstance(sHereSdkNativeEngine);
        }
    }
}
