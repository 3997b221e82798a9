package com.solviren.android.ace.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solviren.android.ace.AboutLegalFragment;
import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.promotion.localoverrides.LocalFeatureOverridesHolder;
import com.solviren.android.common.constants.MapQuestApp;
import com.solviren.android.standin.server.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The drawer's rows as a user picks them on the map screen: send feedback, rate the app, help and
 * About &amp; legal, roadside assistance (only while its promotion is on), the developer rows and
 * their page of local promotion overrides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DrawerMenuJobsTest {

    private App mApp;

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @Before
    public void notFirstLaunch() {
        mApp = (App) RuntimeEnvironment.getApplication();
        mApp.getConfig().recordLaunch();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launch-time starts (if any) are not what the tests look at. */
    private static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void drainStarted(MainActivity activity) {
        while (nextStarted(activity) != null) {
            // drop
        }
    }

    @Test
    public void sendFeedbackWritesAnEmailToTheFeedbackAddressWithTheInstallId() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            drainStarted(activity);

            activity.findViewById(R.id.menu_feedback_row).performClick();
            idle();

            Intent mail = nextStarted(activity);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertArrayEquals(new String[] { EndpointProvider.getInstance(activity).get(ServiceUris.Property.FEEDBACK_FORM_EMAIL) },
                    mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(activity.getString(R.string.feedback_email_feedback_support)));
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Install ID: " + mApp.getConfig().getPersistentInstallId()));
        }
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void feedbackFromInsideTheEuCarriesNoIds() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            drainStarted(activity);

            activity.findViewById(R.id.menu_feedback_row).performClick();
            idle();

            String body = nextStarted(activity).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(body.contains("User in Non-Supported Locale"));
            assertFalse(body.contains("Install ID"));
            assertFalse(body.contains(mApp.getConfig().getPersistentInstallId()));
        }
    }

    @Test
    public void rateTheAppOpensTheAppsStoreListing() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            drainStarted(activity);

            activity.findViewById(R.id.menu_rate_row).performClick();

            Intent rate = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + MapQuestApp.ACE.packageName(),
                    rate.getData().toString());
        }
    }

    @Test
    public void roadsideAssistanceShowsOnlyWhileItsPromotionIsOnAndOpensTheStoresPage() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            drainStarted(activity);
            View row = activity.findViewById(R.id.menu_urgently_row);

            activity.findViewById(R.id.search_bar_menu_btn).performClick();
            idle();
            assertEquals(View.GONE, row.getVisibility());

            new LocalFeatureOverridesHolder(activity).setLocalOverride(PromotionService.Promotion.URGENTLY, true);
            activity.findViewById(R.id.search_bar_menu_btn).performClick();
            idle();
            assertEquals(View.VISIBLE, row.getVisibility());

            row.performClick();
            Intent site = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            assertEquals("http://" + activity.getString(R.string.urgently_url) + "/google", site.getData().toString());
        }
    }

    @Test
    public void helpOpensTheFaqAndAboutOpensThePrivacyPolicyAndBackLeavesIt() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            drainStarted(activity);
            EndpointProvider endpoints = EndpointProvider.getInstance(activity);

            activity.findViewById(R.id.menu_support_row).performClick();
            Intent faq = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, faq.getAction());
            assertEquals(endpoints.get(ServiceUris.Property.SUPPORT_FAQ_URL), faq.getData().toString());

            activity.findViewById(R.id.menu_about_legal_row).performClick();
            idle();
            AboutLegalFragment about = (AboutLegalFragment) activity.getSupportFragmentManager().findFragmentByTag("about_legal_fragment_tag");
            ((ViewGroup) about.getView()).getChildAt(0).performClick();
            Intent privacy = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, privacy.getAction());
            assertTrue(privacy.getData().toString().startsWith(endpoints.get(ServiceUris.Property.PRIVACY_POLICY_URL) + "?platform=android"));

            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("about_legal_fragment_tag"));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void developerRowsActOnTheConfigurationAndTheOverridesPageSwitchesOnAPromotion() {
        // developer mode unlocked at an earlier start (DevModeTest unlocks it)
        mApp.getConfig().setDevModeEnabled(true);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity activity = controller.get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_dev).getVisibility());

            boolean spoken = mApp.getConfig().isMqSpokenManeuversEnabled();
            activity.findViewById(R.id.menu_toggle_maneuver_mode).performClick();
            assertEquals(!spoken, mApp.getConfig().isMqSpokenManeuversEnabled());
            assertEquals("Mq Spoken Prompts: " + (spoken ? "OFF" : "ON"), ShadowToast.getTextOfLatestToast());

            View urgently = activity.findViewById(R.id.menu_urgently_row);

            activity.findViewById(R.id.menu_feature_toggle_overrides).performClick();
            idle();
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("debug_feature_overrides_fragment_tag");
            RecyclerView list = (RecyclerView) ((ViewGroup) page.getView().findViewById(R.id.fragment_container)).getChildAt(0);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals(PromotionService.Promotion.URGENTLY.configKey(),
                    ((TextView) row.findViewById(R.id.feature_name)).getText().toString());
            row.findViewById(R.id.feature_override_enabled_checkbox).performClick();
            row.findViewById(R.id.feature_override_toggle).performClick();

            page.getView().findViewById(R.id.back_button).performClick();
            idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("debug_feature_overrides_fragment_tag"));
            assertEquals(View.VISIBLE, urgently.getVisibility());
        }
    }
}
