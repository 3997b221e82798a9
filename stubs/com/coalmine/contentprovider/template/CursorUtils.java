// Stand-in for coalmine contentprovider-template (not served): typed reads of a cursor column given by name.
package com.coalmine.contentprovider.template;

import android.database.Cursor;

public final class CursorUtils {
    private CursorUtils() {
    }

    public static boolean isNull(Cursor c, String column) {
        return c.isNull(c.getColumnIndexOrThrow(column));
    }

    public static int getInt(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    public static long getLong(Cursor c, String column) {
        return c.getLong(c.getColumnIndexOrThrow(column));
    }

    public static Long getNullableLong(Cursor c, String column) {
        return isNull(c, column) ? null : getLong(c, column);
    }

    public static float getFloat(Cursor c, String column) {
        return c.getFloat(c.getColumnIndexOrThrow(column));
    }

    public static double getDouble(Cursor c, String column) {
        return c.getDouble(c.getColumnIndexOrThrow(column));
    }

    public static Double getNullableDouble(Cursor c, String column) {
        return isNull(c, column) ? null : getDouble(c, column);
    }

    public static String getString(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
