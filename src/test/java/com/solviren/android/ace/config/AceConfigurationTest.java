package com.solviren.android.ace.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.solviren.android.ace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AceConfigurationTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void followModeIsOnUntilBrokenAndTheChangeIsKeptAndAnnounced() {
        AceConfiguration config = new AceConfiguration(mContext);
        final List<String> changedKeys = new ArrayList<String>();
        config.registerConfigurationChangeListener(new ConfigurationChangeListener() {
            @Override
            public void onConfigurationChange(String configKey) {
                changedKeys.add(configKey);
            }
        });
        assertTrue(config.isFollowing());

        config.setFollowing(false);

        assertFalse(new AceConfiguration(mContext).isFollowing());
        assertTrue(changedKeys.contains(AceConstants.IS_FOLLOWING_LOCATION));
    }

    @Test
    public void trafficCamerasShowUntilTurnedOffAndStayOffForTheNextConfiguration() {
        AceConfiguration config = new AceConfiguration(mContext);
        assertTrue(config.isTrafficCameraLayerEnabled());

        config.setTrafficCameraLayerEnabled(false);

        assertFalse(new AceConfiguration(mContext).isTrafficCameraLayerEnabled());
        assertFalse(config.isTrafficIncidentLayerEnabled());
    }

    @Test
    public void sharingInfoStartsOptedInButPromptOffAndRecordsAcceptedPromptText() {
        AceConfiguration config = new AceConfiguration(mContext);
        assertTrue(config.isSharingInfoOptedIn());
        assertFalse(config.isSharingInfoEnabled());
        assertFalse(config.isLockoutDaasPromptAccepted());

        config.setSharingInfoEnabled(true);
        config.setSharingInfoOptedIn(false);
        config.recordLockoutDaasPromptAccepted(R.string.daas_prompt_content);

        AceConfiguration reread = new AceConfiguration(mContext);
        assertTrue(reread.isSharingInfoEnabled());
        assertFalse(reread.isSharingInfoOptedIn());
        assertTrue(reread.isLockoutDaasPromptAccepted());
        assertEquals(mContext.getString(R.string.daas_prompt_content),
                mContext.getSharedPreferences(AceConstants.SETTINGS_NAME, Context.MODE_PRIVATE)
                        .getString(AceConstants.DAAS_PROMPT_ACCEPTED_TEXT, null));
        assertFalse(reread.userAcceptedEuPrompt());
    }
}
