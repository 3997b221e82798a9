package hooks;

import android.app.Activity;

/**
 * Hook point that MainActivity calls before its own onCreate. Nothing in the app is attached to it.
 */
public final class ActivityHooks {

    private ActivityHooks() {
    }

    public static void attach(Activity activity) {
    }
}
