package com.solviren.android.ace.util;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.favorites.FavoritesAddressSync;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.PoiOnMapData;

/**
 * Static helpers; the favorites syncer is shared process-wide and stays null until setFavoriteSync
 * is called.
 */
public final class MarkerHelper {

    // ANCHORS used to place marker pins
    public static final float ABOVE_POI_ANCHOR = 1.0f;
    public static final float CENTER_ON_POI_ANCHOR = 0.5f;

    private static FavoritesAddressSync mFavoriteSyncer;

    private MarkerHelper() {
    }

    /**
     * Accepts null, which turns off all favorite lookups below.
     */
    public static void setFavoriteSync(FavoritesAddressSync favoriteSyncer) {
        mFavoriteSyncer = favoriteSyncer;
    }

    /**
     * Simple creation of a map {@link Address} from the provided
     * {@link PoiOnMapData}. This does not perform any network calls. If a
     * matching favorite is known, that favorite is returned instead.
     *
     * @param poi - used to populate the {@link Address} model
     * @return the favorite or newly created address
     */
    public static Address createFavoriteSyncedAddress(PoiOnMapData poi) {
        ParamUtil.validateParamsNotNull(poi);
        // Check to see if we can find this favorite related to this location
        Address address = getAddressFavorite(poi.getId());

        // A matching favorite is returned as it is, so its stored data wins over the POI's name
        // and position.
        if (address != null) {
            return address;
        }

        address = new Address();
        address.getData().setId(poi.getId());
        address.getData().setName(poi.getName());
        address.setDisplayGeoPoint(poi.getLatLng());
        // NONE is set directly because the lookup above has already found no favorite for this id.
        address.setFavoriteType(Address.FavoriteType.NONE);

        return address;
    }

    private static Address getAddressFavorite(String locationId) {
        return mFavoriteSyncer != null ? mFavoriteSyncer.lookupAddressFavorite(locationId) : null;
    }

    /**
     * Syncs attempts to check with the {@link FavoritesAddressSync}
     * to gather current list of favorites to see if there are any matches.
     *
     * @param address to be synced
     */
    public static void syncWithFavorites(Address address) {
        // Without a syncer the address keeps its current favorite type.
        if (mFavoriteSyncer != null) {
            address.setFavoriteType(mFavoriteSyncer.lookupAddressFavoriteType(address));
        }
    }
}
