/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.solviren.android.ace.search.request;

public abstract class AbstractSearchResponse {
}
