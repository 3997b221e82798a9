/*
 * Static argument checks that throw IllegalArgumentException, with a fixed or caller-given
 * message, when a value is null, blank, of the wrong truth value, unequal or out of range. The
 * public validators rest on private helpers. Null detection searches the varargs array with
 * indexOf, and blankness walks each character with Character.isWhitespace. The boolean and
 * equality checks all end in validateParamFalse. The private constructor keeps the class from
 * being instantiated.
 */
package com.solviren.observer.common.util;

import java.lang.reflect.Array;

/**
 * The object containing this class should be used as a singular means of validating params passed
 * in to functions. This class alone cannot handle all param validations but can validate most of
 * them.
 */
public class ParamUtil {

    private static final int INDEX_NOT_FOUND = -1;

    // (O)bject param validations.
    public static void validateParamNotNull(Object object) {
        validateParamNotNull("Parameter cannot be null.", object);
    }

    public static void validateParamNotNull(String message, Object object) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws if the varargs array itself is null or any element is null. A call with no arguments
     * passes, since an empty array holds no null.
     */
    public static void validateParamsNotNull(Object... params) {
        if (isOrContainsNull(params)) {
            throw new IllegalArgumentException("parameter cannot be null");
        }
    }

    // (S)tring param validations.
    public static void validateParamNotBlank(CharSequence string) {
        if (isBlank(string)) {
            throw new IllegalArgumentException("parameter cannot be blank");
        }
    }

    public static void validateParamNotBlank(String message, CharSequence string) {
        if (isBlank(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A null or empty array passes here, because isAnyBlank returns false for it; a null element
     * counts as blank and throws.
     */
    public static void validateParamsNotBlank(CharSequence... params) {
        if (isAnyBlank(params)) {
            throw new IllegalArgumentException("parameter cannot be blank");
        }
    }

    // (B)oolean param validations.
    public static void validateParamTrue(boolean param) {
        validateParamTrue("parameter expected true", param);
    }

    public static void validateParamTrue(String message, boolean param) {
        // Negates and delegates, so true and false checks both throw from validateParamFalse.
        validateParamFalse(message, !param);
    }

    public static void validateParamFalse(boolean param) {
        validateParamFalse("parameter expected false", param);
    }

    public static void validateParamFalse(String message, boolean param) {
        if (param) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void validateParamsEqual(Object o1, Object o2) {
        // equals is called on o1, so a null o1 throws NullPointerException rather than
        // IllegalArgumentException. The message is built even when the check passes.
        validateParamTrue("parameters" + o1 + " and " + o2 + " are not equal", o1.equals(o2));
    }

    public static void validateParamsNotEqual(Object o1, Object o2) {
        validateParamFalse("paramaters" + o1 + " and " + o2 + " are equal", o1.equals(o2));
    }

    /**
     * Checks that the given value is between the lower and upper limit, inclusive.
     *
     * @throws IllegalArgumentException if the value is outside the given range
     */
    public static void validRange(float value, float lowerLimit, float upperLimit) {
        // Bounds are inclusive: 5 with limits 0 and 5 passes, 5.1 throws. NaN compares false on
        // both sides, so it does not throw.
        if (value < lowerLimit || value > upperLimit) {
            throw new IllegalArgumentException("Parameter expected to be between " + lowerLimit + " and " + upperLimit + ", inclusive.");
        }
    }

    // Never instantiate this object.
    private ParamUtil() {}

    private static boolean containsNull(Object... val) {
        return contains(val, null);
    }

    private static boolean isOrContainsNull(Object... val) {
        return val == null || containsNull(val);
    }

    private static boolean isBlank(CharSequence cs) {
        int strLen;

        // Null, empty and all-whitespace sequences count as blank: "  \t" is blank, " a " is not.
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }

        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    private static boolean isAnyBlank(CharSequence... css) {
        // An empty or null array has no blank entry, so it returns false.
        if (isEmpty(css)) {
            return false;
        }

        for (final CharSequence cs : css) {
            if (isBlank(cs)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isEmpty(final Object[] val) {
        return getLength(val) == 0;
    }

    /**
     * Array.getLength reads the length of an array of any type; null counts as length 0.
     */
    private static int getLength(final Object array) {
        if (array == null) {
            return 0;
        }

        return Array.getLength(array);
    }

    private static boolean contains(final Object[] array, final Object objectToFind) {
        return indexOf(array, objectToFind) != INDEX_NOT_FOUND;
    }

    private static int indexOf(Object[] array, Object objectToFind) {
        return indexOf(array, objectToFind, 0);
    }

    /**
     * A negative startIndex is clamped to 0. A null target is matched with ==, and any other
     * target uses objectToFind.equals, so null elements never cause an exception.
     */
    private static int indexOf(Object[] array, Object objectToFind, int startIndex) {
        if (array == null) {
            return INDEX_NOT_FOUND;
        }

        if (startIndex < 0) {
            startIndex = 0;
        }

        if (objectToFind == null) {
            for (int i = startIndex; i < array.length; i++) {
                if (array[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = startIndex; i < array.length; i++) {
                if (objectToFind.equals(array[i])) {
                    return i;
                }
            }
        }

        return INDEX_NOT_FOUND;
    }
}
