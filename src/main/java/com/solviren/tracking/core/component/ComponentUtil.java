/*
 * Reads and switches the enabled state of one of the calling app's components through the
 * PackageManager, naming the component by the context's package plus the given class.
 */
package com.solviren.tracking.core.component;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Provides components with utility methods to help them determine and set their state.
 */
public class ComponentUtil {

    /**
     * Only an explicit ENABLED setting counts, so a component left at
     * COMPONENT_ENABLED_STATE_DEFAULT reports false here even when its manifest enables it.
     */
    public static boolean isComponentEnabled(Context serviceContext, Class<?> componentClazz) {
        return serviceContext.getPackageManager().getComponentEnabledSetting(new ComponentName(serviceContext, componentClazz)) ==
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    public static void enableComponent(Context serviceContext, Class<?> componentClazz) {
        setComponentEnabled(serviceContext, componentClazz, true);
    }

    public static void disableComponent(Context serviceContext, Class<?> componentClazz) {
        setComponentEnabled(serviceContext, componentClazz, false);
    }

    public static void setComponentEnabled(Context serviceContext, Class<?> componentClazz, boolean enable) {
        ComponentName componentName = new ComponentName(serviceContext, componentClazz);
        int enabledState = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // DONT_KILL_APP keeps the app's process running while the new state is applied.
        serviceContext.getPackageManager().setComponentEnabledSetting(componentName, enabledState, PackageManager.DONT_KILL_APP);
    }

    private ComponentUtil() {
        // prevent instantiation
    }
}
