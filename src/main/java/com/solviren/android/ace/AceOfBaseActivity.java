package com.solviren.android.ace;

import androidx.appcompat.app.AppCompatActivity;

import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.util.PermissionUtil;

/**
 * Base of the app's activities: relays their lifecycle to {@link AppStatusKeeper}, which turns it
 * into the app's foreground and background events.
 */
public abstract class AceOfBaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        AppStatusKeeper.get().activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppStatusKeeper.get().activityStopped(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppStatusKeeper.get().activityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppStatusKeeper.get().activityResumed(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.processPermission(this, requestCode, permissions, grantResults);
    }
}
