package com.solviren.android.ace.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.standin.server.StandInServer;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Logging in from the drawer: its Log in row opens the accounts screen, the e-mail login against
 * the stand-in accounts service closes it, the drawer then offers Log out, and logging out brings
 * Log in back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AccountsJobTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    /** Replies of the stand-in server come in on network threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void logInFromTheDrawerThenLogOut() throws InterruptedException {
        ((App) RuntimeEnvironment.getApplication()).getConfig().recordLaunch();
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity activity = main.get();
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // launch-time starts are not looked at
            }
            View login = activity.findViewById(R.id.menu_login_button);
            View logout = activity.findViewById(R.id.menu_logout_button);
            assertEquals(View.VISIBLE, login.getVisibility());

            login.performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(AccountsActivity.class.getName(), open.getComponent().getClassName());

            try (ActivityController<AccountsActivity> accounts = Robolectric.buildActivity(AccountsActivity.class, open).setup()) {
                shadowOf(Looper.getMainLooper()).idle();
                AccountsActivity screen = accounts.get();
                ((TextView) screen.findViewById(R.id.email_input)).setText("driver@example.com");
                ((TextView) screen.findViewById(R.id.password_input)).setText("correct-horse-9");
                screen.findViewById(R.id.email_login_button).performClick();
                waitFor(screen::isFinishing);
                assertTrue(screen.isFinishing());
            }

            assertTrue(AccountsManager.getInstance().isLoggedIn());
            waitFor(() -> logout.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, logout.getVisibility());
            assertEquals(View.GONE, login.getVisibility());

            logout.performClick();
            waitFor(() -> login.getVisibility() == View.VISIBLE);
            assertFalse(AccountsManager.getInstance().isLoggedIn());
            assertEquals(View.VISIBLE, login.getVisibility());
        }
    }
}
