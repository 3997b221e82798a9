/*
 * Describes one widget entry: its icon, its title, the component class and data for its intent,
 * and the comparator it is ordered by.
 */
package com.solviren.android.ace.widget.model;

import android.net.Uri;

import java.util.Comparator;

public interface Entry<T extends Entry<T>> extends Comparable<T> {

    Comparator<T> getComparator();
    Uri getIcon();
    Class<?> getIntentComponentClass();
    String getIntentData();
    CharSequence getTitle();
}
