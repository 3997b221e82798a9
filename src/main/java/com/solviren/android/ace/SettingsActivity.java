/*
 * Runs the settings screens inside a single fragment container and routes each SettingActionType
 * to the place that can act on it. Chooser actions become settings fragments pushed onto the back
 * stack, and address and info actions start other activities. createFragment uses the same
 * action-to-fragment mapping as onActionInitiated, so an intent carrying EXTRA_SETTINGS_TYPE can
 * open straight onto a chooser. Home and work address edits depend on the map extent and basic app
 * data extras of the launching intent, and the result comes back through onActivityResult, where
 * the address is saved as a favorite and a tracking event is published.
 */
package com.solviren.android.ace;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.favorites.FavoriteFormActivity;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.search.config.BasicAppDataHolder;
import com.solviren.android.ace.settings.IconAndThemeFragment;
import com.solviren.android.ace.settings.LocalStorageFragment;
import com.solviren.android.ace.settings.NightModeFragment;
import com.solviren.android.ace.settings.SettingActionType;
import com.solviren.android.ace.settings.SettingsCallback;
import com.solviren.android.ace.settings.SettingsFragment;
import com.solviren.android.ace.settings.SettingsItemFragment;
import com.solviren.android.ace.settings.UnitsFragment;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.AbstractBaseFragment;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLngExtent;

/**
 * Hosts the top-level settings menu and its subordinate menus.
 */
