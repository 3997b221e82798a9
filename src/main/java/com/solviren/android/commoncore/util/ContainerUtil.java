/*
 * Null and blank checks over collections and varargs arrays. The "isOr"/"isNull" variants count a
 * null container as a match before looking at its elements. Blank means null, empty or
 * whitespace-only, as StringUtils.isBlank defines it.
 */
package com.solviren.android.commoncore.util;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.Collection;

public class ContainerUtil {

    public static boolean containsBlank(Collection<? extends CharSequence> collection) {
        return IterableUtils.matchesAny(collection, IS_BLANK_PREDICATE);
    }

    public static boolean containsNull(Object... objects) {
        // The cast selects the Object-array overload, so this searches for a null element. A
        // varargs call with no arguments gets an empty array and false.
        return ArrayUtils.contains(objects, (Object) null);
    }

    public static boolean isNullOrContainsBlank(Collection<? extends CharSequence> collection) {
        return collection == null || containsBlank(collection);
    }

    public static boolean isOrContainsNull(Collection<?> collection) {
        return collection == null || collection.contains(null);
    }

    public static boolean isNullOrContainsBlank(String... strings) {
        return strings == null || StringUtils.isAnyBlank(strings);
    }

    public static boolean isOrContainsNull(Object... objects) {
        return objects == null || containsNull(objects);
    }

    /**
     * Static final, so it is set when the class loads, before any method above can use it.
     */
    private static final Predicate<CharSequence> IS_BLANK_PREDICATE = new Predicate<CharSequence>() {
        @Override
        public boolean evaluate(CharSequence charSequence) {
            return StringUtils.isBlank(charSequence);
        }
    };

}
