package com.solviren.android.ace.search;

import com.solviren.android.ace.address.Address;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Result from a generic search.
 */
public class UiSearchResult {

    private final List<Address> mAddresses;
    /**
     * Integer.MAX_VALUE stands for no limit, so display size is simply the address count until a
     * limit is set.
     */
    private int mDisplayLimit = Integer.MAX_VALUE;
    private final String mTitle;

    /**
     * @param title     The title of the search result.
     * @param addresses The addresses returned as the result of the search.
     */
    public UiSearchResult(String title, List<Address> addresses) {
        mTitle = title;
        // A defensive copy; changes the caller makes to its list later do not affect this result.
        mAddresses = nullCheckedAddressListCopy(addresses);
    }

    /**
     * @param addresses The addresses returned as the result of the search.
     */
    public UiSearchResult(List<Address> addresses) {
        this(null, addresses);
    }

    /**
     * Returns a copy of the given list, treating a null list as empty
     *
     * @param addressList address list to copy
     * @return a copy of the given list
     */
    private List<Address> nullCheckedAddressListCopy(List<Address> addressList) {
        // The helper turns a null list into an empty one before copying, so mAddresses is never
        // null.
        return new ArrayList<>(CollectionUtils.emptyIfNull(addressList));
    }

    /**
     * Clears the display limit.
     * This is equivalent to setting the display limit to Integer.MAX_VALUE.
     */
    public void clearDisplayLimit() {
        this.mDisplayLimit = Integer.MAX_VALUE;
    }

    /**
     * @return An immutable list containing all the addresses from this search.
     */
    public List<Address> getAddresses() {
        // A read-only view, not a snapshot; it cannot be changed through this view.
        return Collections.unmodifiableList(this.mAddresses);
    }

    /**
     * @return The display limit currently in place for this search result.
     */
    public int getDisplayLimit() {
        return mDisplayLimit;
    }

    /**
     * @return The <i>effective</i> display size.
     * This takes into account the display limit in place.
     */
    public int getDisplaySize() {
        // With 12 addresses and a limit of 5 this gives 5; a negative limit gives a negative size
        // because nothing checks the range.
        return Math.min(mAddresses.size(), mDisplayLimit);
    }

    /**
     * @return The title of the search result, not including icons or count.
     */
    public String getTitle() {
        return this.mTitle;
    }

    /**
     * @return true if the title is not null and not empty, false otherwise.
     */
    public boolean hasTitle() {
        return mTitle != null && !mTitle.isEmpty();
    }

    /**
     * @return true if there are more results available for presentation, false otherwise.
     */
    public boolean isMoreAvailable() {
        // With 12 addresses and a limit of 5 this is true; with no limit it is always false.
        return mAddresses.size() > mDisplayLimit;
    }

    /**
     * Sets the limit on the number of display addresses.
     *
     * @param displayLimit The display limit.
     */
    public void setDisplayLimit(int displayLimit) {
        // No range check; zero hides every address while isMoreAvailable still reports true for a
        // non-empty list.
        this.mDisplayLimit = displayLimit;
    }
}
