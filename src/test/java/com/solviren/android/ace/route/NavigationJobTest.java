package com.solviren.android.ace.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.NotificationCompat;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.MapJobsTest;
import com.solviren.android.ace.R;
import com.solviren.android.ace.WearableManeuverActivity;
import com.solviren.android.ace.WearableMessageFromPhoneListenerService;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.navigation.core.service.NavigationService;
import com.solviren.android.ace.wearable.WatchHost;
import com.solviren.android.ace.wearable.WearableConnector;
import com.solviren.android.standin.server.StandInServer;

import android.speech.tts.TextToSpeech;

import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.voice.GuidanceTtsController;

import com.google.android.gms.wearable.DataMap;

import java.time.Duration;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/**
 * Turn-by-turn navigation: started from the route overview's start button while the device is at
 * the route's start, it shows the maneuver panel and the ETA, speaks the first maneuver, reroutes
 * when the device leaves the route, stops from the notification, and a paired watch follows it to
 * the arrival.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NavigationJobTest {

    private Application mApp;
    private ShadowLocationManager mLocationManager;
    private ServiceController<NavigationService> mService;

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void setUp() {
        // messages that an earlier test's watch sent are not this test's
        WatchHost.reset();
        mApp = RuntimeEnvironment.getApplication();
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(mApp.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        mLocationManager = shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE));
        mLocationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        mLocationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // the host hands the bound navigation service's binder to its connection
        mService = Robolectric.buildService(NavigationService.class).create();
        shadowOf(mApp).setComponentNameAndServiceForBindService(
                new ComponentName(mApp, NavigationService.class), mService.get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        mService.destroy();
        WearableConnector.get().disconnectFromNavigation();
        ReflectionHelpers.setField(WearableConnector.get(), "mWearableNodes", null);
        WatchHost.reset();
    }

    private void fixAt(double lat, double lng) {
        android.location.Location fix = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        mLocationManager.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** At the route's start, asks for the route and presses the overview's start button. */
    private void startNavigation(MainActivity activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        fixAt(39.7392, -104.9903);
        DirectionsJobTest.requestRouteAndWaitForOverview(activity);
        activity.findViewById(R.id.route_summary_start_nav_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fixAt(39.7393, -104.9902);
    }

    /** The speech engine's host reports it ready, as the bound TTS service does on a device. */
    private static TextToSpeech readyTtsEngine() {
        Object device = ReflectionHelpers.getField(
                GuidanceTtsController.getInstance(App.app, App.app.getConfig()), "mCurrentDevice");
        TextToSpeech tts = ReflectionHelpers.getField(ReflectionHelpers.getField(device, "mTextToSpeechSynthesizer"), "mTts");
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(tts).clearLastSpokenText();
        return tts;
    }

    @Test
    public void startingFromTheOverviewShowsTheManeuverPanelAndEta() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            startNavigation(activity);

            try {
                assertTrue(App.app.getNavigationManager().isNavigating());
                View root = activity.getWindow().getDecorView();
                // the ETA line gives the route's whole length while at its start
                assertTrue(DirectionsJobTest.texts(root, R.id.eta_text).get(0).contains("1.3"));
                assertTrue(DirectionsJobTest.texts(root, R.id.primary_text).contains("500 Elm St"));
            } finally {
                App.app.getNavigationManager().stopNavigation();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /**
     * In navigation the compass shows below the ETA bar and the maneuver panel, and a finger's tap
     * on it, where it shows in the window, locks the followed map north-up.
     */
    @Test
    @Config(qualifiers = "w411dp-h820dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheCompassTakesItsTapBelowTheEtaBar() throws Exception {
        // a returning user: the first launch shows the onboarding screen over the map
        App.app.getConfig().recordLaunch();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            for (int second = 0; second < 12 && activity.findViewById(R.id.splash_screen).getVisibility() == View.VISIBLE; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            startNavigation(activity);
            try {
                View compass = ((ViewGroup) ReflectionHelpers.getField(activity, "mCompassOverlay")).getChildAt(0);
                assertTrue(compass.isShown());
                MapJobsTest.assertClearOf(activity.findViewById(R.id.actual_navigation_container), compass);
                assertFalse(App.app.getConfig().isLockedNorth());
                MapJobsTest.tap(activity, compass);
                assertTrue(App.app.getConfig().isLockedNorth());
            } finally {
                App.app.getConfig().setLockedNorth(false);
                App.app.getNavigationManager().stopNavigation();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void theFirstManeuverIsSpokenWhenNavigationStarts() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            TextToSpeech tts = readyTtsEngine();
            startNavigation(activity);
            try {
                List<String> spoken = shadowOf(tts).getSpokenTextList();
                assertEquals(1, spoken.size());
                assertTrue(spoken.get(0), spoken.get(0).contains("1.3"));
                // the prompt says its distance in words, with no resource name in it
                assertTrue(spoken.get(0), spoken.get(0).matches("Start \\d+(\\.\\d+)?( tenths? of a)? (miles?|feet|meters|kilometers?) .+"));
                assertFalse(spoken.get(0), spoken.get(0).matches("(?i).*\\b(phrase|word|advance|space)\\b.*"));
            } finally {
                App.app.getNavigationManager().stopNavigation();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void theNotificationsStopActionEndsNavigation() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            startNavigation(controller.get());
            assertTrue(App.app.getNavigationManager().isNavigating());

            Notification notification = shadowOf(mService.get()).getLastForegroundNotification();
            Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
            mService.withIntent(stop).startCommand(0, 2);
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(App.app.getNavigationManager().isNavigating());
            assertTrue(shadowOf(mService.get()).isStoppedBySelf());
        }
    }

    @Test
    public void theEtaBarsCloseButtonEndsNavigation() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            startNavigation(activity);
            assertTrue(App.app.getNavigationManager().isNavigating());

            try {
                View close = activity.findViewById(R.id.eta_nav_closeButton);
                assertTrue(close.isShown());
                assertTrue("close button width " + close.getWidth(), close.getWidth() > 0);
                // the route progress bar draws a bitmap as wide as itself
                assertTrue(activity.findViewById(R.id.progressBar).getWidth() > 0);
                close.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // the exit dialog asks in words, not in its resources' names
                AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
                assertReadsAsWords(activity, R.string.exit_nav_dialog_title, shadowOf(exit).getTitle());
                assertReadsAsWords(activity, R.string.exit_nav_dialog_message, shadowOf(exit).getMessage());
                // the exit dialog's confirm button ends navigation
                exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(App.app.getNavigationManager().isNavigating());
            } finally {
                if (App.app.getNavigationManager().isNavigating()) {
                    App.app.getNavigationManager().stopNavigation();
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** The shown text is the resource's, and not the resource's name in words ("Exit nav dialog title"). */
    static void assertReadsAsWords(Context context, int id, CharSequence shown) {
        assertEquals(context.getString(id), String.valueOf(shown));
        String name = context.getResources().getResourceEntryName(id).replace('_', ' ');
        assertFalse(String.valueOf(shown), String.valueOf(shown).toLowerCase(Locale.ROOT).contains(name));
    }

    @Test
    public void awayFromTheStartTheUserMayNavigateFromHereToTheDestination() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            fixAt(39.7300, -105.0100);
            DirectionsJobTest.requestRouteAndWaitForOverview(activity);
            activity.findViewById(R.id.route_summary_start_nav_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(App.app.getNavigationManager().isNavigating());

            AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(choice).clickOnItem(1);
            for (int i = 0; i < 50 && !App.app.getNavigationManager().isNavigating(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                assertTrue(App.app.getNavigationManager().isNavigating());
                // the route now runs from the device's place (4.1 km away), not from the form's start
                assertTrue(DirectionsJobTest.texts(activity.getWindow().getDecorView(), R.id.eta_text).get(0).contains("2.5"));
            } finally {
                App.app.getNavigationManager().stopNavigation();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void leavingTheRouteReroutesFromTheDevice() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            startNavigation(activity);
            final List<String> reroutes = new java.util.ArrayList<>();
            App.app.getNavigationManager().registerNavigationCallback(new NavigationManager.NavigationCallbackAdapter() {
                @Override
                public void onReroutingBegin() {
                    reroutes.add("begin");
                }
            });
            try {
                View root = activity.getWindow().getDecorView();
                // 4.1 km off the route: five off-route fixes make the device off route
                for (int i = 0; i < 15 && !DirectionsJobTest.texts(root, R.id.eta_text).get(0).contains("2.5"); i++) {
                    fixAt(39.7300, -105.0100 + i * 0.00001);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
                assertEquals(1, reroutes.size());
                assertTrue(DirectionsJobTest.texts(root, R.id.eta_text).get(0).contains("2.5"));
            } finally {
                App.app.getNavigationManager().stopNavigation();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Runs the main looper until the watch has received the count of messages, at most 5 s. */
    private static void awaitWatchMessages(int count) throws InterruptedException {
        for (int i = 0; i < 50 && WatchHost.MESSAGES.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @Config(shadows = WatchHost.ShadowBuilder.class)
    public void aPairedWatchFollowsNavigationToTheArrival() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            startNavigation(activity);
            try {
                awaitWatchMessages(1);
                assertEquals(Arrays.asList("/mq-wearable/mq-wearable/start-navigation"), WatchHost.MESSAGES);
                // on the way: the upcoming turn is the arrival at 500 Elm St, the whole 1.3 mi ahead
                DataMap onTheWay = WatchHost.DATA.get(WatchHost.DATA.size() - 1);
                assertEquals("500 Elm St", onTheWay.getString("maneuver_message"));
                assertEquals("ARRIVE", onTheWay.getString("maneuver_turn_type"));
                assertTrue(onTheWay.getString("distance_message"), onTheWay.getString("distance_message").startsWith("1.3 "));
                // the watch's notification opens its maneuver screen on the arrival symbol
                WearableMessageFromPhoneListenerService watch =
                        Robolectric.buildService(WearableMessageFromPhoneListenerService.class).create().get();
                watch.onDataChanged(WatchHost.changed("/mq-wearable/mq-wearable/navigation-data", onTheWay));
                Notification shown = shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
                Intent screen = shadowOf(new NotificationCompat.WearableExtender(shown).getDisplayIntent()).getSavedIntent();
                try (ActivityController<WearableManeuverActivity> watchScreen =
                             Robolectric.buildActivity(WearableManeuverActivity.class, screen).setup()) {
                    assertEquals(mApp.getString(R.string.sym_arrival), watchScreen.get().<TextView>findViewById(R.id.maneuverSymbol).getText().toString());
                }
                watch.onDestroy();

                // the device comes to the destination: the watch hears of the arrival and the end
                for (int i = 0; i < 10 && App.app.getNavigationManager().isNavigating(); i++) {
                    fixAt(39.7500, -104.9700);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
                awaitWatchMessages(3);
                assertFalse(App.app.getNavigationManager().isNavigating());
                assertEquals(Arrays.asList("/mq-wearable/mq-wearable/start-navigation",
                        "/mq-wearable/mq-wearable/destination-reached",
                        "/mq-wearable/mq-wearable/stop-navigation"), WatchHost.MESSAGES);
            } finally {
                if (App.app.getNavigationManager().isNavigating()) {
                    App.app.getNavigationManager().stopNavigation();
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
