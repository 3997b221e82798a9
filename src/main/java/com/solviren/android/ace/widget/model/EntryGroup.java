/*
 * Describes a named collection of entries with set-style add, remove and membership calls plus a
 * view of its current entries.
 */
package com.solviren.android.ace.widget.model;

import java.util.Collection;
import java.util.Set;

public interface EntryGroup<T extends Entry<T>> {

    boolean add(T entry);
    boolean addAll(Collection<? extends T> entries);
    void clear();
    boolean contains(T entry);
    Set<T> getEntries();
    CharSequence getName();
    boolean isEmpty();
    boolean remove(T entry);
    int size();
}
