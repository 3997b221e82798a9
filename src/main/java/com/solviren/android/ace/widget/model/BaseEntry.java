/*
 * Holds the shared, unchanging fields of a widget entry and replaces null inputs at construction,
 * so icon, target class and comparator are never null. Other entry types wrap an instance and
 * forward their getters to it. Ordering falls back to one shared comparator that compares titles
 * ignoring case.
 */
package com.solviren.android.ace.widget.model;

import android.net.Uri;

import com.solviren.android.common.util.ExtendedStringUtils;

import java.util.Comparator;

public class BaseEntry<T extends Entry<T>> implements Entry<T> {

    private final Comparator<T> mComparator;
    private final Uri mIcon;
    private final Class<?> mIntentComponentClass;
    private final String mIntentData;
    private final CharSequence mTitle;


    public BaseEntry(Uri icon,
                     CharSequence title,
                     Class<?> intentComponentClass,
                     String intentData,
                     Comparator<T> comparator) {
        mIcon = emptyUriIfNull(icon);
        mTitle = ExtendedStringUtils.emptyIfBlank(title);
        mIntentComponentClass = emptyClassIfNull(intentComponentClass);
        mIntentData = ExtendedStringUtils.emptyIfBlank(intentData);
        // A null comparator becomes the title comparator, so getComparator always returns
        // something callable; NearbyEntry relies on this by passing null.
        mComparator = emptyComparatorIfNull(comparator);
    }


    @Override
    public int compareTo(T that) {
        // Orders by title ignoring case whatever comparator was stored, e.g. "bank" sorts before
        // "Cafe" and "cafe" ties with "Cafe".
        return TitleComparator.getInstance().compare(this, that);
    }


    private <T extends Entry<T>> Comparator<T> emptyComparatorIfNull(Comparator<T> comparator) {
        // The raw cast lets the single Comparator<Entry<?>> instance serve as the comparator for
        // any entry type.
        return comparator == null ? (Comparator<T>) (Comparator) TitleComparator.getInstance() : comparator;
    }


    private Class<?> emptyClassIfNull(Class<?> intentComponentClass) {
        // Object.class stands in for a missing target class so the field is never null.
        return intentComponentClass == null ? Object.class : intentComponentClass;
    }


    private Uri emptyUriIfNull(Uri icon) {
        return icon == null ? Uri.EMPTY : icon;
    }


    @Override
    public Comparator<T> getComparator() {
        return mComparator;
    }


    @Override
    public Uri getIcon() {
        return mIcon;
    }


    @Override
    public Class<?> getIntentComponentClass() {
        return mIntentComponentClass;
    }


    @Override
    public String getIntentData() {
        return mIntentData;
    }


    @Override
    public CharSequence getTitle() {
        return mTitle;
    }


    private static class TitleComparator implements Comparator<Entry<?>> {
        private static final TitleComparator INSTANCE = new TitleComparator();


        static TitleComparator getInstance() {
            return INSTANCE;
        }


        @Override
        public int compare(Entry<?> lhs, Entry<?> rhs) {
            return lhs.getTitle().toString().compareToIgnoreCase(rhs.getTitle().toString());
        }
    }
}
