/*
 * Represents a nearby widget entry that wraps a BaseEntry, forwards every getter to it and targets
 * WidgetBroadcastReceiver. No comparator is passed, so entries order by title ignoring case.
 */
package com.solviren.android.ace.widget.model;

import android.net.Uri;

import com.solviren.android.ace.widget.WidgetBroadcastReceiver;
import com.solviren.android.common.util.ExtendedStringUtils;

import java.util.Comparator;

public class NearbyEntry implements Entry<NearbyEntry> {

    private static final Class<?> INTENT_COMPONENT_CLASS = WidgetBroadcastReceiver.class;
    /**
     * Intent data starting with this prefix is recognized by isNearbyEntryIntent, e.g.
     * "layer_parking" matches while "saved_home" does not.
     */
    protected static final String INTENT_DATA_NEARBY_PREFIX = "layer_";

    private final BaseEntry<NearbyEntry> mBaseEntry;


    public NearbyEntry(Uri icon, CharSequence title, String intentData) {
        mBaseEntry = new BaseEntry<NearbyEntry>(icon, title, INTENT_COMPONENT_CLASS, intentData, null);
    }


    public static boolean isNearbyEntryIntent(String data) {
        return ExtendedStringUtils.emptyIfBlank(data).startsWith(INTENT_DATA_NEARBY_PREFIX);
    }


    @Override
    public Comparator<NearbyEntry> getComparator() {
        return mBaseEntry.getComparator();
    }


    @Override
    public Uri getIcon() {
        return mBaseEntry.getIcon();
    }


    @Override
    public Class<?> getIntentComponentClass() {
        return mBaseEntry.getIntentComponentClass();
    }


    @Override
    public String getIntentData() {
        return mBaseEntry.getIntentData();
    }


    @Override
    public CharSequence getTitle() {
        return mBaseEntry.getTitle();
    }


    @Override
    public int compareTo(NearbyEntry another) {
        // Titles that differ only in case compare as zero, so a TreeSet-backed group keeps only
        // the first of "Cafe" and "cafe".
        return getComparator().compare(this, another);
    }
}
