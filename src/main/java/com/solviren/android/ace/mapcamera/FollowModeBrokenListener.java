/*
 * Reacts to the map camera leaving follow mode by clearing the following flag in the app
 * configuration, keeping the stored state in step with the camera.
 */
package com.solviren.android.ace.mapcamera;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapCameraManager;

public class FollowModeBrokenListener implements MapCameraManager.FollowModeBrokenListener {

    private final IAceConfiguration mAceConfiguration;

    public FollowModeBrokenListener(IAceConfiguration aceConfiguration) {
        // A null configuration is rejected here rather than on the first callback.
        ParamUtil.validateParamNotNull(aceConfiguration);
        mAceConfiguration = aceConfiguration;
    }

    @Override
    public void onFollowModeBroken() {
        mAceConfiguration.setFollowing(false);
    }

}
