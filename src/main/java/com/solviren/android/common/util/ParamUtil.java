package com.solviren.android.common.util;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Helper class for performing null checks and other parameter validation.
 */
public final class ParamUtil {

    /**
     * Prevents instantiation of this class, since it serves no functional purpose.
     */
    private ParamUtil() {
    }

    public static void validateNotEmpty(String message, Collection<?> collection) {
        // Throws for both a null collection and an empty one.
        if(CollectionUtils.isEmpty(collection)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void validateParamFalse(String message, boolean b) {
        if (b) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Validates that a boolean is false, and throws an IllegalArgumentException otherwise.
     *
     * @param b the boolean value to check.
     * @throws IllegalArgumentException if {@code b} is true.
     */
    public static void validateParamFalse(boolean b) {
        // Delegates with a fixed message, so every caller of this overload reports the same text.
        validateParamFalse("parameter expected false", b);
    }

    public static void validateParamNotBlank(CharSequence param) {
        if (StringUtils.isBlank(param)) {
            throw new IllegalArgumentException("parameter cannot be blank");
        }
    }

    /**
     * Validates that an object is not null, and throws an IllegalArgumentException otherwise.
     *
     * @param obj the object reference to check for nullity.
     * @throws IllegalArgumentException if {@code obj} is null.
     */
    public static void validateParamNotNull(Object obj) {
        validateParamNotNull("Parameter cannot be null.", obj);
    }

    public static void validateParamNotNull(String message, Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void validateParamTrue(String message, boolean b) {
        // Inverts the value and reuses the false check, so both checks throw the same
        // IllegalArgumentException type.
        validateParamFalse(message, !b);
    }

    /**
     * Validates that a boolean is true, and throws an IllegalArgumentException otherwise.
     *
     * @param b the boolean value to check.
     * @throws IllegalArgumentException if {@code b} is false.
     */
    public static void validateParamTrue(boolean b) {
        validateParamTrue("parameter expected true", b);
    }

    public static void validateParamsNotBlank(CharSequence... params) {
        if (StringUtils.isAnyBlank(params)) {
            throw new IllegalArgumentException("parameter cannot be blank");
        }
    }

    /**
     * Validates that a variable number of objects are not null, or that the array of objects itself
     * are not null.
     *
     * @param objs varargs list of objects to check for nullity.
     * @throws IllegalArgumentException if any of the objects in {@code obj} are null, or the array
     *                                  is null.
     */
    public static void validateParamsNotNull(Object... objs) {
        // A null array and a null element are rejected alike, with one message for both.
        if (ContainerUtil.isOrContainsNull(objs)) {
            throw new IllegalArgumentException("parameter cannot be null");
        }
    }
}
