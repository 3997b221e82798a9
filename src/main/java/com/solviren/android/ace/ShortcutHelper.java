/*
 * Recreates four dynamic launcher shortcuts (home, work, directions and share location) when the
 * system reports none. Each shortcut opens one of the public app-scheme URIs through an
 * ACTION_VIEW intent. Each has a string-resource label, a drawable icon and a fixed rank. The
 * ShortcutManager is looked up once in the constructor and reused. Both entry points are marked
 * for API 25, where that service exists.
 */
package com.solviren.android.ace;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class ShortcutHelper {

    // The uri's for the shortcuts
    public static final Uri HOME_SHORTCUT_URI = Uri.parse("mapquest://navigate?fav=home");
    public static final Uri WORK_SHORTCUT_URI = Uri.parse("mapquest://navigate?fav=work");
    public static final Uri GET_DIRECTIONS_SHORTCUT_URI = Uri.parse("mapquest://directions");
    public static final Uri SHARE_LOCATION_SHORTCUT_URI = Uri.parse("mapquest://utility?panel=shareloc");

    // The strings for the dynamic shortcuts
    private static final String HOME_SHORTCUT_ID = "home";
    /**
     * The system identifies shortcuts by these ids, so renaming one turns it into a different
     * shortcut.
     */
    private static final String WORK_SHORTCUT_ID = "work";
    private static final String DIRECTIONS_SHORTCUT_ID = "directions";
    private static final String SHARE_LOCATION_SHORTCUT_ID = "share location";

    /**
     * Kept so labels, icons and intents can be built from resources after construction.
     */
    private final Context mContext;
    private final ShortcutManager mShortcutManager;

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public ShortcutHelper(Context context) {
        mContext = context;
        // Only API 25 and later provide ShortcutManager, so this constructor must not run on older
        // devices.
        mShortcutManager = context.getSystemService(ShortcutManager.class);
    }

    /**
     * Checks if the dynamic shortcuts have persisted, and restores them if necessary.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void restoreDynamicShortcutsIfNeeded() {
        // A rebuild happens only when the dynamic set is completely empty. If even one dynamic
        // shortcut remains, nothing is changed.
        if (mShortcutManager.getDynamicShortcuts().size() == 0) {
            List<ShortcutInfo> dynamicInfoList = new ArrayList<>();
            ShortcutWarmUp.prepare();
            // Ranks 1 to 4 set the launcher order: home, work, directions, then share location.
            ShortcutInfo dynamicHomeInfo = ShortcutBuilderFactory.newShortcutBuilder(mContext, HOME_SHORTCUT_ID)
                .setShortLabel(mContext.getResources().getString(R.string.home))
                .setIcon(Icon.createWithResource(mContext, R.drawable.home_shortcut))
                .setIntent(new Intent(Intent.ACTION_VIEW, HOME_SHORTCUT_URI))
                .setRank(1)
                .build();
            ShortcutWarmUp.prepare();
            ShortcutInfo dynamicWorkInfo = ShortcutBuilderFactory.newShortcutBuilder(mContext, WORK_SHORTCUT_ID)
                .setShortLabel(mContext.getResources().getString(R.string.work))
                .setIcon(Icon.createWithResource(mContext, R.drawable.work_shortcut))
                .setIntent(new Intent(Intent.ACTION_VIEW, WORK_SHORTCUT_URI))
                .setRank(2)
                .build();
            ShortcutWarmUp.prepare();
            ShortcutInfo dynamicDirectionsInfo = ShortcutBuilderFactory.newShortcutBuilder(mContext, DIRECTIONS_SHORTCUT_ID)
                .setShortLabel(mContext.getResources().getString(R.string.menu_get_directions))
                .setIcon(Icon.createWithResource(mContext, R.drawable.get_directions_shortcut))
                .setIntent(new Intent(Intent.ACTION_VIEW, GET_DIRECTIONS_SHORTCUT_URI))
                .setRank(3)
                .build();
            ShortcutWarmUp.prepare();
            ShortcutInfo dynamicShareLocationInfo = ShortcutBuilderFactory.newShortcutBuilder(mContext, SHARE_LOCATION_SHORTCUT_ID)
                .setShortLabel(mContext.getResources().getString(R.string.menu_share_loc))
                .setIcon(Icon.createWithResource(mContext, R.drawable.shortcut_share_location))
                .setIntent(new Intent(Intent.ACTION_VIEW, SHARE_LOCATION_SHORTCUT_URI))
                .setRank(4)
                .build();
            dynamicInfoList.add(dynamicHomeInfo);
            dynamicInfoList.add(dynamicWorkInfo);
            dynamicInfoList.add(dynamicDirectionsInfo);
            dynamicInfoList.add(dynamicShareLocationInfo);
            // setDynamicShortcuts replaces the whole dynamic set with these four in a single call.
            mShortcutManager.setDynamicShortcuts(dynamicInfoList);
        }
    }
}
