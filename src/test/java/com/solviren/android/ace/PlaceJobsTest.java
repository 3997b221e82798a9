package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.maps.markers.Group;
import com.solviren.android.standin.server.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

/**
 * A place found by search and picked on the map: its info sheet loads the place's details,
 * makes it a favourite (and no longer one), dials it and opens its website, booking, ordering and
 * menu pages, and shares it with a tiny URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceJobsTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private Address mPlace;

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void pickCanalStreetNoodlesOnTheMap() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        shadowOf(Looper.getMainLooper()).idle();
        // the map search keeps to the map area above the sheet: the camera puts the noodle shop
        // (40.7188, -74.0007) in its middle, not at its southern edge
        MainActivity.getMapManager(mActivity).getMapCameraManager().animate(
                CameraUpdateFactory.newLatLngZoom(new LatLng(40.7232, -73.9996), 13), 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        // a search that brings no answer in 10 s is sent once more, as a user would
        for (int attempt = 0; attempt < 2 && MainActivity.invokeGetSearchManager(mActivity).getSearchResult().getRight().isEmpty(); attempt++) {
            mActivity.onSearchForText("Canal Street Noodles");
            long end = System.currentTimeMillis() + 10000;
            while (MainActivity.invokeGetSearchManager(mActivity).getSearchResult().getRight().isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        assertFalse("no search answer", MainActivity.invokeGetSearchManager(mActivity).getSearchResult().getRight().isEmpty());
        mPlace = MainActivity.invokeGetSearchManager(mActivity).getSearchResult().getRight().get(0);
        assertEquals("Canal Street Noodles", mPlace.getData().getName());

        MainActivity.getMapManager(mActivity).getMapMarkerController().programmaticallySelectMarker(
                new Group(MarkerDisplayUtil.Type.SEARCH.getTypeName(), ""), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(mPlace, mActivity.mInfoSheetView.getCurrentDisplayable().getAssociatedAddress());
    }

    @After
    public void close() {
        mController.close();
        RfcClient.deinit();
    }

    @Test
    public void theInfoSheetLoadsThePlacesDetails() {
        SearchJobTest.waitFor(() -> mPlace.isDetailsLoaded());
        assertNotNull(mPlace.getData().getHours());
        assertEquals("(212) 555-0105", mPlace.getData().getPhone());
        assertSame(mPlace, mActivity.mInfoSheetView.getCurrentDisplayable().getAssociatedAddress());
    }

    /** The app comes back to the front with the location permission granted and a provider on. */
    private void allowLocation() {
        shadowOf(mActivity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        mController.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theInfoBarShowsTheDistanceFromTheFix() {
        allowLocation();
        // a fix in Midtown, a few kilometres from the noodle shop
        GoToJobTest.fixAt(40.7484, -73.9857);

        TextView distance = mActivity.mInfoSheetView.findViewById(R.id.distance_to_text);
        assertTrue(distance.isShown());
        String text = distance.getText().toString();
        assertTrue(text, text.matches("\\d+(\\.\\d+)? (mi|km) away"));
    }

    @Test
    public void thePlaceBecomesHomeAndIsRemovedAgain() {
        mActivity.mInfoSheetView.getInfoSheetListener().favoriteOnClicked();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Address.FavoriteType.HOME, mPlace.getFavoriteType());
        SearchJobTest.waitFor(() -> RfcClient.getInstance(mActivity).getHome() != null);
        assertEquals(mPlace.getStreet(), RfcClient.getInstance(mActivity).getHome().getAddress().getStreet());
        assertEquals(Address.FavoriteType.HOME,
                MainActivity.getFavoritesManager(mActivity).lookupAddressFavoriteType(mPlace));

        mActivity.mInfoSheetView.getInfoSheetListener().favoriteOnClicked();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Address.FavoriteType.NONE, mPlace.getFavoriteType());
        assertNull(RfcClient.getInstance(mActivity).getHome());
        assertFalse(RfcClient.getInstance(mActivity).getFavsList().stream()
                .anyMatch(model -> mPlace.getStreet().equals(model.getAddress().getStreet())));
    }

    @Test
    public void theActionButtonsDialThePlaceAndOpenItsPages() {
        SearchJobTest.waitFor(() -> mPlace.isDetailsLoaded());
        shadowOf(mActivity).clearNextStartedActivities();

        mActivity.mInfoSheetView.findViewById(R.id.phone_button).performClick();
        Intent dial = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:(212) 555-0105", dial.getDataString());

        mActivity.mInfoSheetView.findViewById(R.id.website_button).performClick();
        Intent site = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://canalnoodles.example", site.getDataString());

        // the details sheet books, orders online, opens the menu and shows the photo
        int[] buttons = {R.id.details_generic_reservation_button, R.id.details_restaurant_order_online_button, R.id.details_restaurant_view_menu_button};
        String[] pages = {"book", "order", "menu"};
        for (int i = 0; i < buttons.length; i++) {
            mActivity.mInfoSheetView.findViewById(buttons[i]).performClick();
            assertEquals("http://canalnoodles.example/" + pages[i], shadowOf(mActivity).getNextStartedActivity().getDataString());
        }
        assertTrue(mActivity.mInfoSheetView.findViewById(R.id.details_images_view).isShown());
    }

    @Test
    public void theBookingButtonShowsItsWord() {
        SearchJobTest.waitFor(() -> mPlace.isDetailsLoaded());
        // the user opens the details with the info bar's "More info" link and waits for the sheet
        mActivity.mInfoSheetView.findViewById(R.id.details_link).performClick();
        TextView book = mActivity.mInfoSheetView.findViewById(R.id.details_generic_reservation_button);
        SearchJobTest.waitFor(() -> book.isShown() && book.getWidth() > 0);
        assertFalse(book.getText().toString().trim().isEmpty());
    }

    @Test
    @Config(qualifiers = "w411dp-h820dp")
    public void afterDriveTheClosedInfoBarLeavesTheMapAndItsGpsButton() throws Exception {
        allowLocation();
        GoToJobTest.fixAt(40.7484, -73.9857);

        mActivity.mInfoSheetView.findViewById(R.id.drive_button).performClick();
        // the route comes in while the clock stands, so the info bar's close still runs when the
        // search bar hides for the route and the drawer grows; then the clock runs on
        TextView destination = mActivity.findViewById(R.id.route_dest_primary_text);
        for (int i = 0; i < 50 && (destination == null || destination.getText().length() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            destination = mActivity.findViewById(R.id.route_dest_primary_text);
        }
        assertTrue(destination.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View drawer = mActivity.findViewById(R.id.sliding_drawer);
        assertTrue("drawer at " + drawer.getTranslationY() + " of its " + drawer.getHeight(),
                drawer.getTranslationY() >= drawer.getHeight());
        // a tap on the GPS button reaches it: the camera goes to the fix and the button hides
        View gps = mActivity.findViewById(R.id.gps_button);
        assertTrue(gps.isShown());
        MapJobsTest.tap(mActivity, gps);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(gps.isShown());
    }

    @Test
    public void sharingThePlaceOffersItsTinyUrl() {
        mActivity.mInfoSheetView.getInfoSheetListener().shareOnClicked();
        SearchJobTest.waitFor(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(System.getProperty("ace.endpoints.baseUrl")));
        assertTrue(text, text.contains("Canal Street Noodles"));
        // the words between the name and the link are the resource's, not its name in words
        String body = mActivity.getString(R.string.share_append_email_body);
        assertTrue(text, text.contains("Canal Street Noodles " + body + "\n"));
        assertFalse(text, text.toLowerCase(Locale.ROOT).contains("share append email body"));

        // the link opens the place again: its key in the /h/ form on the short-link host, as a VIEW intent
        String key = text.substring(text.lastIndexOf("/t/") + 3).split("\\s")[0];
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mapq.st/h/" + key)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(MainActivity.class.getName(), mActivity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        mController.close();
        ((App) mActivity.getApplication()).getConfig().recordLaunch();
        mController = Robolectric.buildActivity(MainActivity.class, link).setup();
        SearchManager search = MainActivity.invokeGetSearchManager(mController.get());
        SearchJobTest.waitFor(() -> !search.getSearchResult().getRight().isEmpty()
                || ShadowToast.showedToast(mActivity.getString(R.string.deep_link_error_toast)));
        assertFalse(ShadowToast.showedToast(mActivity.getString(R.string.deep_link_error_toast)));
        assertEquals("Canal Street Noodles", search.getSearchResult().getRight().get(0).getData().getName());
    }
}
