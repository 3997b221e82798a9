package startup;

import android.app.Application;
import android.os.Build;

/**
 * Decides whether the application object runs its full start-up. Only the app's main process
 * (the one named after its package) sets up the app's services; a helper process skips it.
 */
public final class StartupGuard {

    private StartupGuard() {
    }

    public static boolean shouldSkipInitialization(Application app) {
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return processName != null && !processName.equals(app.getPackageName());
    }

    public static void onAppCreated(Application app) {
    }
}
