/*
 * Map marker that keeps the Address it was built from. The constructors chain down to one that
 * passes a location, title and subtitle to Marker. The detail methods check a branded layer
 * category before falling back to the address's own data.
 */
package com.solviren.android.common.search;

import android.content.res.Resources;

import com.solviren.android.ace.util.LayerUtil;
import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.Address$FavoriteType;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.util.AddressUtils;
import com.solviren.android.mapquest3d.Marker;

public class AddressMarker extends Marker {

    private Address address;

    public AddressMarker(Address address) {
        // Uses the address's display location, with its primary and secondary strings as title and
        // subtitle.
        this(address, address.getLatLngForDisplay());
    }

    private AddressMarker(Address address, LatLng latLng) {
        this(address, latLng, address.getPrimaryString(), address.getSecondaryString(true));
    }

    public AddressMarker(Address address, LatLng latLng, String title, String subtitle) {
        super(latLng, title, subtitle);
        this.address = address;
    }

    public AddressMarker(Address address, String title, String subtitle) {
        this(address, address.getLatLngForDisplay(), title, subtitle);
    }

    /**
     * Reads the displayGeoPoint field directly, while createForRoutePoi reads geoPoint; both take
     * title and subtitle from the address.
     */
    public static AddressMarker createForDisplayPoi(Address address) {
        return new AddressMarker(address, address.displayGeoPoint);
    }

    public static AddressMarker createForRoutePoi(Address address) {
        return new AddressMarker(address, address.geoPoint);
    }

    public Address getAddress() {
        return address;
    }

    /**
     * A branded category's details-page image wins, then a sponsored image from the address data;
     * null when neither exists.
     */
    public String getImageUrl(Resources res) {
        CategoryItem c = LayerUtil.getBrandedLayersCategory(this);
        if (c != null && c.detailsPage != null) {
            return c.detailsPage.imageUrl;
        } else if (AddressUtils.getAddressData(getAddress()).getSponsoredInfo().hasImage()) {
            return AddressUtils.getAddressData(getAddress()).getSponsoredInfo().imageUrl();
        } else {
            return null;
        }
    }

    /**
     * False when the address or its favorite type is null, or when the type is NONE.
     */
    public boolean isFavorite() {
        return address != null && address.getFavoriteType() != null &&
                address.getFavoriteType() != Address$FavoriteType.NONE;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public boolean showDetailsLink() {
        CategoryItem c = LayerUtil.getBrandedLayersCategory(this);
        if (c != null && c.branded) {
            return true;
        } else if (address.data instanceof AddressData) {
            AddressData addressData = (AddressData) address.data;
            return (addressData.hasMoreDetails());
        } else {
            return false;
        }
    }

}
