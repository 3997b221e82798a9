package com.solviren.android.ace.oat.service;

import com.solviren.android.ace.oat.model.OatConfiguration;

/**
 * Permits broad decoupling between various components to be aware of the version of {@link OatConfiguration} in use by
 * default by the application.
 */
public interface OatConfigurationLoader$ConfigurationLoadListener {

    /**
     * This method is invoked when a configuration has been loaded. This method will be invoked for subsequent
     * configurations that may be acquired at times after the initial one.
     *
     * @param configuration The loaded {@link OatConfiguration}.
     */
    public void onConfigurationLoaded(OatConfiguration configuration);
}
