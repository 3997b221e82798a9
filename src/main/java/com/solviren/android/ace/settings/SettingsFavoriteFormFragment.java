/*
 * Form fragment for setting the Home or Work favorite from the settings screen. newInstance packs
 * the favorite type and map extent into the arguments, and onCreate unpacks them and installs a
 * listener. When the view is destroyed, any chosen address is saved under the matching category, a
 * notification is shown and a tracking event is published. Back navigation is handed to the
 * activity.
 */
package com.solviren.android.ace.settings;

import android.os.Bundle;

import com.solviren.android.ace.favorites.FavoriteFormFragment;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.AbstractBaseFragment.AbfListenerAdapter;
import com.solviren.android.ace.ui.rfca.RfcaFragment;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.Address.FavoriteType;
import com.solviren.android.common.model.LatLngExtent;

/**
 * FavoriteFormFragment specific to the Settings nav drawer screen.
 */
public class SettingsFavoriteFormFragment extends FavoriteFormFragment {

    public static final String EXTRA_EXTENT = SettingsFavoriteFormFragment.class.getCanonicalName() + ".extent";
    public static final String EXTRA_FAVORITE_TYPE = SettingsFavoriteFormFragment.class.getCanonicalName() + ".favoriteType";

    FavoritesManager mFavoritesManager;
    FavoriteType mFavoriteType;

    /**
     * Both values are stored with putSerializable under the keys that onCreate reads back, so the
     * fragment should be created through this method.
     */
    public static SettingsFavoriteFormFragment newInstance(FavoriteType favoriteType, LatLngExtent extent) {
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_EXTENT, extent);
        extras.putSerializable(EXTRA_FAVORITE_TYPE, favoriteType);
        SettingsFavoriteFormFragment fragment = new SettingsFavoriteFormFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFavoritesManager = new FavoritesManager(getActivity());
        // Relies on the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        mFavoriteType = (FavoriteType) getArguments().getSerializable(EXTRA_FAVORITE_TYPE);
        setMapExtent((LatLngExtent) getArguments().getSerializable(EXTRA_EXTENT));
        setRfcaFragment(new RfcaFragment());
        // These setters run before super.onCreate, so the extent, RFCA fragment and listener are
        // already in place when the base class's onCreate runs.
        setAbfListener(new AbfListenerAdapter() {
            @Override
            public void onDestroyView(int flags, boolean restarting) {
                // Saving happens whenever the view is destroyed, with no explicit submit; a null
                // address skips the save, the notification and the event together.
                Address address = getAddress();
                if (address != null) {
                    // Any type other than HOME, including a null type, takes the Work branch.
                    if (mFavoriteType == FavoriteType.HOME) {
                        mFavoritesManager.addFavorite(address, Category.Home, "Home", null);
                        mFavoritesManager.showNewFavoriteNotification(address, "Your Home Address");
                        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.SETTINGS_EDIT_HOME_ADDRESS_SUCCESSFUL).
                                data(EventParameterUtil.getDataForAddress(address)));
                    } else {
                        mFavoritesManager.addFavorite(address, Category.Work, "Work", null);
                        mFavoritesManager.showNewFavoriteNotification(address, "Your Work Address");
                        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.SETTINGS_EDIT_WORK_ADDRESS_SUCCESSFUL).
                                data(EventParameterUtil.getDataForAddress(address)));
                    }

                }
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean pop() {
        // Reports the pop as handled once the activity's own back behaviour has run.
        getActivity().onBackPressed();
        return true;
    }
}
