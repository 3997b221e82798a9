package com.solviren.android.commoncore.util;

import cd.a_2;
import cd.j_2;

import gd.e_2;

import java.util.Collection;

public class ContainerUtil {

    public static boolean containsBlank(Collection<? extends CharSequence> collection) {
        // This is true when any element satisfies IS_BLANK_PREDICATE.
        return a_2.f(collection, IS_BLANK_PREDICATE);
    }

    public static boolean containsNull(Object... objects) {
        return gd.a_2.b(objects, (Object) null);
    }

    public static boolean isNullOrContainsBlank(Collection<? extends CharSequence> collection) {
        return collection == null || containsBlank(collection);
    }

    public static boolean isOrContainsNull(Collection<?> collection) {
        // The contains call can throw for collections that reject null queries.
        return collection == null || collection.contains(null);
    }

    public static boolean isNullOrContainsBlank(String... strings) {
        return e_2.j(strings);
    }

    public static boolean isOrContainsNull(Object... objects) {
        // A null array counts as containing null.
        return objects == null || containsNull(objects);
    }

    private static final j_2<CharSequence> IS_BLANK_PREDICATE = new j_2<CharSequence>() {
        @Override
        public boolean evaluate(CharSequence charSequence) {
            return e_2.k(charSequence);
        }
    };

}
