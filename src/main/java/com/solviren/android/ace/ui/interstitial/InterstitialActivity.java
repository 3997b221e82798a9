/*
 * Hosts an InterstitialFragment built from a layout id in the launching intent, reports itself to
 * AppStatusKeeper as the full-page ad component, locks the screen to user portrait, and sends the
 * back key to the fragment's decline action instead of the default back handling.
 */
package com.solviren.android.ace.ui.interstitial;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solviren.android.ace.R;
import com.solviren.android.ace.SingleFragmentActivity;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ApplicationState;

public class InterstitialActivity extends SingleFragmentActivity implements AppStatusKeeper.AppStateProvider {

    /**
     * Key for the int extra that names the layout; the canonical class name prefix keeps it apart
     * from other extras.
     */
    public static String EXTRA_LAYOUT_ID = InterstitialActivity.class.getCanonicalName() + ".layoutId";

    @Override
    protected Fragment createFragment() {
        // A missing extra gives 0, which is passed on to the fragment unchanged.
        int layoutId = getIntent().getIntExtra(EXTRA_LAYOUT_ID, 0);
        return InterstitialFragment.newInstance(layoutId);
    }

    @Override
    public ApplicationState getAppState() {
        return ApplicationState.of(ApplicationState.Component.FULL_PAGE_AD);
    }

    @Override
    public void onBackPressed() {
        ((InterstitialFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).decline();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
    }
}
