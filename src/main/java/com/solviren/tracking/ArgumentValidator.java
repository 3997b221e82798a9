package com.solviren.tracking;


/**
 * Checks arguments handed to the SDK's public methods, throwing {@link IllegalArgumentException} with the given message.
 */
public final class ArgumentValidator {
    private ArgumentValidator() {
    }

    public static void assertNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertNotBlank(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertMinimum(long value, long minimum, String message) {
        if (value < minimum) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertMinimum(double value, double minimum, String message) {
        if (value < minimum) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertInRange(long value, long minimum, long maximum, String message) {
        if (value < minimum || value > maximum) {
            throw new IllegalArgumentException(message);
        }
    }
}
