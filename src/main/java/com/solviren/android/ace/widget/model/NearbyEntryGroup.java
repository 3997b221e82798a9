/*
 * Wraps a BaseEntryGroup of nearby entries and forwards each group call to it, so entries stay
 * sorted by title ignoring case and entries whose titles differ only in case are dropped.
 */
package com.solviren.android.ace.widget.model;

import java.util.Collection;
import java.util.Set;

public class NearbyEntryGroup implements EntryGroup<NearbyEntry> {

    private BaseEntryGroup<NearbyEntry> mBaseEntryGroup;


    public NearbyEntryGroup(CharSequence name) {
        mBaseEntryGroup = new BaseEntryGroup<NearbyEntry>(name);
    }


    @Override
    public boolean add(NearbyEntry entry) {
        // Returns false if an entry with a case-insensitively equal title is already present.
        return mBaseEntryGroup.add(entry);
    }


    @Override
    public boolean addAll(Collection<? extends NearbyEntry> entries) {
        return mBaseEntryGroup.addAll(entries);
    }


    @Override
    public void clear() {
        mBaseEntryGroup.clear();
    }


    @Override
    public boolean contains(NearbyEntry entry) {
        return mBaseEntryGroup.contains(entry);
    }


    @Override
    public Set<NearbyEntry> getEntries() {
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
    public boolean remove(NearbyEntry entry) {
        return mBaseEntryGroup.remove(entry);
    }


    @Override
    public int size() {
        return mBaseEntryGroup.size();
    }


    public EntryGroup<?> getBaseEntryGroup() {
        // Returns the backing group itself, so adds, removes and clears made through it change
        // this group too.
        return mBaseEntryGroup;
    }
}
