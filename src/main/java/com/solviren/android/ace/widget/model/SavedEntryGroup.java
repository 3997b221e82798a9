/*
 * Manages the saved-places group, owning one home, one work and one last-destination entry and
 * showing or hiding each based on an address passed in. Each set method formats the address into
 * two lines on its entry and adds the entry when the address is usable, otherwise it removes the
 * entry. clearHomeEntry and the similar methods remove one entry. The backing group orders entries
 * by type, so each slot appears at most once and in HOME, WORK, LAST_DESTINATION order.
 */
package com.solviren.android.ace.widget.model;

import com.solviren.android.ace.address.Address;
import com.solviren.android.common.util.ExtendedStringUtils;

import com.solviren.android.common.util.StringUtils;

import java.util.Collection;
import java.util.Set;

public class SavedEntryGroup implements EntryGroup<SavedEntry> {

    private final HomeEntry mHomeEntry;
    private final EntryGroup<SavedEntry> mBaseEntryGroup;
    private final LastDestinationEntry mLastDestinationEntry;
    private final WorkEntry mWorkEntry;


    public SavedEntryGroup(CharSequence name,
                           HomeEntry homeEntry,
                           WorkEntry workEntry,
                           LastDestinationEntry lastDestinationEntry) {
        mBaseEntryGroup = new BaseEntryGroup<SavedEntry>(name);
        mHomeEntry = homeEntry;
        mWorkEntry = workEntry;
        mLastDestinationEntry = lastDestinationEntry;
    }


    /**
     * Lines are written on the entry object before add, so if that same entry is already in the
     * set and add returns false, the set still shows the new lines.
     */
    private void setEntry(SavedEntry entry, Address address) {
        boolean validAddress = AddressFormatter.isValid(address);
        if (validAddress) {
            entry.setAddressLine0(AddressFormatter.getLine0(address));
            entry.setAddressLine1(AddressFormatter.getLine1(address));
            add(entry);
        }
        else {
            // Removal matches by type, so any entry of the same type is taken out, not only this
            // instance.
            remove(entry);
        }
    }


    @Override
    public boolean add(SavedEntry entry) {
        return mBaseEntryGroup.add(entry);
    }


    @Override
    public boolean addAll(Collection<? extends SavedEntry> entries) {
        return mBaseEntryGroup.addAll(entries);
    }


    @Override
    public void clear() {
        mBaseEntryGroup.clear();
    }


    public void clearHomeEntry() {
        remove(mHomeEntry);
    }


    public void clearLastDestinationEntry() {
        remove(mLastDestinationEntry);
    }


    public void clearWorkEntry() {
        remove(mWorkEntry);
    }


    @Override
    public boolean contains(SavedEntry entry) {
        return mBaseEntryGroup.contains(entry);
    }


    @Override
    public Set<SavedEntry> getEntries() {
        return mBaseEntryGroup.getEntries();
    }


    @Override
    public CharSequence getName() {
        return mBaseEntryGroup.getName();
    }


    @Override
    public boolean isEmpty() {
        return mBaseEntryGroup.isEmpty();
    }


    @Override
    public boolean remove(SavedEntry entry) {
        return mBaseEntryGroup.remove(entry);
    }


    public void setHomeEntry(Address address) {
        setEntry(mHomeEntry, address);
    }


    public void setLastDestinationEntry(Address address) {
        setEntry(mLastDestinationEntry, address);
    }


    public void setWorkEntry(Address address) {
        setEntry(mWorkEntry, address);
    }


    @Override
    public int size() {
        return mBaseEntryGroup.size();
    }


    private static final class AddressFormatter {

        public static String getLine0(Address address) {
            return hasStreetAddress(address) ? getStreetAddress(address) : getLocalityRegionPostalCode(address);
        }


        public static String getLine1(Address address) {
            return hasStreetAddress(address) ? getLocalityRegionPostalCode(address) : "";
        }


        private static String getLocalityRegionPostalCode(Address address) {
            // Blank parts and their separators are dropped: locality "Springfield", region "IL"
            // and postal "62701" give "Springfield, IL 62701", while a blank locality gives "IL
            // 62701".
            return joinIfNotBlank(address.getLocality(), ", ") +
                   joinIfNotBlank(address.getRegionCode(), " ") +
                   ExtendedStringUtils.emptyIfBlank(address.getPostalCode());
        }


        private static String getStreetAddress(Address address) {
            return ExtendedStringUtils.emptyIfBlank(address.getStreet());
        }


        private static boolean hasStreetAddress(Address address) {
            return !StringUtils.isBlank(address.getStreet());
        }


        public static boolean isValid(Address address) {
            // An address counts as usable when it is already resolved, or when both street and
            // locality are present so it could be resolved.
            return address != null && (address.isResolved() || resolvable(address));
        }


        private static String joinIfNotBlank(String text, String suffix) {
            return StringUtils.isBlank(text) ? "" : text + suffix;
        }


        private static boolean resolvable(Address address) {
            return StringUtils.isNotBlank(address.getStreet()) && StringUtils.isNotBlank(address.getLocality());
        }
    }
}
