/*
 * Wraps construction of ShortcutInfo builders behind a static method. Callers set the label, icon
 * and intent themselves.
 */
package com.solviren.android.ace;

import android.content.Context;
import android.content.pm.ShortcutInfo;

/**
 * Creates ShortcutInfo builders.
 */
public abstract class ShortcutBuilderFactory {

    public static ShortcutInfo.Builder newShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