public class SettingsActivity extends SingleFragmentActivity
        implements SettingsCallback, AceTrackingEvent.TrackingAppStateProvider {

    /**
     * Intent extra holding a serialized SettingActionType that picks the first screen; when it is
     * absent, or is not a chooser, the top-level menu is shown.
     */
    public static final String EXTRA_SETTINGS_TYPE = "com.solviren.android.ace.SettingActivity.detail";
    /**
     * Intent extra holding the LatLngExtent passed on to the favorite form; without it, home and
     * work edits are refused.
     */
    public static final String EXTRA_MAP_EXTENT = "extra_map_extent";
    /**
     * Intent extra holding BasicAppDataHolder as a JSON string, parsed with Gson every time it is
     * read.
     */
    public static final String EXTRA_BASIC_APP_DATA = "extra_basic_app_data";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super, which either pops the fragment back stack or finishes the activity,
        // so every back step slides out to the right.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeprecationUtil.requestActivityUserPortraitRotation(this);
    }

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        // A missing extra yields null, and getFragmentFromAction maps null to no fragment, which
        // selects the main menu.
        SettingActionType actionType = (SettingActionType) intent.getSerializableExtra(EXTRA_SETTINGS_TYPE);
        AbstractBaseFragment nextDetailFragment = getFragmentFromAction(actionType);
        if (nextDetailFragment != null) {
            return nextDetailFragment;
        }
        else {
            final RfcClient rfcClient = RfcClient.getInstance(this);
            // The main menu is built with the saved home and work favorites read from the
            // RfcClient singleton.
            return SettingsFragment.newInstance(rfcClient.getHome(), rfcClient.getWork());
        }
    }

    @Override
    public void onActionInitiated(SettingActionType settingActionType) {
        AbstractBaseFragment secondaryFragment = getFragmentFromAction(settingActionType);
        if (secondaryFragment != null) {
            // Zero means no custom animation for entering or leaving the secondary screen.
            int enterAnimation = 0;
            int exitAnimation = 0;
            secondaryFragment.addToBackStack(getFragmentManager(), R.id.fragmentContainer, enterAnimation,
                    exitAnimation);
        } else {
            // Actions without a fragment, such as the address edits and TELL_ME_MORE, fall through
            // to the activity; anything neither path accepts is recorded and sent as a
            // HockeyAppLoggingException.
            boolean actionHandled = handleActionWithActivity(settingActionType);
            if (!actionHandled) {
                String message = "Action type " + settingActionType + " cannot be handled";
                L.e(message);
                HockeyAppLogger.logException(new HockeyAppLoggingException(message));
            }
        }
    }

    @Override
    public void onActionComplete(SettingActionType settingActionType) {
        L.d("Completed the following action: " + settingActionType.name());
        //NOTE: The actions served from the settings menu either complete quickly, like the choosers,
        //or asynchronously, like the form action. onActionComplete always just calls onBackPressed
        //to pop the stack.
        onBackPressed();
    }

    /**
     * Returns a new fragment only for the four chooser actions; null and every other action return
     * null, which callers treat as "not a fragment action".
     */
    private AbstractBaseFragment getFragmentFromAction(SettingActionType action) {
        SettingsItemFragment nextFragment = null;
        if (action != null) {
            switch (action) {
                case DISTANCE_UNIT_CHOOSER:
                    nextFragment = new UnitsFragment();
                    break;
                case NIGHT_MODE_CHOOSER:
                    nextFragment = new NightModeFragment();
                    break;
                case ICON_AND_THEME_CHOOSER:
                    nextFragment = new IconAndThemeFragment();
                    break;
                case CLEAR_SAVED_DATA_CHOOSER:
                    nextFragment = new LocalStorageFragment();
                    break;
                default:
                    break;
            }
        }
        return nextFragment;
    }

    private boolean handleActionWithActivity(SettingActionType action) {
        boolean handled = false;
        // A refused address action returns false, so onActionInitiated also records it as
        // unhandled, in addition to the details logged by hasRequiredData.
        if (action == null || !hasRequiredData(action)) {
            return handled;
        }
        switch (action) {
            case ADD_EDIT_HOME_ADDRESS:
            case ADD_EDIT_WORK_ADDRESS:
                Address.FavoriteType type;
                if (action == SettingActionType.ADD_EDIT_HOME_ADDRESS) {
                    type = Address.FavoriteType.HOME;
                } else {
                    type = Address.FavoriteType.WORK;
                }

                Intent favoritesIntent = FavoriteFormActivity.createIntent(
                        getApplicationContext(),
                        type,
                        getMapExtent(),
                        getBasicAppData()
                );
                // 1102 is the request code that onActivityResult matches to send the form's result
                // to handleFavoriteFormResult.
                startActivityForResult(favoritesIntent, 1102);
                handled = true;
                break;
            case TELL_ME_MORE:
                String tellMeMoreUrl = App.app.getConfig().getTellMeMoreUrl();
                // The URL comes from the app configuration and is opened by whichever app handles
                // ACTION_VIEW for it.
                Uri tellMoreUri = Uri.parse(tellMeMoreUrl);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, tellMoreUri);
                startActivity(viewIntent);
                handled = true;
                break;
            default:
                break;
        }
        return handled;
    }

    /**
     * Only the two address actions have requirements; every other action passes. For example, with
     * the extent present but the app data missing, the message ends "map extent: not null basic
     * app data: null" and the result is false.
     */
    private boolean hasRequiredData(SettingActionType actionType) {
        final boolean hasRequiredData;
        switch (actionType) {
            case ADD_EDIT_HOME_ADDRESS:
            case ADD_EDIT_WORK_ADDRESS:
                if (getMapExtent() == null || getBasicAppData() == null) {
                    String message = " Not enough data to handle " + actionType
                            + " map extent: " + (getMapExtent() == null ? "null" : "not null")
                            + " basic app data: " + (getBasicAppData() == null ? "null" : "not null");
                    L.e(message);
                    HockeyAppLogger.logException(new HockeyAppLoggingException(message));
                    hasRequiredData = false;
                } else {
                    hasRequiredData = true;
                }
                break;
            default:
                hasRequiredData = true;
        }
        return hasRequiredData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests started from this activity with code 1102 are handled; other codes are
        // only warned about.
        switch (requestCode) {
            case 1102:
                handleFavoriteFormResult(resultCode, data);
                break;
            default:
                L.w("Unhandled request code: " + requestCode);
                break;
        }
    }

    private void handleFavoriteFormResult(final int resultCode, final Intent data) {
        // A cancelled form does nothing, so no favorite is saved and no event is published.
        if (resultCode == Activity.RESULT_OK) {
            Address newFavoriteAddress = FavoriteFormActivity.extractAddressResult(data);
            Address.FavoriteType favoriteType = FavoriteFormActivity.extractFavoriteType(data);
            FavoritesManager favoritesManager = new FavoritesManager(this);
            // The form's result carries the favorite type back, so this does not depend on any
            // state remembered in the activity between the request and the result.
            switch (favoriteType) {
                case HOME:
                    // A home favorite is stored under Category.Home with the label "Home", then
                    // the user is notified and the success event is published with the address
                    // data.
                    favoritesManager.addFavorite(newFavoriteAddress, Category.Home, favoriteType, "Home", null);
                    favoritesManager.showNewFavoriteNotification(newFavoriteAddress, R.string.saved_home);
                    EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.SETTINGS_EDIT_HOME_ADDRESS_SUCCESSFUL)
                            .data(EventParameterUtil.getDataForAddress(newFavoriteAddress)));
                    break;
                case WORK:
                    // Same steps as the home case, with the Work category, the "Work" label and
                    // the work-specific string and event.
                    favoritesManager.addFavorite(newFavoriteAddress, Category.Work, favoriteType, "Work", null);
                    favoritesManager.showNewFavoriteNotification(newFavoriteAddress, R.string.saved_work);
                    EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.SETTINGS_EDIT_WORK_ADDRESS_SUCCESSFUL)
                            .data(EventParameterUtil.getDataForAddress(newFavoriteAddress)));
                    break;
                default:
                    String message = "Unrecognized favorite type from FavoriteFormActivity: " + favoriteType;
                    L.e(message);
                    HockeyAppLogger.logException(new HockeyAppLoggingException(message));
            }
        }
    }

    private LatLngExtent getMapExtent() {
        // Read from the launching intent's extras on each call and cast to LatLngExtent.
        return (LatLngExtent) getIntent().getExtras().get(EXTRA_MAP_EXTENT);
    }

    private BasicAppDataHolder getBasicAppData() {
        return new Gson().fromJson(
                getIntent().getExtras().getString(EXTRA_BASIC_APP_DATA),
                new TypeToken<BasicAppDataHolder>() {
                }.getType()
        );
    }

    @Override
    public AceEventData.TrackingAppState getTrackingAppState() {
        // Lets tracking events raised while this activity is active be tagged with the SETTINGS
        // app state.
        return AceEventData.TrackingAppState.SETTINGS;
    }

}
