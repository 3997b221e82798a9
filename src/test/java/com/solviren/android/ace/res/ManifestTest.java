package com.solviren.android.ace.res;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The built manifest hands the launcher and the deep links of IntentHandlerFactory to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String resolve(Intent intent) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent.setPackage(context.getPackageName()), 0);
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void launcherIsMainActivityInItsOwnTask() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        assertEquals("com.solviren.android.ace.MainActivity", resolve(launcher));
        ActivityInfo info = context.getPackageManager().getActivityInfo(
                new android.content.ComponentName(context, "com.solviren.android.ace.MainActivity"), PackageManager.GET_META_DATA);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void deepLinksOfEverySchemeReachMainActivity() {
        String[] links = {"geo:40.7,-74.0?q=coffee", "mapquest://navigate?fav=home", "https://mapq.st/h/abc",
                "http://m.solviren.com/places/cafe-123"};
        for (String link : links) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            assertEquals(link, "com.solviren.android.ace.MainActivity", resolve(view));
        }
    }
}
