package com.solviren.android.commoncore.util;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.Collection;

/**
 * Public helper utility for validating argument parameters.
 */
public final class ParamUtil {

    /**
     * Validates min <= value <= max
     *
     * @param value Value to check
     * @param min Minimum allowed
     * @param max Maximum allowed
     * @throws IllegalArgumentException Triggered if failing the check.
     */
    public static void validRange(float value, float min, float max) {
        // Both bounds are inclusive, so value == min or value == max passes. A NaN value fails
        // both comparisons and is accepted.
        if (value < min || value > max) {
            throw new IllegalArgumentException("Parameter expected to be between " + min +
                " and " + max + ", inclusive.");
        }
    }

    /**
     * Validates that a collection is not empty
     *
     * @param message Message if not valid
     * @param collection Collection to check
     */
    public static void validateNotEmpty(final String message, final Collection<?> collection) {
        // Null counts as empty here, so a null collection is rejected the same as an empty one.
        if (ContainerUtil.isEmpty(collection)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} if any parameter fails the predicate.
     */
    public static void validateParamFalse(boolean condition) {
        validateParamFalse("parameter expected false", condition);
    }

    /**
     * Throws an {@link IllegalArgumentException} if the parameter is null or blank.
     */
    public static void validateParamNotBlank(CharSequence parameter) {
        // Null and whitespace-only text are both rejected, not just the empty string.
        if (StringUtils.isBlank(parameter)) {
            throw new IllegalArgumentException("parameter cannot be blank");
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} if the parameter is null.
     */
    public static void validateParamNotNull(Object parameter) {
        validateParamNotNull("Parameter cannot be null.", parameter);
    }

    /**
     * Throws an {@link IllegalArgumentException} if any parameter fails the predicate.
     */
    public static void validateParamTrue(boolean condition) {
        validateParamTrue("parameter expected true", condition);
    }

    /**
     * Throws an {@link IllegalArgumentException} if the two parameters are not equal.
     */
    public static void validateParamsEqual(Object param1, Object param2) {
        // param1 must not be null, because equals is called on it directly. Two nulls do not
        // compare equal here; they throw a NullPointerException instead.
        validateParamTrue(
            "parameters" + param1 + " and " + param2 + " are not equal",
            param1.equals(param2));
    }

    /**
     * Throws an {@link IllegalArgumentException} if any of the parameters is null or blank.
     */
    public static void validateParamsNotBlank(CharSequence... parameters) {
        if (StringUtils.isAnyBlank(parameters)) {
            throw new IllegalArgumentException("parameter cannot be blank");
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} if the two parameters are equal.
     */
    public static void validateParamsNotEqual(Object param1, Object param2) {
        // The same null rule applies: a null param1 throws a NullPointerException, not an
        // IllegalArgumentException.
        validateParamFalse(
            "paramaters" + param1 + " and " + param2 + " are equal",
            param1.equals(param2));
    }

    /**
     * Throws an {@link IllegalArgumentException} if any of the parameters are null.
     */
    public static void validateParamsNotNull(Object... parameters) {
        // This rejects a null varargs array as well as any null element inside it.
        if (ContainerUtil.isOrContainsNull(parameters)) {
            throw new IllegalArgumentException("parameter cannot be null");
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} if any parameter fails the predicate.
     *
     * @param errorMsg the message of the exception if it is thrown.
     */
    public static void validateParamFalse(String errorMsg, boolean condition) {
        if(condition) throw new IllegalArgumentException(errorMsg);
    }

    /**
     * Throws an {@link IllegalArgumentException} if the parameter is null.
     *
     * @param errorMsg the message of the exception if it is thrown.
     */
    public static void validateParamNotNull(String errorMsg, Object parameter) {
        if (parameter == null) throw new IllegalArgumentException(errorMsg);
    }

    /**
     * Throws an {@link IllegalArgumentException} if any parameter fails the predicate.
     *
     * @param errorMsg the message of the exception if it is thrown.
     */
    public static void validateParamTrue(String errorMsg, boolean condition) {
        // All of the true checks go through validateParamFalse, so the throwing logic lives in one
        // place.
        validateParamFalse(errorMsg, !condition);
    }

    // Non-instantiable
    private ParamUtil() {}
}
