/*
 * Status codes for a result. Each constant pairs a declaration index with the number that
 * getNumber reports and that ResultInfo sizes and writes. valueOf maps such a number back to its
 * constant, and the map class returned by internalGetValueMap delegates to that same lookup. The
 * constants' numbers match the *_VALUE fields, which valueOf compares against.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Resultinfo$ResultInfo$StatusCode implements EnumLite {
    SUCCESS(0, 0),
    INPUT_ERROR(1, 400),
    REGISTRY_ERROR(2, 403),
    ERROR(3, 500),
    SESSION_ERROR(4, 501),
    INVALID_COVERAGE(5, 502),
    ROUTE_FAILURE(6, 503),
    INVALID_LOCATION(7, 504),
    PATH_TIMES_ERROR(8, 505),
    LOCATION_AMBIGUITIES(9, 610),
    LOCATION_ERROR(10, 612);

    public static final int INPUT_ERROR_VALUE = 400;
    public static final int LOCATION_ERROR_VALUE = 612;
    public static final int SESSION_ERROR_VALUE = 501;
    public static final int SUCCESS_VALUE = 0;
    public static final int ERROR_VALUE = 500;
    public static final int INVALID_LOCATION_VALUE = 504;
    public static final int REGISTRY_ERROR_VALUE = 403;
    public static final int PATH_TIMES_ERROR_VALUE = 505;
    public static final int LOCATION_AMBIGUITIES_VALUE = 610;
    public static final int INVALID_COVERAGE_VALUE = 502;
    public static final int ROUTE_FAILURE_VALUE = 503;
    /**
     * Single shared map handed out by internalGetValueMap. Each of its lookups goes through
     * valueOf.
     */
    private static EnumLiteMap<Resultinfo$ResultInfo$StatusCode> internalValueMap = new Resultinfo$ResultInfo$StatusCode$1();
    private final int value;

    /**
     * The index argument is ignored and only the number is kept. So getNumber returns values such
     * as 400 or 612, not 1 or 10.
     */
    Resultinfo$ResultInfo$StatusCode(int index, int value) {
        this.value = value;
    }

    public static EnumLiteMap<Resultinfo$ResultInfo$StatusCode> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Looks up by number, not by index. For example, valueOf(503) gives ROUTE_FAILURE, while
     * valueOf(6) matches none of the checks.
     */
    public static Resultinfo$ResultInfo$StatusCode valueOf(int number) {
        if (number == INPUT_ERROR_VALUE)
            return INPUT_ERROR;
        if (number == SESSION_ERROR_VALUE)
            return SESSION_ERROR;
        if (number == ERROR_VALUE)
            return ERROR;
        if (number == INVALID_COVERAGE_VALUE)
            return INVALID_COVERAGE;
        if (number == ROUTE_FAILURE_VALUE)
            return ROUTE_FAILURE;
        if (number == INVALID_LOCATION_VALUE)
            return INVALID_LOCATION;
        if (number == PATH_TIMES_ERROR_VALUE)
            return PATH_TIMES_ERROR;
        if (number == LOCATION_AMBIGUITIES_VALUE)
            return LOCATION_AMBIGUITIES;
        if (number == LOCATION_ERROR_VALUE)
            return LOCATION_ERROR;
        if (number == SUCCESS_VALUE)
            return SUCCESS;
        if (number == REGISTRY_ERROR_VALUE)
            return REGISTRY_ERROR;
        // Any number other than the eleven listed values yields null, so callers must handle a
        // null result.
        return null;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
