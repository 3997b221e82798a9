/*
 * Creates and recognizes current-location placeholder addresses. A placeholder is an address whose
 * user input matches the placeholder text, ignoring case, and that has no location info. The two
 * filter methods split a collection on that same test, each returning a new collection.
 */
package com.solviren.android.ace.util;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

import com.solviren.android.ace.address.Address;

import java.util.Collection;

public class CurrentLocationHelper {

    private final static String CURRENT_LOCATION_TEXT = "Current Location";

    private final String mCurrentLocationPlaceholderInput;

    public CurrentLocationHelper(String placeholderInput) {
        mCurrentLocationPlaceholderInput = placeholderInput;
    }

    /**
     * Each call builds a fresh helper that uses "Current Location" as the placeholder text.
     */
    public static CurrentLocationHelper get() {
        return new CurrentLocationHelper(CURRENT_LOCATION_TEXT);
    }

    public Address createCurrentLocationPlaceholder() {
        Address addr = new Address();
        addr.setUserInput(mCurrentLocationPlaceholderInput);
        return addr;
    }

    public Collection<Address> currentLocations(Collection<Address> addresses) {
        return CollectionUtils.select(addresses, new Predicate() {
            @Override
            public boolean evaluate(Object address) {
                return isCurrentLocationPlaceholder((Address) address);
            }
        });
    }

    /**
     * An address keeps matching text after it is resolved, but it stops being a placeholder once
     * it has location info.
     */
    public boolean isCurrentLocationPlaceholder(Address address) {
        return isCurrentLocationText(address.getUserInput()) && !address.hasLocationInfo();
    }

    /**
     * A null input gives false.
     */
    public boolean isCurrentLocationText(String input) {
        return mCurrentLocationPlaceholderInput.equalsIgnoreCase(input);
    }

    public Collection<Address> notCurrentLocations(Collection<Address> addresses) {
        return CollectionUtils.select(addresses, new Predicate() {
            @Override
            public boolean evaluate(Object address) {
                return !isCurrentLocationPlaceholder((Address) address);
            }
        });
    }
}
