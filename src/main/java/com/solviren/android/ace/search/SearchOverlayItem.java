/*
 * Search result marker that extends POIOverlayItem with an attached Address, and extends equality
 * and cloning to cover that address.
 */
package com.solviren.android.ace.search;

import com.solviren.android.maps.GeoPoint;
import com.solviren.android.maps.POIOverlayItem;
import com.solviren.android.model.Address;

public class SearchOverlayItem extends POIOverlayItem {

    private Address address;

    public SearchOverlayItem(GeoPoint geopoint, String title, String snippet) {
        super(geopoint, title, snippet);
    }

    /**
     * Builds an item with no point, title or snippet; the address can be set later.
     */
    public SearchOverlayItem() {
        super(null, null, null);
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Two items are equal only when POIOverlayItem equality holds, the other object is a
     * SearchOverlayItem, and the two addresses are both null or are equal. An item with an address
     * never equals one without.
     */
    @Override
    public boolean equals(Object item) {
        boolean toReturn = false;

        // first check POIOverlayItem equality, then compare addresses
        if (super.equals(item)) {
            if (item != null && item instanceof SearchOverlayItem) {
                SearchOverlayItem soi = (SearchOverlayItem) item;
                toReturn = true;

                if (address != null) {
                    toReturn = ((soi.getAddress() != null) && (address.equals(soi.getAddress())));
                } else {
                    toReturn = (soi.getAddress() == null);
                }
            }
        }

        return toReturn;
    }

    /**
     * Overrides the POIOverlayItem clone implementation to create an instance of the correct type.
     * @return SearchOverlayItem
     */
    @Override
    public SearchOverlayItem clone() {
        // Builds the copy field by field so that the result is a SearchOverlayItem; the address
        // and marker references are shared, not copied.
        SearchOverlayItem newItem = new SearchOverlayItem(this.mPoint, this.mTitle, this.mSnippet) ;
        newItem.address = this.address;
        newItem.mMarker = this.mMarker;
        newItem.overlayKey = this.overlayKey;
        newItem.id = this.id;
        newItem.isVisible = this.isVisible;
        newItem.selected = this.selected;

        return newItem;
    }
}
