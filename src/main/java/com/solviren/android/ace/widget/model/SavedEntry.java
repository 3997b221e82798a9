/*
 * Represents a saved place entry with a type and two changeable address lines, alongside the
 * forwarded BaseEntry fields. It orders by type in enum declaration order, so a TreeSet-backed
 * group sorts HOME, WORK, LAST_DESTINATION, UNKNOWN and holds at most one entry of each type.
 * isSavedEntryIntent checks intent data for the shared prefix.
 */
package com.solviren.android.ace.widget.model;

import android.net.Uri;

import com.solviren.android.ace.widget.WidgetBroadcastReceiver;
import com.solviren.android.common.util.ExtendedStringUtils;

import java.util.Comparator;

public class SavedEntry implements Entry<SavedEntry> {

    private static final Class<?> INTENT_COMPONENT_CLASS = WidgetBroadcastReceiver.class;
    protected static final String INTENT_DATA_SAVED_PREFIX = "saved_";

    /**
     * Address lines stay null until their setters run; SavedEntryGroup fills them before adding
     * the entry.
     */
    private CharSequence mAddressLine0;
    private CharSequence mAddressLine1;
    private final BaseEntry<SavedEntry> mBaseEntry;
    private final Type mType;


    public SavedEntry(Type type, Uri icon, CharSequence title, String intentData) {
        // Passing TypeComparator here makes getComparator, and so compareTo, order by type rather
        // than by title.
        mBaseEntry = new BaseEntry<SavedEntry>(icon, title, INTENT_COMPONENT_CLASS, intentData, TypeComparator.INSTANCE);
        // A null type becomes UNKNOWN, which sorts last and keeps compare from dereferencing null.
        mType = Type.emptyIfNull(type);
    }


    public static boolean isSavedEntryIntent(String data) {
        return ExtendedStringUtils.emptyIfBlank(data).startsWith(INTENT_DATA_SAVED_PREFIX);
    }


    @Override
    public Comparator<SavedEntry> getComparator() {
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


    public void setAddressLine0(CharSequence addressLine0) {
        mAddressLine0 = ExtendedStringUtils.emptyIfBlank(addressLine0);
    }


    public void setAddressLine1(CharSequence addressLine1) {
        mAddressLine1 = ExtendedStringUtils.emptyIfBlank(addressLine1);
    }


    @Override
    public int compareTo(SavedEntry that) {
        return getComparator().compare(this, that);
    }


    public CharSequence getAddressLine0() {
        return mAddressLine0;
    }


    public CharSequence getAddressLine1() {
        return mAddressLine1;
    }



    public Type getType() {
        return mType;
    }


    public enum Type {
        HOME,
        WORK,
        LAST_DESTINATION,
        UNKNOWN;


        public static Type emptyIfNull(Type type) {
            return type == null ? UNKNOWN : type;
        }
    }

    private static class TypeComparator implements Comparator<SavedEntry> {
        public static TypeComparator INSTANCE = new TypeComparator();


        @Override
        public int compare(SavedEntry lhs, SavedEntry rhs) {
            // Enum compareTo uses declaration order: HOME against LAST_DESTINATION gives a
            // negative result, and two WORK entries give zero even with different titles.
            return lhs.getType().compareTo(rhs.getType());
        }
    }
}
