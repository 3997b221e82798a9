/*
 * Applies traffic reroutes automatically when they save enough time. The single instance registers
 * itself with the NavigationManager when it is created, and it checks each reroute offered through
 * onTrafficRerouteAvailable against a 15-minute threshold. A qualifying reroute gets a
 * high-importance spoken message and is then applied. The manager is held only weakly, so a
 * reroute that arrives after the manager is gone is logged instead of applied.
 */
package com.solviren.android.ace.navigation;

import android.content.Context;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.R;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.voice.TtsController;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Listens for traffic reroute options and applies any that save at least a threshold amount of time. Speaks
 * a message if a reroute is applied.
 */
public class AutomaticTrafficRerouteApplier extends NavigationManager.NavigationCallbackAdapter {

    /**
     * Threshold in seconds: 15 minutes converts to 900, and the int cast is exact at that size.
     */
    private static final int MIN_SAVINGS_TO_ACCEPT_TRAFFIC_REROUTE_SECONDS = (int)(TimeUnit.MINUTES.toSeconds(15));

    private static AutomaticTrafficRerouteApplier sInstance;

    private final Context mContext;
    private final WeakReference<NavigationManager> mNavigationManagerRef;
    private final TtsController mTtsController;

    /**
     * Returns the process-wide instance and creates it on the first call only. Later calls ignore
     * their arguments and return the existing instance. synchronized keeps two threads from each
     * creating and registering an instance.
     */
    public static synchronized AutomaticTrafficRerouteApplier init(Context context, NavigationManager navigationManager,
                                                                   TtsController ttsController) {
        if (sInstance == null) {
            sInstance = new AutomaticTrafficRerouteApplier(context, navigationManager, ttsController);
        }
        return sInstance;
    }

    private AutomaticTrafficRerouteApplier(Context context, NavigationManager navigationManager, TtsController ttsController) {
        ParamUtil.validateParamsNotNull(context, navigationManager, ttsController);
        // The application context is kept rather than the one passed in, so the static instance
        // does not hold a short-lived context such as an Activity.
        mContext = context.getApplicationContext();
        // Weak reference: the applier does not keep the manager alive, and get() may later return
        // null.
        mNavigationManagerRef = new WeakReference<>(navigationManager);
        mTtsController = ttsController;
        // Registration happens in the constructor, so callbacks can arrive as soon as init
        // returns.
        navigationManager.registerNavigationCallback(this);
    }


    @Override
    public void onTrafficRerouteAvailable(NavigationManager.TrafficReroute reroute) {
        NavigationManager navigationManager = mNavigationManagerRef.get();
        if (navigationManager != null) {
            // Example: a reroute saving 899 seconds is ignored, while one saving 900 seconds or
            // more is announced and applied.
            if (reroute.getTimeSavingsInSeconds() >= MIN_SAVINGS_TO_ACCEPT_TRAFFIC_REROUTE_SECONDS) {
                mTtsController.speakHighImportance(mContext.getString(R.string.traffic_detected));
                navigationManager.applyTrafficReroute(reroute);
            }
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("didn't have navigation manager when received traffic reroute"));
        }
    }
}
