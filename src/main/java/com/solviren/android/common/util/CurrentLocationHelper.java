/*
 * Recognises and builds "current location" placeholder addresses, which carry the placeholder text
 * as user input but no location data. An instance holds one placeholder string, either the fixed
 * English text from get() or a localized resource from forResources(), and every check compares
 * against that string. The two filter methods run isCurrentLocationPlaceholder over a collection
 * to split placeholders from real addresses.
 */
package com.solviren.android.common.util;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.common.model.Address;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Provides some utility methods to assist when working with current location placeholders.
 */
public class CurrentLocationHelper {

    private static final String CURRENT_LOCATION_TEXT = "Current Location";
    /**
     * The text every check in this instance compares against and every created placeholder
     * receives as user input.
     */
    private final String mCurrentLocationPlaceholderInput;

    public CurrentLocationHelper(String currentLocationPlaceholderInputText) {
        mCurrentLocationPlaceholderInput = currentLocationPlaceholderInputText;
    }

    public static CurrentLocationHelper get() {
        // Uses the fixed English text, so localized placeholder input is recognised only through
        // forResources.
        return new CurrentLocationHelper(CURRENT_LOCATION_TEXT);
    }

    /**
     * Recognises the localized "Current Location" text of the given resources.
     */
    public static CurrentLocationHelper forResources(Resources resources) {
        return new CurrentLocationHelper(resources.getString(R.string.current_location));
    }

    public boolean isCurrentLocationPlaceholder(Address address) {
        // Both conditions are required: an address whose input reads "Current Location" but that
        // already has location info counts as a resolved address, not a placeholder.
        return isCurrentLocationText(address.getUserInput()) && !address.hasLocationInfo();
    }

    public boolean isCurrentLocationText(String maybeCurrentLocationText) {
        // Case-insensitive, so "current location" matches as well; a null argument gives false.
        return mCurrentLocationPlaceholderInput.equalsIgnoreCase(maybeCurrentLocationText);
    }

    public Address createCurrentLocationPlaceholder() {
        final Address address = new Address();
        address.setUserInput(mCurrentLocationPlaceholderInput);
        return address;
    }

    public Collection<Address> currentLocations(Collection<Address> addresses) {
        // CollectionUtils.select builds a new collection and leaves the input unchanged;
        // notCurrentLocations is its exact complement.
        return CollectionUtils.select(addresses, new Predicate<Address>() {
            @Override
            public boolean evaluate(Address address) {
                return isCurrentLocationPlaceholder(address);
            }
        });
    }

    public Collection<Address> notCurrentLocations(Collection<Address> addresses) {
        return CollectionUtils.select(addresses, new Predicate<Address>() {
            @Override
            public boolean evaluate(Address address) {
                return !isCurrentLocationPlaceholder(address);
            }
        });
    }
}
