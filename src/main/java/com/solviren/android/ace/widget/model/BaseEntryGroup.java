/*
 * Keeps a named set of entries in a TreeSet, so entries are held in their compareTo order and any
 * two that compare as zero count as one. Callers read the entries only through a read-only view,
 * while add, remove and clear change the backing set; a shared EMPTY group stands in for null
 * sources.
 */
package com.solviren.android.ace.widget.model;

import com.solviren.android.common.util.ExtendedStringUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class BaseEntryGroup<T extends Entry<T>> implements EntryGroup<T> {

    /**
     * Nameless group returned by emptyIfNull, so copying from null yields an empty group.
     */
    public static BaseEntryGroup<?> EMPTY = new BaseEntryGroup<>(null, new TreeSet());

    private final Set<T> mEntries;
    private final CharSequence mName;


    public BaseEntryGroup(CharSequence name) {
        this(name, new TreeSet<T>());
    }


    private BaseEntryGroup(CharSequence name, Set<T> entries) {
        mName = ExtendedStringUtils.emptyIfBlank(name);
        mEntries = entries;
    }


    public BaseEntryGroup(EntryGroup<T> that) {
        // The copy holds its own set filled from the source's entries, so it can be changed
        // independently of the source.
        this(emptyIfNull(that).getName(), new TreeSet<T>(emptyIfNull(that).getEntries()));
    }


    public static <T extends Entry<T>> EntryGroup<T> emptyIfNull(EntryGroup<T> that) {
        return that == null ? (EntryGroup<T>) EMPTY : that;
    }


    @Override
    public boolean add(T entry) {
        // Returns false when an entry whose compareTo gives zero is already held.
        return mEntries.add(entry);
    }


    @Override
    public boolean addAll(Collection<? extends T> entries) {
        return mEntries.addAll(entries);
    }


    @Override
    public void clear() {
        mEntries.clear();
    }


    @Override
    public boolean contains(T entry) {
        return mEntries.contains(entry);
    }


    @Override
    public Set<T> getEntries() {
        // The view is live: later adds and removes show through it, but callers cannot change the
        // set with it.
        return Collections.unmodifiableSet(mEntries);
    }


    @Override
    public CharSequence getName() {
        return mName;
    }


    @Override
    public boolean isEmpty() {
        return mEntries.isEmpty();
    }


    @Override
    public boolean remove(T entry) {
        return mEntries.remove(entry);
    }


    @Override
    public int size() {
        return mEntries.size();
    }
}
